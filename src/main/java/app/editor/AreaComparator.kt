package app.editor

import ixvelio.app.remove.network.model.DetectObjectModel
import java.util.Comparator

class AreaComparator : Comparator<DetectObjectModel> {
    override fun compare(p0: DetectObjectModel, p1: DetectObjectModel): Int {
        // Area is (right - left) * (bottom - top), so a box [0, 0, 4, 5] gives 20.
        val area1 = (p0.box[2] - p0.box[0]) * (p0.box[3] - p0.box[1])
        val area2 = (p1.box[2] - p1.box[0]) * (p1.box[3] - p1.box[1])
        return area1.compareTo(area2)
    }

}
