/*
 * Inflates the brush panel into itself and turns its radio group and seek bar into two callbacks.
 * One gets a mode flag that is true for the eraser, and the other gets a size derived from the
 * bar's progress.
 */
package ixvelio.app.remove.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.SeekBar
import ixvelio.app.remove.R

/**
 * The brush controls: draw or erase, and the brush size. While the size moves, onSize gets
 * (true, size); when it is let go, (false, size).
 */
class BrushPanelView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    var onMode: ((Boolean) -> Unit)? = null
    var onSize: ((Boolean, Int) -> Unit)? = null
    private val sizeBar: SeekBar

    init {
        inflate(context, R.layout.view_brush_panel, this)
        findViewById<RadioGroup>(R.id.brushMode)!!.setOnCheckedChangeListener { _, id -> onMode?.invoke(id == R.id.brushErase) }
        sizeBar = findViewById<SeekBar>(R.id.brushSize)!!
        sizeBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags report, so progress set from code fires no live update.
                if (fromUser) onSize?.invoke(true, size())
            }

            override fun onStartTrackingTouch(bar: SeekBar) {}

            override fun onStopTrackingTouch(bar: SeekBar) {
                // Letting go reports the size even when the bar did not move.
                onSize?.invoke(false, size())
            }
        })
    }

    /**
     * The size is progress plus 10, so progress 0 gives 10 and progress 30 gives 40.
     */
    private fun size() = sizeBar.progress + MIN_SIZE

    fun getBrushView(): View = sizeBar

    companion object {
        const val MIN_SIZE = 10
    }
}
