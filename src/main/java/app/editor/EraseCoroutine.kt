/*
 * Sends one erase request for the given object ids and optional mask, and on success records the
 * response as a new undo step. It stops with InternetError when there is no network. The request
 * is built from the view model's session state and sent through safeApiCall. A success updates the
 * ids, shows the new image and clears redo; any other result emits APIError.
 */
package app.editor

import android.graphics.Bitmap
import action.EditAction
import api.safeApiCall
import common.isNetworkAvailable
import decoding.base64ToBitmap
import encoding.bitmapToBase64
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.EraseObjectModel

class EraseCoroutine(
    private val viewModel: EditPhotoViewModel,
    private val bitmap: Bitmap?,
    private val deletedIds: List<String>
) {

    suspend fun run() {

        if (!viewModel.context.isNetworkAvailable()) {
            viewModel.emitAction(EditAction.InternetError)
            return
        }

        // call api erase
        val requestParams = EraseObjectModel()
        requestParams.selectedObjects = deletedIds.toTypedArray()
        // The first erase of a session uploads the full original; later ones refer to the server
        // session.
        if (viewModel.sessionId.isNotEmpty()) {
            requestParams.sessionId = viewModel.sessionId
        } else {
            requestParams.originalImage =
                bitmapToBase64(viewModel.originalBitmap, viewModel.context)
        }
        if (viewModel.oldImageId.isNotEmpty()) {
            requestParams.oldImageId = viewModel.oldImageId
        }
        bitmap?.let {
            // The mask goes as PNG so its pixels are not altered by lossy compression.
            requestParams.masks = bitmapToBase64(
                it, viewModel.context, Bitmap.CompressFormat.PNG
            )
        }

        val result = safeApiCall { viewModel.eraseApi.eraseObject(requestParams) }
        if (result is CustomResult.Success) {
            val data = result.data
            viewModel.sessionId = data.sessionId ?: ""
            // The next erase is based on this result, so it refers to the newly returned image id.
            viewModel.oldImageId = data.newImageId ?: ""
            data.newImage?.let {
                viewModel.bitmapChannel.emit(it.base64ToBitmap(viewModel.context))
            }
            data.newImageId?.let {
                viewModel.oldImageId = it
            }
            // Storing the removed ids on the response lets redo publish them again later.
            data.deletedIds.addAll(deletedIds)

            viewModel.undoStack.push(data)
            viewModel.emitRemovedIds(deletedIds)
            viewModel.emitAction(EditAction.DeleteObjectSuccess)
            viewModel.saved = false
            // A new erase ends the undone branch, so the entries that redo could restore are
            // dropped.
            viewModel.redoStack.clear()
        } else if (result is CustomResult.Error) {
            viewModel.emitAction(EditAction.APIError)
        }
    }
}
