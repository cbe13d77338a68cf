/*
 * Keeps the scan's detected objects and the set of erased mask ids, shows the objects not yet
 * erased as checkbox rows, and reports each check change by mask id. setDetected and setRemoved
 * recompute the visible list and rebuild the rows, while switching tabs only rebuilds the rows.
 * Checks set from outside through the adapter change a row without reporting back, so the drawing
 * view's selection and this list stay in step without echoing.
 */
package ixvelio.app.remove.customview

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import decoding.base64ToBitmap
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.DetectObjectModel

/**
 * The list of detected objects that are not erased, in two tabs (people, other), each with a
 * checkbox that selects it for removal.
 */
class DetectedObjectsView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * refresh recomputes this as detected minus removed, and an outside assignment lasts only
     * until the next refresh.
     */
    @JvmField var objects: List<DetectObjectModel> = emptyList()
    @JvmField val adapter = ObjectsAdapter()
    var onCheck: ((String, Boolean) -> Unit)? = null
    /** Gets true for the people tab, false for the other tab. */
    var onTab: ((Boolean) -> Unit)? = null
    var onChanged: (() -> Unit)? = null
    val closeView: View
    private val tabPeople: View
    private val tabOther: View
    private val list: LinearLayout
    private var detected: List<DetectObjectModel> = emptyList()
    private var removed: Set<String> = emptySet()
    private var peopleTab = false

    init {
        orientation = VERTICAL
        inflate(context, R.layout.view_detected_objects, this)
        closeView = findViewById<View>(R.id.objectsClose)!!
        tabPeople = findViewById<View>(R.id.tabPeople)!!
        tabOther = findViewById<View>(R.id.tabOther)!!
        list = findViewById<LinearLayout>(R.id.objectList)!!
        tabPeople.setOnClickListener { showTab(true) }
        tabOther.setOnClickListener { showTab(false) }
        // Starts on the other tab; since objects appear only there, the people tab always shows an
        // empty list.
        showTab(false)
    }

    fun setDetected(objects: List<DetectObjectModel>) {
        detected = objects
        refresh()
    }

    fun setRemoved(maskIds: Set<String>) {
        removed = maskIds
        refresh()
    }

    private fun refresh() {
        // Example: detected ids a, b and c with removed {b} leaves a and c.
        objects = detected.filter { it.maskId !in removed }
        adapter.bind()
        // onChanged runs after every refresh, even when the filtered list did not change.
        onChanged?.invoke()
    }

    private fun showTab(people: Boolean) {
        peopleTab = people
        tabPeople.isSelected = people
        tabOther.isSelected = !people
        adapter.bind()
        onTab?.invoke(people)
    }

    inner class ObjectsAdapter {
        private var quiet = false

        /** The scan tells no kind of object, so every object is in the other group. */
        fun bind() {
            list.removeAllViews()
            if (!peopleTab) objects.forEach { list.addView(row(it)) }
        }

        private fun row(item: DetectObjectModel) = CheckBox(context).apply {
            tag = item.maskId
            text = context.getString(R.string.object_item, item.maskId)
            // The checked state comes from the model's selected flag, so rebuilt rows keep earlier
            // checks.
            isChecked = item.selected
            // A thumbnail shows only when the base64 decodes to an image, and its bounds make it a
            // square of object_thumbnail pixels.
            item.maskImageBase64?.base64ToBitmap(context)?.let {
                val size = resources.getDimensionPixelSize(R.dimen.object_thumbnail)
                setCompoundDrawables(BitmapDrawable(resources, it).apply { setBounds(0, 0, size, size) }, null, null, null)
            }
            setOnCheckedChangeListener { _, checked ->
                item.selected = checked
                if (!quiet) onCheck?.invoke(item.maskId, checked)
            }
        }

        /**
         * quiet keeps the row's listener from reporting through onCheck while the check is set
         * from outside. A mask with no row shown changes nothing, not even its model flag.
         */
        fun setMaskSelected(maskId: String, selected: Boolean) {
            quiet = true
            list.findViewWithTag<CheckBox>(maskId)?.isChecked = selected
            quiet = false
        }
    }
}
