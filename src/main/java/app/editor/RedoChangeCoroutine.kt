/*
 * Reapplies the most recently undone erase by moving it from the redo stack back onto the undo
 * stack. It then shows that erase's image, restores its image id and publishes its removed ids
 * again.
 */
package app.editor

import action.EditAction
import decoding.base64ToBitmap

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

class RedoChangeCoroutine(
    private val viewModel: EditPhotoViewModel
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: EditPhotoViewModel, continuation: Continuation<*>?) : this(viewModel)

    /**
     * The emptiness check is inside historyLock, so two quick redos cannot both try to pop the
     * last entry.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        viewModel.historyLock.withLock { if (viewModel.redoStack.isNotEmpty()) run() }

    /**
     * run takes no lock itself and needs a non-empty redoStack, because pop throws
     * EmptyStackException on an empty stack.
     */
    suspend fun run() {
        val node = viewModel.redoStack.pop()
        viewModel.undoStack.push(node)
        viewModel.bitmapChannel.emit(node.newImage?.base64ToBitmap(viewModel.context))
        node.newImageId?.let { viewModel.oldImageId = it }

        val deletedIds = node.deletedIds.toList()
        viewModel.emitRemovedIds(deletedIds)
        viewModel.emitAction(EditAction.RedoDone)
    }
}
