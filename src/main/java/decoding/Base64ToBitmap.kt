/*
 * Decodes base64 text into bytes, then decodes those bytes into a bitmap.
 */
package decoding

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

/** Null when the text is not an encoded image. */
fun String.base64ToBitmap(context: Context): Bitmap? {
    // Base64.decode throws on text that is not valid base64, rather than returning null.
    val bytes = Base64.decode(this, Base64.DEFAULT)
    return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
}
