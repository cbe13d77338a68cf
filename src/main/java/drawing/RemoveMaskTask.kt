/*
 * Copies the painted layer in the caller's context, builds its mask on the Default dispatcher, and
 * calls the remove callback back in the caller's context. With nothing painted, the callback gets
 * null.
 */
package drawing

import app.editor.RemoveResultCallback
import ixvelio.app.remove.customview.SnapDrawingView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Turns what is painted on the view into a mask bitmap off the main thread and hands it to the
 * callback; the continuation argument stands in the place of Kotlin's.
 */
class RemoveMaskTask(
    private val view: SnapDrawingView,
    private val callback: RemoveResultCallback,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A copy is taken so that later strokes cannot change the pixels while the mask is built.
        val painted = view.drawingCopy()
        callback.invoke(painted?.let { withContext(Dispatchers.Default) { SnapDrawingView.maskOf(it) } })
    }
}
