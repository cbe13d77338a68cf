/*
 * Writes the current edited image to shared storage as a PNG and marks the session as saved. The
 * image comes from the newest undo entry, decoded from base64, or from the original when nothing
 * was erased. On Android 10 and later it writes through a pending MediaStore entry under
 * Pictures/<app name>. Older versions write a file named by timestamp in an app-named folder on
 * external storage and register its path. The resulting uri goes to savedUri; a write error emits
 * APIError and returns before saved is set.
 */
package app.editor

import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import action.EditAction
import com.karumi.dexter.R
import decoding.base64ToBitmap
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SaveImageCoroutine(
    private val viewModel: EditPhotoViewModel
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: EditPhotoViewModel, continuation: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = run()
    suspend fun run() {
        // Save current changes
        val imageToSave =
            if (viewModel.undoStack.isEmpty()) {
                viewModel.originalBitmap
            } else {
                // If the top response has no newImage, this is null: nothing is written, but the
                // save still completes below.
                viewModel.undoStack.peek().newImage?.base64ToBitmap(viewModel.context)
            }
        viewModel.currentBitmap = imageToSave
        val bitmap = viewModel.currentBitmap
        if (bitmap != null) {
            val bitmapHandler = viewModel.bitmapHandler
            val appName = viewModel.context.getString(R.string.app_name)
            var uri: Uri? = null
            // Android 10+ goes through MediaStore, older versions write the file directly
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = bitmapHandler.contentValues()
                // RELATIVE_PATH places the image in a Pictures subfolder named after the app, for
                // example Pictures/<app name>.
                values.put("relative_path", "Pictures/$appName")
                // While is_pending is set, other apps cannot see the entry. It is cleared below
                // once the image is written, and the entry is removed if writing threw.
                values.put("is_pending", true)
                // insert returns null if no entry could be created; then nothing is written and
                // savedUri ends up null.
                val insertedUri = bitmapHandler.appContext().contentResolver
                    .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                if (insertedUri != null) {
                    val stream = bitmapHandler.appContext().contentResolver.openOutputStream(insertedUri)
                    if (stream != null) {
                        try {
                            // PNG is lossless, so the quality argument of 100 has no effect.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                            stream.close()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            bitmapHandler.appContext().contentResolver.delete(insertedUri, null, null)
                            viewModel.emitAction(EditAction.APIError)
                            return
                        }
                    }
                    // The same values are written again with the flag cleared, which makes the
                    // finished image visible to other apps.
                    values.put("is_pending", false)
                    bitmapHandler.appContext().contentResolver.update(insertedUri, values, null, null)
                    uri = insertedUri
                }
            } else {
                val directory = File(
                    Environment.getExternalStorageDirectory().toString() + File.separator + appName
                )
                if (!directory.exists()) {
                    directory.mkdirs()
                }
                // If a file with this name already exists, createNewFile returns false and the
                // stream below overwrites it.
                val fileName = "${System.currentTimeMillis()}.png"
                val file = File(directory, fileName)
                file.createNewFile()
                val stream: OutputStream = FileOutputStream(file)
                try {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                    stream.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                    file.delete()
                    viewModel.emitAction(EditAction.APIError)
                    return
                }
                if (file.absolutePath != null) {
                    val values = bitmapHandler.contentValues()
                    // The _data column gives MediaStore the absolute file path so the image shows
                    // up in gallery listings.
                    values.put("_data", file.absolutePath)
                    bitmapHandler.appContext().contentResolver
                        .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                }
                // On this path savedUri is a file uri, while on Android 10 and later it is a
                // content uri.
                uri = Uri.fromFile(file)
            }
            viewModel.savedUri = uri
        }

        // This is reached even when there was no bitmap to write, so canUndo turns false after any
        // save that did not fail.
        viewModel.saved = true
        viewModel.emitAction(EditAction.SaveDone)
    }
}
