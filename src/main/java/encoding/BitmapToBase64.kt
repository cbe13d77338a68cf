/*
 * Compresses a bitmap at quality 100 in the given format, JPEG by default, and returns the bytes
 * as base64 text on a single line.
 */
package encoding

import android.content.Context
import android.graphics.Bitmap
import android.util.Base64
import java.io.ByteArrayOutputStream

/** Null for a null bitmap. */
fun bitmapToBase64(
    bitmap: Bitmap?,
    context: Context,
    format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
): String? {
    if (bitmap == null) return null
    val out = ByteArrayOutputStream()
    bitmap.compress(format, 100, out)
    return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
}
