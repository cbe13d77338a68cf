/*
 * Request and response shapes for the scan and erase calls, plus a result type that carries either
 * data or an exception. A scan returns a session id and its objects. An erase names that session,
 * and its response reports the new image and the ids it deleted.
 */
package ixvelio.app.remove.network.model

/** One object the scan found: its box (left, top, right, bottom) in the photo's pixels. */
class DetectObjectModel(
    val box: FloatArray = FloatArray(4),
    val maskId: String = "",
    var selected: Boolean = false,
    var maskImageBase64: String? = null,
)

class ScanObjectModel(
    var sessionId: String? = null,
    var base64Image: String? = null,
)

class ScanObjectResponse(
    val sessionId: String = "",
    val objects: List<DetectObjectModel> = emptyList(),
)

class EraseObjectModel(
    var sessionId: String? = null,
    var originalImage: String? = null,
    var oldImageId: String? = null,
    var masks: String? = null,
    var selectedObjects: Array<String> = emptyArray(),
)

/** One erase: the new image and the ids of the objects it removed. */
class EraseObjectResponse(
    val sessionId: String? = null,
    val newImage: String? = null,
    val newImageId: String? = null,
    val oldImageId: String? = null,
    val deletedIds: MutableList<String> = mutableListOf(),
)

/**
 * Error is typed on Nothing, so with the covariant T a single Error fits any CustomResult.
 */
sealed class CustomResult<out T> {
    class Success<out T>(val data: T) : CustomResult<T>()
    class Error(val exception: Exception) : CustomResult<Nothing>()
}
