/*
 * Runs the editor screen. Every control is wired to a small action or listener object built with
 * this activity. Four view-model flows are collected on lifecycleScope: bitmaps go to the edit
 * pad, detected objects and removed ids go to the object list, and actions go to onAction.
 * onAction always closes the loading popup before applying an action's effect, then refreshes undo
 * and redo. The object list and the drawing view both hold mask ids, and updateMaskVisibility
 * keeps the drawing view's selection within what the list shows.
 */
package ixvelio.app.remove.screen.editor

import android.app.Dialog
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import action.EditAction
import app.editor.ApplyRemoveClickListener
import app.editor.BackClickListener
import app.editor.BrushModeAction
import app.editor.BrushSizeAction
import app.editor.BrushViewRunnable
import app.editor.CloseObjectListAction
import app.editor.CompareTouchListener
import app.editor.EditPhotoViewModel
import app.editor.MaskCheckboxAction
import app.editor.MaskSelectAction
import app.editor.OpenObjectListAction
import app.editor.PickupNewImageCoroutine
import app.editor.RedoClickListener
import app.editor.RefreshEditorAction
import app.editor.RevertClickListener
import app.editor.SaveClickListener
import app.editor.TabOtherAction
import app.editor.TabPeopleAction
import app.editor.UndoClickListener
import base.BaseActivity
import binding.EditPhotoBinding
import ixvelio.app.remove.R
import kotlinx.coroutines.launch
import modelparams.ViewModelParams
import modelparams.ViewModelResolver
import java.util.UUID

/**
 * The editor: shows the picked photo, scans it for objects and erases what is painted or chosen.
 */
class EditPhotoActivity : BaseActivity() {
    @JvmField
    val logTag = "EditPhotoActivity"
    /**
     * Inflated on first use with no parent; setContentView in onCreate attaches it, and tests
     * reach the views through it.
     */
    val binding by lazy { EditPhotoBinding(layoutInflater.inflate(R.layout.activity_edit_photo, null)) }

    // Built by the DI scope through the saved-state factory, with the intent's extras as its state.
    private val editViewModel by lazy {
        ViewModelResolver.get(this, ViewModelParams(EditPhotoViewModel::class, null, null, intent.extras, this)) as EditPhotoViewModel
    }
    /**
     * A new random id for each activity instance, so a recreated activity gets a different one.
     */
    private val sessionTitle = UUID.randomUUID().toString()
    /**
     * The only loading popup kept; null when none is showing.
     */
    private var loading: Dialog? = null

    override fun getViewModel(): EditPhotoViewModel = editViewModel

    fun getSessionTitle(): String? = sessionTitle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val drawingView = binding.editPadView.binding.drawingView
        binding.btnBack.setOnClickListener(BackClickListener(this))
        binding.btnRevert.setOnClickListener(RevertClickListener(this))
        binding.btnUndo.setOnClickListener(UndoClickListener(this))
        binding.btnRedo.setOnClickListener(RedoClickListener(this))
        binding.btnSave.setOnClickListener(SaveClickListener(this))
        binding.btnRemove.setOnClickListener(ApplyRemoveClickListener(this))
        binding.btnCompare.setOnTouchListener(CompareTouchListener(this))
        binding.btnNewPhoto.setOnClickListener { onStartPicking() }
        // Each action object is made once here and shared by every later click or callback.
        val openList = OpenObjectListAction(this)
        binding.btnObjects.setOnClickListener { openList.invoke() }
        val closeList = CloseObjectListAction(this)
        binding.detectedObjectsView.closeView.setOnClickListener { closeList.invoke() }
        val tabPeople = TabPeopleAction(this)
        val tabOther = TabOtherAction(this)
        // The list reports true for the people tab and false for the other tab.
        binding.detectedObjectsView.onTab = { people -> if (people) tabPeople.invoke() else tabOther.invoke() }
        val checkMask = MaskCheckboxAction(this)
        binding.detectedObjectsView.onCheck = { maskId, checked -> checkMask.invoke(maskId, checked) }
        val refresh = RefreshEditorAction(this)
        binding.detectedObjectsView.onChanged = { refresh.invoke() }
        val selectMask = MaskSelectAction(this)
        drawingView.onMaskTapped = { maskId, selected -> selectMask.invoke(maskId, selected) }
        val brushMode = BrushModeAction(this)
        binding.brushPanel.onMode = { eraser -> brushMode.invoke(eraser) }
        val brushSize = BrushSizeAction(this)
        binding.brushPanel.onSize = { visible, size -> brushSize.invoke(visible, size) }
        // Posted, so BrushViewRunnable runs on a later main-thread turn, after onCreate has
        // returned.
        binding.brushPanel.post(BrushViewRunnable(this))

        val viewModel = editViewModel
        lifecycleScope.launch {
            viewModel.bitmapFlow.collect {
                // Set before setImage on each emission, so the pad already has the current
                // original when the new image arrives.
                binding.editPadView.original = viewModel.originalBitmap
                binding.editPadView.setImage(it)
            }
        }
        lifecycleScope.launch { viewModel.detectFlow.collect { binding.detectedObjectsView.setDetected(it) } }
        lifecycleScope.launch { viewModel.removedIdsFlow.collect { binding.detectedObjectsView.setRemoved(it) } }
        lifecycleScope.launch { viewModel.actionFlow.collect { onAction(it) } }
        // Sets the buttons before any action arrives, since after this only onAction refreshes
        // them.
        updateHistoryControls()
        // Only on a fresh start; when restored, the view model has survived and is not asked to
        // load again.
        if (savedInstanceState == null) viewModel.loadInitialBitmap()
    }

    private fun onAction(action: EditAction) {
        // Every action closes the popup, including those with no branch below, so a finished
        // request never leaves it up.
        hideLoading()
        when (action) {
            EditAction.DeleteObjectSuccess -> binding.editPadView.binding.drawingView.clearDrawing()
            EditAction.PickupDone -> {
                // A new photo starts clean: the paint and both object lists are cleared before its
                // bitmap loads.
                binding.editPadView.binding.drawingView.clearDrawing()
                binding.detectedObjectsView.setRemoved(emptySet())
                binding.detectedObjectsView.setDetected(emptyList())
                editViewModel.loadInitialBitmap()
            }
            EditAction.InternetError -> toast(R.string.message_no_internet)
            EditAction.APIError -> toast(R.string.message_api_error)
            EditAction.NoObjectDetected -> toast(R.string.message_no_object)
            EditAction.SaveDone -> toast(R.string.message_saved)
            else -> {}
        }
        // The history can change with any action, so the buttons are read again each time.
        updateHistoryControls()
    }

    private fun toast(message: Int) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

    private fun updateHistoryControls() {
        binding.btnUndo.isEnabled = editViewModel.canUndo()
        // Redo is enabled exactly when the redo stack holds an entry.
        binding.btnRedo.isEnabled = editViewModel.redoStack.isNotEmpty()
    }

    fun showLoading(text: String) {
        // Closing first means a second call never leaves an earlier popup showing with no
        // reference left to close it.
        hideLoading()
        // Not cancelable, so only hideLoading, reached through onAction, closes it.
        loading = AlertDialog.Builder(this).setMessage(text).setCancelable(false).show()
    }

    fun hideLoading() {
        loading?.dismiss()
        loading = null
    }

    /** Shows the boxes of the listed objects on the photo; objects no longer listed are unselected. */
    fun updateMaskVisibility() {
        val drawingView = binding.editPadView.binding.drawingView
        val shown = binding.detectedObjectsView.objects
        // Drops selected ids that are no longer listed: a selection of {1, 2} with only 2 listed
        // leaves {2}.
        drawingView.selectedMaskIds.retainAll(shown.map { it.maskId }.toSet())
        drawingView.masks = shown
    }

    override fun onStartPicking() = pickPhoto("editor")

    /** A new photo was picked here: the server session is dropped, then it loads and is scanned. */
    override fun onStartEditing() {
        // Launched in the view model's scope, so recreating the activity does not cancel it.
        editViewModel.viewModelScope.launch { PickupNewImageCoroutine(editViewModel).run() }
    }
}
