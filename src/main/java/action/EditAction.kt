/*
 * Closed set of screen events, from failed calls to finished undo, redo, reset, save and pickup
 * steps.
 */
package action

/**
 * What the editor's view model tells the screen.
 */
enum class EditAction {
    InternetError,
    APIError,
    NoObjectDetected,
    DetectedObject,
    DeleteObjectSuccess,
    UndoDone,
    RedoDone,
    ResetDone,
    SaveDone,
    PickupDone,
}
