/*
 * Exercises the editor end to end on Robolectric with native graphics and the local erase server.
 * It covers scanning, painting, selecting, erasing, history, saving, new photos, leaving and
 * failures. Each test opens the editor through home with photo(), whose red square and blue bar
 * are the two objects the server finds, with mask ids 1 and 2. Results are read from the drawing
 * view's image and from the object list.
 */
package ixvelio.app.remove

import android.graphics.BitmapFactory
import android.graphics.Color
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.SeekBar
import ixvelio.app.remove.screen.editor.EditPhotoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditorTest : Robot() {

    /**
     * The bitmap the drawing view shows now; the test fails if it has none.
     */
    private fun shown(editor: EditPhotoActivity) = editor.binding.editPadView.binding.drawingView.image!!

    private fun listed(editor: EditPhotoActivity) = editor.binding.detectedObjectsView.objects.map { it.maskId }

    /**
     * The list tags each checkbox with its mask id, and a click toggles it.
     */
    private fun check(editor: EditPhotoActivity, maskId: String) =
        editor.binding.detectedObjectsView.findViewWithTag<CheckBox>(maskId).performClick()

    /** The photo goes to the server as a JPEG, so colours come back a little off. */
    private fun assertNear(color: Int, pixel: Int) = assertTrue(Integer.toHexString(pixel),
        listOf(Color::red, Color::green, Color::blue).all { Math.abs(it(color) - it(pixel)) < 40 })

    private fun removeAndWait(editor: EditPhotoActivity) {
        editor.binding.btnRemove.performClick()
        // The popup must appear at once, before the erase finishes in the background.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        waitUntil("the loading popup to close") { !ShadowDialog.getLatestDialog().isShowing }
    }

    @Test
    fun theEditorShowsThePickedPhotoItsObjectsSmallestFirstAndTheBrushHint() {
        startServer()
        val editor = openEditor()
        // (30, 30) lies inside the red square, which spans 20 to 60 on both axes.
        assertNear(Color.RED, shown(editor).getPixel(30, 30))
        val objects = editor.binding.detectedObjectsView.objects
        // Smallest first: the square is 40 × 40 = 1600 pixels and the bar is 80 × 30 = 2400, so
        // the square comes first.
        assertEquals(listOf(20f, 20f, 60f, 60f), objects[0].box.toList())
        assertEquals(listOf(100f, 80f, 180f, 110f), objects[1].box.toList())
        assertTrue(objects.all { it.maskImageBase64 != null })
        // The brush hint is the popup window that is showing on open.
        assertTrue(shadowOf(editor.application).latestPopupWindow.isShowing)
    }

    @Test
    fun theBrushPaintsErasesAndChangesSize() {
        startServer()
        val editor = openEditor()
        val drawingView = editor.binding.editPadView.binding.drawingView
        touch(editor, MotionEvent.ACTION_DOWN, 100f, 40f)
        touch(editor, MotionEvent.ACTION_MOVE, 150f, 40f)
        touch(editor, MotionEvent.ACTION_UP, 150f, 40f)
        assertTrue(drawingView.hasDrawing)
        editor.binding.brushPanel.findViewById<View>(R.id.brushErase)!!.performClick()
        assertTrue(drawingView.eraserMode)
        val sizeBar = editor.binding.brushPanel.getBrushView() as SeekBar
        // Progress 50 gives a preview 60 pixels wide and a brush radius of 30, half that width;
        // the preview shows only while the bar is being dragged.
        sizeBar.progress = 50
        // The listener is called directly with fromUser true, as a drag would call it.
        shadowOf(sizeBar).onSeekBarChangeListener.onProgressChanged(sizeBar, 50, true)
        assertEquals(View.VISIBLE, editor.binding.brushPreview.visibility)
        assertEquals(60, editor.binding.brushPreview.layoutParams.width)
        assertEquals(30f, drawingView.brushRadius)
        shadowOf(sizeBar).onSeekBarChangeListener.onStopTrackingTouch(sizeBar)
        assertEquals(View.GONE, editor.binding.brushPreview.visibility)
    }

    @Test
    fun theListAndThePhotoSelectObjectsTogether() {
        startServer()
        val editor = openEditor()
        val list = editor.binding.detectedObjectsView
        val drawingView = editor.binding.editPadView.binding.drawingView
        editor.binding.btnObjects.performClick()
        assertEquals(View.VISIBLE, list.visibility)
        // No detected object is a person, so the people tab lists nothing.
        list.findViewById<View>(R.id.tabPeople)!!.performClick()
        assertEquals(0, list.findViewById<android.view.ViewGroup>(R.id.objectList)!!.childCount)
        list.findViewById<View>(R.id.tabOther)!!.performClick()
        check(editor, "1")
        assertEquals(setOf("1"), drawingView.selectedMaskIds)
        // (140, 95) is inside the blue bar, so the tap selects mask 2 alongside 1 and ticks its
        // checkbox.
        touch(editor, MotionEvent.ACTION_DOWN, 140f, 95f)
        touch(editor, MotionEvent.ACTION_UP, 140f, 95f)
        assertEquals(setOf("1", "2"), drawingView.selectedMaskIds)
        assertTrue(list.findViewWithTag<CheckBox>("2").isChecked)
        list.closeView.performClick()
        // Closing leaves the list INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, list.visibility)
    }

    @Test
    fun removeUndoRedoCompareAndRevert() {
        startServer()
        val editor = openEditor()
        val original = shown(editor)
        check(editor, "1")
        removeAndWait(editor)
        // Erasing mask 1 turns its square white and leaves only 2 listed. One step of history
        // enables undo, and redo stays off.
        assertNear(Color.WHITE, shown(editor).getPixel(30, 30))
        assertEquals(listOf("2"), listed(editor))
        assertTrue(editor.binding.btnUndo.isEnabled)
        assertFalse(editor.binding.btnRedo.isEnabled)

        press(editor.binding.btnCompare, MotionEvent.ACTION_DOWN)
        // While compare is held, the pad shows the very bitmap first shown, not a copy.
        assertSame(original, shown(editor))
        press(editor.binding.btnCompare, MotionEvent.ACTION_UP)
        assertNear(Color.WHITE, shown(editor).getPixel(30, 30))

        editor.binding.btnUndo.performClick()
        editor.binding.btnUndo.performClick()
        // The wait ends when redo becomes enabled; after that, both objects are listed and the red
        // square is back.
        waitUntil("undo") { editor.binding.btnRedo.isEnabled }
        assertEquals(2, listed(editor).size)
        assertNear(Color.RED, shown(editor).getPixel(30, 30))
        editor.binding.btnRedo.performClick()
        waitUntil("redo") { !editor.binding.btnRedo.isEnabled }
        assertEquals(listOf("2"), listed(editor))
        assertNear(Color.WHITE, shown(editor).getPixel(30, 30))

        editor.binding.btnRevert.performClick()
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // Revert empties the history and restores the same original bitmap and both objects.
        waitUntil("revert") { !editor.binding.btnUndo.isEnabled }
        assertEquals(2, listed(editor).size)
        assertSame(original, shown(editor))
    }

    @Test
    fun aPaintedAreaIsErased() {
        startServer()
        val editor = openEditor()
        // Ten strokes at y = 76, 80, … 112, each from x 96 to 184, cover the blue bar (100 to 180
        // by 80 to 110) with a margin.
        for (y in 76..114 step 4) {
            touch(editor, MotionEvent.ACTION_DOWN, 96f, y.toFloat())
            touch(editor, MotionEvent.ACTION_MOVE, 184f, y.toFloat())
            touch(editor, MotionEvent.ACTION_UP, 184f, y.toFloat())
        }
        removeAndWait(editor)
        assertNear(Color.WHITE, shown(editor).getPixel(140, 95))
        // Only the painted bar is erased: the unpainted square stays red, and the paint is cleared
        // after success.
        assertNear(Color.RED, shown(editor).getPixel(30, 30))
        assertFalse(editor.binding.editPadView.binding.drawingView.hasDrawing)
    }

    @Test
    fun saveWritesAPngToTheGalleryAndEndsUndo() {
        startServer()
        val editor = openEditor()
        check(editor, "1")
        removeAndWait(editor)
        editor.binding.btnSave.performClick()
        // Both conditions must hold: the view model has saved and the loading popup has closed.
        waitUntil("the save") { editor.getViewModel().saved && !ShadowDialog.getLatestDialog().isShowing }
        assertEquals(editor.getString(R.string.message_saved), ShadowToast.getTextOfLatestToast())
        editor.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!.use {
            assertTrue(it.moveToFirst())
            // The saved image goes under Pictures/ followed by the app's name.
            assertEquals("Pictures/" + editor.getString(R.string.app_name), it.getString(it.getColumnIndexOrThrow("relative_path")))
        }
        val saved = editor.contentResolver.openInputStream(editor.getViewModel().savedUri!!)!!.use { BitmapFactory.decodeStream(it) }
        assertNear(Color.WHITE, saved.getPixel(30, 30))
        // The saved file holds the erased state, with the square white and the bar still blue;
        // saving also disables undo.
        assertNear(Color.BLUE, saved.getPixel(140, 95))
        assertFalse(editor.binding.btnUndo.isEnabled)
    }

    @Test
    fun aNewPhotoStartsANewSession() {
        startServer()
        val editor = openEditor()
        val firstSession = editor.getViewModel().sessionId
        editor.binding.btnNewPhoto.performClick()
        // A plain white photo has no objects, so the new scan ends with the no-object message.
        val plain = photo().also { it.eraseColor(Color.WHITE) }
        pick(editor, plain)
        waitUntil("the new scan") { ShadowToast.getTextOfLatestToast() == editor.getString(R.string.message_no_object) }
        // The pick gets a fresh, non-empty session id.
        assertTrue(editor.getViewModel().sessionId.let { it.isNotEmpty() && it != firstSession })
        assertNear(Color.WHITE, shown(editor).getPixel(30, 30))
        assertEquals(emptyList<String>(), listed(editor))
    }

    @Test
    fun backClosesAtOnceWithoutChangesAndAsksWithThem() {
        startServer()
        val editor = openEditor()
        editor.binding.btnBack.performClick()
        assertTrue(editor.isFinishing)

        val changed = openEditor()
        check(changed, "1")
        removeAndWait(changed)
        changed.binding.btnBack.performClick()
        assertFalse(changed.isFinishing)
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // The negative button keeps the editor open; only the positive one leaves.
        dialog.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertFalse(changed.isFinishing)
        changed.binding.btnBack.performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
            .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(changed.isFinishing)
    }

    @Test
    fun failuresCloseTheLoadingPopupAndTellTheUser() {
        startServer()
        val editor = openEditor()
        val session = editor.getViewModel().sessionId
        // Nothing painted and nothing chosen: no request.
        editor.binding.btnRemove.performClick()
        idle()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // No erase ran, so oldImageId still equals the session id it starts with.
        assertEquals(session, editor.getViewModel().oldImageId)

        // With the server down, an erase reports the API error and leaves both objects listed.
        stopServer()
        check(editor, "1")
        removeAndWait(editor)
        assertEquals(editor.getString(R.string.message_api_error), ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("1", "2"), listed(editor))

        val connectivity = editor.getSystemService(android.net.ConnectivityManager::class.java)
        // With no active network, the erase reports no internet instead; the popup still opens and
        // closes.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        removeAndWait(editor)
        assertEquals(editor.getString(R.string.message_no_internet), ShadowToast.getTextOfLatestToast())
    }
}
