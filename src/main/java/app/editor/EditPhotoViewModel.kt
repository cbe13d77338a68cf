/*
 * Holds the editing state for one photo: the decoded original, the server session and image ids,
 * the undo and redo history of erase responses, and the flows the screen collects. The worker
 * classes in this package take this view model, change its fields directly and publish through its
 * channels. loadInitialBitmap decodes the file from bitmapHandler on the IO dispatcher, publishes
 * it and then calls startAIScan. removedIds grows with each erase and is published as a set.
 */
package app.editor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.viewModelScope
import action.EditAction
import api.EraseApi
import base.BaseViewModel
import handler.BitmapHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import ixvelio.app.remove.network.model.DetectObjectModel
import ixvelio.app.remove.network.model.EraseObjectResponse
import java.io.FileInputStream
import java.util.Stack

class EditPhotoViewModel(
    override var bitmapHandler: BitmapHandler,
    var context: Context,
    val eraseApi: EraseApi
) : BaseViewModel(bitmapHandler, context) {
    var originalBitmap: Bitmap? = null
    var currentBitmap: Bitmap? = null
    var pickingUp = false
    var saved = false
    var savedUri: Uri? = null
    /**
     * While empty, EraseCoroutine sends the whole original image as base64 instead of a session
     * id.
     */
    @JvmField var sessionId = ""
    @JvmField var oldImageId = ""
    val logTag = "EditPhotoViewModel"
    var removedIds: MutableList<String> = mutableListOf()
    /**
     * Each entry is one successful erase response, with the ids it removed added to deletedIds;
     * the top entry holds the image now shown.
     */
    val undoStack = Stack<EraseObjectResponse>()
    val redoStack = Stack<EraseObjectResponse>()
    /** Undo and redo run in the background, one at a time. */
    val historyLock = Mutex()

    /**
     * A MutableSharedFlow with default arguments has no replay or buffer, so an action emitted
     * while nothing collects is dropped, and emit waits for active collectors.
     */
    val actionChannel = MutableSharedFlow<EditAction>()
    val actionFlow = actionChannel.asSharedFlow()
    suspend fun emitAction(action: EditAction) {
        actionChannel.emit(action)
    }
    val detectChannel = MutableSharedFlow<List<DetectObjectModel>>()
    val detectFlow = detectChannel.asSharedFlow()

    val removedIdsChannel = MutableSharedFlow<Set<String>>()
    val removedIdsFlow = removedIdsChannel.asSharedFlow()
    /**
     * The list can hold the same id twice if it is erased again after a redo; toSet removes the
     * duplicates from what is published.
     */
    suspend fun emitRemovedIds(newIds: List<String>) {
        removedIds.addAll(newIds)
        removedIdsChannel.emit(removedIds.toSet())
    }

    /**
     * StateFlow starts at null and keeps only the latest bitmap; emitting a bitmap equal to the
     * current one is ignored.
     */
    val bitmapChannel = MutableStateFlow<Bitmap?>(null)
    val bitmapFlow = bitmapChannel.asStateFlow()

    fun loadInitialBitmap() {
        viewModelScope.launch(Dispatchers.IO) {
            val file = bitmapHandler.imagePath()
            // decodeStream returns null for data it cannot decode, which leaves originalBitmap
            // null.
            val bitmap = FileInputStream(file).use { BitmapFactory.decodeStream(it) }
            originalBitmap = bitmap
            bitmapChannel.emit(originalBitmap)
            // Once the photo is shown, the server looks for objects in it.
            startAIScan()
        }
    }

    fun canUndo(): Boolean {
        // After a save, undo stays disabled even with history until a new erase sets saved back to
        // false.
        return undoStack.isNotEmpty() && !saved
    }
}
