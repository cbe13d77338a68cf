/*
 * Frame holding one drawing view that fills it. The pad remembers the current photo so that
 * compare can swap the original in and back out.
 */
package ixvelio.app.remove.customview

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.FrameLayout
import bindings.EditPadBinding

/**
 * The editing pad: the current photo with the brush on it, or the original while comparing.
 */
class IxveLioPadView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * Assigned in init, so it is set before any caller can reach it.
     */
    lateinit var binding: EditPadBinding
    var original: Bitmap? = null
    private var current: Bitmap? = null

    init {
        val drawingView = SnapDrawingView(context)
        addView(drawingView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        binding = EditPadBinding(drawingView)
    }

    fun setImage(bitmap: Bitmap?) {
        current = bitmap
        binding.drawingView.image = bitmap
    }

    fun showOriginal(show: Boolean) {
        // Swapping to a photo of another size clears the paint, because the drawing view's image
        // setter drops the drawing on a size change.
        binding.drawingView.image = if (show) original else current
    }
}
