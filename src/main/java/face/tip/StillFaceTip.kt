/*
 * A liveness step that passes once the face has kept facing straight for at least one second.
 */
package face.tip

import android.content.Context
import app.facedetect.DetectionTask
import app.facedetect.FaceValidator
import com.google.mlkit.vision.face.Face
import libx.liveness.ThemeRes

class StillFaceTip : DetectionTask {

    private var lastTimeMillis = 0L

    override fun accepts(face: Face): Boolean {
        // Time counts from start or from the last frame not facing straight, so straight frames at
        // 999 ms fail and at 1000 ms pass.
        return if (!FaceValidator.isFacingStraight(face)) {
            lastTimeMillis = System.currentTimeMillis()
            false
        } else {
            (System.currentTimeMillis() - lastTimeMillis) >= 1000
        }
    }

    override fun describe(context: Context): CharSequence = context.getText(ThemeRes.stillFaceTip)

    override fun start() {
        lastTimeMillis = System.currentTimeMillis()
    }

    companion object;
}
