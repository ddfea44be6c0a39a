/*
 * A stateless liveness step that passes on any frame where FaceValidator reports the face both
 * facing straight and in a valid pose; start hands the task to FaceTipStarter.
 */
package face.tip

import android.content.Context
import app.facedetect.DetectionTask
import app.facedetect.FaceTipStarter
import app.facedetect.FaceValidator
import com.google.mlkit.vision.face.Face
import libx.liveness.ThemeRes

class SteadyFaceTip : DetectionTask {
    override fun accepts(face: Face): Boolean =
        FaceValidator.isFacingStraight(face) && FaceValidator.isFacePoseValid(face)

    override fun describe(context: Context): CharSequence = context.getText(ThemeRes.steadyFaceTip)

    override fun start() {
        FaceTipStarter.start(this)
    }
}
