/*
 * A stateless liveness step that start hands to FaceTipStarter.
 */
package face.tip

import android.content.Context
import app.facedetect.DetectionTask
import app.facedetect.FaceTipStarter
import app.facedetect.FaceValidator
import com.google.mlkit.vision.face.Face
import libx.liveness.ThemeRes

class SmileTip : DetectionTask {
    /**
     * The face must look straight ahead with a smile probability above 0.67; a missing probability
     * counts as 0, so that frame fails.
     */
    override fun accepts(face: Face): Boolean =
        (face.smilingProbability ?: 0.0f) > 0.67f && FaceValidator.isFacingStraight(face)

    override fun describe(context: Context): CharSequence = context.getText(ThemeRes.smileTip)

    override fun start() {
        FaceTipStarter.start(this)
    }
}
