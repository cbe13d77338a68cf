/*
 * Copies the picked photo into one fixed file in app storage, overwriting the previous one, and
 * the editor reads it from there. contentValues names a new PNG entry for saving.
 */
package handler

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.File

/**
 * Keeps the photo being edited as a file of the app, and describes saved images for the media store.
 */
class BitmapHandler(private val context: Context) {

    fun imagePath(): File = File(context.filesDir, "edit_image")

    /** Copies the picked photo, so that the editor reads it from imagePath(). */
    fun setImage(uri: Uri) {
        // The !! throws when the resolver gives no stream, and use closes both streams even if the
        // copy fails.
        context.contentResolver.openInputStream(uri)!!.use { input ->
            imagePath().outputStream().use { input.copyTo(it) }
        }
    }

    fun contentValues(): ContentValues = ContentValues().apply {
        // The name comes from the current time in milliseconds, so saves made in different
        // milliseconds get different names.
        put(MediaStore.Images.Media.DISPLAY_NAME, "${System.currentTimeMillis()}.png")
        put(MediaStore.Images.Media.MIME_TYPE, "image/png")
    }

    fun appContext(): Context = context.applicationContext
}
