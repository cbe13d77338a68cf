/*
 * Drops every erase and goes back to the original photo. It restores the image id the first erase
 * was based on, empties both stacks and removedIds, and publishes the original bitmap and an empty
 * id set.
 */
package app.editor

import action.EditAction

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class RevertChangeCoroutine(
    private val viewModel: EditPhotoViewModel
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: EditPhotoViewModel, continuation: Continuation<*>?) : this(viewModel)

    /**
     * Unlike redo, this runs without historyLock.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // firstElement is the bottom of the stack, the oldest erase, and it throws
        // NoSuchElementException when undoStack is empty.
        val firstImageId = viewModel.undoStack.firstElement().oldImageId
        viewModel.oldImageId = firstImageId ?: ""
        viewModel.redoStack.clear()
        viewModel.undoStack.clear()
        viewModel.bitmapChannel.emit(viewModel.originalBitmap)

        viewModel.removedIds.clear()
        viewModel.removedIdsChannel.emit(viewModel.removedIds.toSet())
        viewModel.emitAction(EditAction.ResetDone)
    }
}
