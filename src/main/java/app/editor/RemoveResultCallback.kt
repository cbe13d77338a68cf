/*
 * Receives the mask built from the paint, reads the drawing view's selected object ids and, when
 * there is anything to erase, starts the erase on the IO dispatcher.
 */
package app.editor

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import ixvelio.app.remove.screen.editor.EditPhotoActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Gets the mask of what was painted (null when nothing was) and erases it with the selected
 * objects; with neither, only the loading popup closes.
 */
class RemoveResultCallback(private val activity: EditPhotoActivity) {
    fun invoke(mask: Bitmap?) {
        // toList copies the selection now, so later taps on the view do not change what this erase
        // sends.
        val selected = activity.binding.editPadView.binding.drawingView.selectedMaskIds.toList()
        if (mask == null && selected.isEmpty()) {
            activity.hideLoading()
            return
        }
        val viewModel = activity.getViewModel()
        // Runs in viewModelScope, so the erase is cancelled with the view model, not with the
        // activity.
        viewModel.viewModelScope.launch(Dispatchers.IO) { EraseCoroutine(viewModel, mask, selected).run() }
    }
}
