package app.editor

import action.EditAction
import decoding.base64ToBitmap
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

/** The undo launched from UndoClickListener; the continuation argument stands in the place of Kotlin's. */
class UndoChangeCoroutine(
    private val viewModel: EditPhotoViewModel,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    // A second tap may come before the first undo is done: it waits, and finds the stack empty.
    override suspend fun invoke(scope: CoroutineScope) =
        viewModel.historyLock.withLock { if (viewModel.undoStack.isNotEmpty()) viewModel.undoChange() }
}

suspend fun EditPhotoViewModel.undoChange() {

                // Expects undoStack to hold at least one node.
                val currentNode = undoStack.pop()
                redoStack.push(currentNode)

                // Once no edits remain, the image and id go back to the original and the session.
                if (undoStack.isEmpty())
                {
                    bitmapChannel.emit(originalBitmap)
                    oldImageId = sessionId
                }
                else {

                    bitmapChannel.emit(undoStack.peek().newImage?.base64ToBitmap(context))
                    undoStack.peek().newImageId?.let {
                        oldImageId = it
                    }
                }

                // Those ids are shown again.
                currentNode.deletedIds.toList().let {
                    removedIds.removeAll(it)

                }
                removedIdsChannel.emit(removedIds.toSet())

                emitAction(EditAction.UndoDone)
            }
