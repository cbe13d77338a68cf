/*
 * Runs one object-detection scan for the edited photo. It checks the network, then sends either
 * the stored session id or the whole image. On success it keeps the returned session id and sorts
 * the objects from smallest area up. It crops each object's box from the original bitmap into
 * base64, then emits the list before the result action.
 */
package app.editor

import encoding.bitmapToBase64
import android.graphics.Bitmap
import android.graphics.RectF
import action.EditAction
import common.isNetworkAvailable
import java.util.Arrays
import java.util.Locale
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.DetectObjectModel
import ixvelio.app.remove.network.model.ScanObjectModel
import api.safeApiCall

suspend fun EditPhotoViewModel.startAIScan() {

    if (!context.isNetworkAvailable()) {
        emitAction(EditAction.InternetError)
        return
    }
    pickingUp = true

    // Reuse the existing server session if there is one, otherwise upload the image
    val requestBody = ScanObjectModel()
    if (sessionId.isNotEmpty()) {
        requestBody.sessionId = sessionId
    } else {
        val base64 = bitmapToBase64(originalBitmap, context)
        requestBody.base64Image = base64
    }


    when (val result = safeApiCall {
        eraseApi.scan(
            Locale.getDefault().language, requestBody
        )
    }) {

        is CustomResult.Error -> {
            emitAction(EditAction.APIError)
        }
        is CustomResult.Success -> {
            // Later scans send this id instead of uploading the image again.
            sessionId = result.data.sessionId

            // oldImageId is seeded from the session id only once, on the first successful scan.
            if (oldImageId.isEmpty()) {
                oldImageId = sessionId
            }
            var objects: Array<DetectObjectModel> = result.data.objects.toTypedArray()

            // Smallest bounding-box area first
            if (objects.size > 1) Arrays.sort(objects, AreaComparator())

            objects.forEach {
                originalBitmap?.let { original ->
                    val rectF = RectF(it.box[0], it.box[1], it.box[2], it.box[3])
                    // Box edges are truncated to whole pixels, so a box from 10.7 to 40.2 gives x
                    // 10 and width 29; the crop must stay inside the original bitmap.
                    val bitmap = Bitmap.createBitmap(
                        original,
                        rectF.left.toInt(),
                        rectF.top.toInt(),
                        rectF.width().toInt(),
                        rectF.height().toInt(),
                    )
                    it.maskImageBase64 = bitmapToBase64(bitmap, context)
                }
            }

            // The list is emitted, even when empty, before the action that reports whether
            // anything was found.
            detectChannel.emit(objects.toList())

            val action = if (objects.isEmpty()) EditAction.NoObjectDetected
            else EditAction.DetectedObject

            emitAction(action)
        }
        else -> {
        }
    }
}
