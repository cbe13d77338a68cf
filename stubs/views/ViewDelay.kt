// Stand-in for a delayed launch on a view's lifecycle (findViewTreeLifecycleOwner + lifecycleScope +
// delay); mask bit 2 means the dispatcher was left out, and then Dispatchers.Main runs the action.
package views

import android.view.View
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object ViewDelay {
    /**
     * Without a dispatcher, uses Dispatchers.Main, not lifecycleScope's default Main.immediate.
     */
    @JvmStatic
    fun launchDelayed(view: View, delayMs: Long, dispatcher: CoroutineDispatcher?, action: () -> Any?, mask: Int): Job =
        ViewTreeLifecycleOwner.get(view)!!.lifecycleScope.launch(
            if (mask and 2 != 0 || dispatcher == null) Dispatchers.Main else dispatcher
        ) {
            delay(delayMs)
            action()
        }
}
