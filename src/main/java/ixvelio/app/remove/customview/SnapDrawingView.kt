/*
 * Draws the photo scaled to fit and centered, then the object boxes (selectedPaint when selected,
 * a yellow outline otherwise), then the painted layer partly see-through. Touches are mapped back
 * through the inverse of the same matrix, so paint, boxes and taps all use photo pixels. A finger
 * moving past the touch slop makes a stroke; otherwise lifting it counts as a tap on the topmost
 * box under it. The painted layer is created on the first stroke and dropped when the photo
 * changes size, and maskOf turns a copy of it into a black-and-white mask.
 */
package ixvelio.app.remove.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import ixvelio.app.remove.network.model.DetectObjectModel
import kotlin.math.hypot
import kotlin.math.min

/**
 * Shows the photo fitted in the view with the detected objects' boxes on it, and takes the brush:
 * a finger drags paint (or, in eraser mode, takes it away), a tap on a box selects or deselects
 * that object. The paint is kept in the photo's own pixels.
 */
class SnapDrawingView(context: Context) : View(context) {
    /**
     * Turns true on the first non-eraser stroke and stays true even if the eraser later clears
     * every pixel; only clearDrawing resets it.
     */
    @JvmField var hasDrawing = false
    @JvmField var eraserMode = false
    /** Half the brush size, in the view's pixels. */
    @JvmField var brushRadius = 20f
    /**
     * Insertion-ordered, so a list copied from it keeps tap order.
     */
    @JvmField val selectedMaskIds: MutableSet<String> = LinkedHashSet()

    /** Gets a tapped object's mask id and whether it is selected now. */
    var onMaskTapped: ((String, Boolean) -> Unit)? = null

    var masks: List<DetectObjectModel> = emptyList()
        set(value) {
            field = value
            invalidate()
        }

    var image: Bitmap? = null
        set(value) {
            // Example: replacing a 1000 by 800 photo with another 1000 by 800 one keeps the paint,
            // while a 500 by 400 one drops it, since its pixels would no longer line up.
            if (value?.width != field?.width || value?.height != field?.height) drawing = null
            field = value
            invalidate()
        }

    private var drawing: Bitmap? = null
    private val toView = Matrix()
    private val toImage = Matrix()
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    /**
     * Previous stroke point, held in photo pixels.
     */
    private var last = FloatArray(2)
    private var moved = false
    private val brushPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.RED
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }
    /**
     * Alpha 140 out of 255 keeps the paint partly see-through over the photo.
     */
    private val paintOverlay = Paint().apply { alpha = 140 }
    private val selectedPaint = Paint().apply { color = 0x6600C853 }
    private val boxPaint = Paint().apply {
        style = Paint.Style.STROKE
        color = Color.YELLOW
        strokeWidth = 3f
    }

    override fun onDraw(canvas: Canvas) {
        val bitmap = image ?: return
        // Recomputed on every draw, so a changed view or photo size is picked up without a size
        // callback.
        fit(bitmap)
        canvas.save()
        canvas.concat(toView)
        canvas.drawBitmap(bitmap, 0f, 0f, null)
        for (mask in masks) {
            // box holds left, top, right and bottom in photo pixels, since it is drawn after the
            // view matrix is applied.
            canvas.drawRect(RectF(mask.box[0], mask.box[1], mask.box[2], mask.box[3]),
                if (mask.maskId in selectedMaskIds) selectedPaint else boxPaint)
        }
        drawing?.let { canvas.drawBitmap(it, 0f, 0f, paintOverlay) }
        canvas.restore()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Without a photo, touches are not consumed and go to the parent.
        val bitmap = image ?: return false
        fit(bitmap)
        val point = floatArrayOf(event.x, event.y)
        // point now holds photo pixels, while the slop test keeps using the raw view coordinates.
        toImage.mapPoints(point)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                last = point
                moved = false
            }
            // Example: with a slop of 8 pixels, a 5-pixel wiggle stays a tap, while a 10-pixel
            // drag starts painting, and every later move in the gesture paints too.
            MotionEvent.ACTION_MOVE -> if (moved || hypot(event.x - downX, event.y - downY) > touchSlop) {
                moved = true
                paint(bitmap, point)
            }
            // A moved gesture ends with nothing extra, and cancel or other actions are ignored.
            MotionEvent.ACTION_UP -> if (!moved) tap(point[0], point[1])
        }
        return true
    }

    private fun fit(bitmap: Bitmap) {
        // Example: a 1000 by 500 photo in a 500 by 500 view gives scale 0.5, so it is drawn 500 by
        // 250 with 125 pixels free above and below.
        val scale = min(width / bitmap.width.toFloat(), height / bitmap.height.toFloat())
        toView.setScale(scale, scale)
        toView.postTranslate((width - bitmap.width * scale) / 2, (height - bitmap.height * scale) / 2)
        // A zero-size view gives scale 0, which cannot be inverted, so toImage keeps its previous
        // value.
        toView.invert(toImage)
    }

    private fun paint(bitmap: Bitmap, point: FloatArray) {
        // The layer has the photo's own size, so its pixels line up one to one with the photo.
        val target = drawing ?: Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888).also { drawing = it }
        // The brush radius is in view pixels and mapRadius converts it: at scale 0.5, radius 20
        // becomes 40 photo pixels and the stroke 80 wide.
        brushPaint.strokeWidth = toImage.mapRadius(brushRadius) * 2
        // CLEAR wipes the stroke's pixels to transparent instead of painting them.
        brushPaint.xfermode = if (eraserMode) PorterDuffXfermode(PorterDuff.Mode.CLEAR) else null
        Canvas(target).drawLine(last[0], last[1], point[0], point[1], brushPaint)
        if (!eraserMode) hasDrawing = true
        // Each move draws a segment from the previous point, so the segments join into one line.
        last = point
        invalidate()
    }

    private fun tap(x: Float, y: Float) {
        // lastOrNull picks the box drawn last, which is the one on top where boxes overlap.
        val mask = masks.lastOrNull { RectF(it.box[0], it.box[1], it.box[2], it.box[3]).contains(x, y) } ?: return
        // add returns true for a new id, which selects it; otherwise remove runs and returns true,
        // so selected becomes false.
        val selected = selectedMaskIds.add(mask.maskId) || !selectedMaskIds.remove(mask.maskId)
        invalidate()
        onMaskTapped?.invoke(mask.maskId, selected)
    }

    /** What is painted now, for a mask to be made from it off the main thread. */
    fun drawingCopy(): Bitmap? = drawing?.copy(Bitmap.Config.ARGB_8888, false)

    /**
     * Drops the paint and the selection together, while the detected boxes stay.
     */
    fun clearDrawing() {
        drawing = null
        hasDrawing = false
        selectedMaskIds.clear()
        invalidate()
    }

    companion object {
        /** White where the copy is painted, black elsewhere: the mask the erase server takes. */
        fun maskOf(painted: Bitmap): Bitmap {
            // The mask has the painted layer's size, which is the photo's size.
            val mask = Bitmap.createBitmap(painted.width, painted.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(mask)
            canvas.drawColor(Color.BLACK)
            // The filter turns every painted pixel white but keeps its alpha: solid strokes become
            // white, soft edges blend to grey over the black, and erased pixels stay black.
            canvas.drawBitmap(painted, 0f, 0f, Paint().apply { colorFilter = PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN) })
            return mask
        }
    }
}
