/*
 * Orders detected objects by bounding-box area, smallest first.
 */
package app.editor

import ixvelio.app.remove.network.model.DetectObjectModel
import java.util.Comparator

class AreaComparator : Comparator<DetectObjectModel> {
    override fun compare(first: DetectObjectModel, second: DetectObjectModel): Int {
        // Box holds left, top, right, bottom, so [10,20,40,60] gives 30 × 40 = 1200.
        val area1 = (first.box[2] - first.box[0]) * (first.box[3] - first.box[1])
        val area2 = (second.box[2] - second.box[0]) * (second.box[3] - second.box[1])
        return area1.compareTo(area2)
    }

}
