/*
 * A liveness step that passes once the head has turned either way; start clears both latches for a
 * new attempt.
 */
package face.tip

import android.content.Context
import app.facedetect.DetectionTask
import com.google.mlkit.vision.face.Face
import libx.liveness.ThemeRes

class HeadTurnTip : DetectionTask {

    private var turnedRight: Boolean = false
    private var turnedLeft: Boolean = false

    override fun accepts(face: Face): Boolean {
        val yaw = face.headEulerAngleY
        // Yaw above 18 latches right and yaw below -18 latches left, so a yaw of 20 followed by 0
        // still returns true.
        when {
            yaw > 18f && !turnedRight -> turnedRight = true
            yaw < -18f && !turnedLeft -> turnedLeft = true
        }
        return turnedRight || turnedLeft
    }

    override fun describe(context: Context): CharSequence {
        return context.getText(ThemeRes.headTurnTip)
    }

    override fun start() {
        turnedRight = false
        turnedLeft = false
    }

    companion object
}
