/*
 * A liveness step that accepts a face only when FaceValidator reports it facing straight with a
 * closed eye; start hands the task to FaceTipStarter.
 */
package face.tip

import android.content.Context
import app.facedetect.DetectionTask
import app.facedetect.FaceTipStarter
import app.facedetect.FaceValidator
import com.google.mlkit.vision.face.Face
import libx.liveness.ThemeRes

class CompositeFaceTip : DetectionTask {
    override fun accepts(face: Face): Boolean = FaceValidator.isFacingStraight(face) && FaceValidator.hasClosedEye(face)

    override fun describe(context: Context): CharSequence = context.resources.getText(ThemeRes.compositeTip)

    override fun start() {
        FaceTipStarter.start(this)
    }
}
