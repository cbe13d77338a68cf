/*
 * Resets the session, history and removed ids when a new photo is picked, so the next erase opens
 * a new server session, then emits PickupDone.
 */
package app.editor

import action.EditAction

class PickupNewImageCoroutine(
    private val viewModel: EditPhotoViewModel
) {

    suspend fun run() {
        viewModel.pickingUp = false
        viewModel.redoStack.clear()
        viewModel.undoStack.clear()
        viewModel.oldImageId = ""
        viewModel.sessionId = ""
        viewModel.removedIds.clear()
        viewModel.emitAction(EditAction.PickupDone)
    }
}
