/*
 * Keeps the home state in a subject that starts at false and always holds its latest value. A new
 * subscriber sees that value first, and each fetch result replaces it.
 */
package homescreen

import android.content.Context
import base.BaseViewModel
import handler.BitmapHandler
import io.reactivex.rxjava3.subjects.BehaviorSubject

class HomeViewModel(bitmapHandler: BitmapHandler, context: Context) : BaseViewModel(bitmapHandler, context) {

    /** Whether the remote config has been fetched; the home screen shows the ad slot once it has. */
    @JvmField
    val state: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    fun onRemoteConfigFetched(fetched: Boolean) {
        state.onNext(fetched)
    }
}
