package base

import android.content.Context
import androidx.lifecycle.ViewModel
import handler.BitmapHandler

/**
 * Every screen's view model reaches the picked photo through the bitmap handler.
 */
abstract class BaseViewModel(open val bitmapHandler: BitmapHandler, context: Context) : ViewModel()
