/*
 * A liveness step that passes once the head has been lowered, until start resets it.
 */
package face.tip

import android.content.Context
import app.facedetect.DetectionTask
import com.google.mlkit.vision.face.Face
import libx.liveness.ThemeRes

/**
 * 低头任务。
 */
class HeadDownTip : DetectionTask {

    private var triggered = false

    override fun accepts(face: Face): Boolean {
        // A pitch below -12, such as -15, latches true, and later frames then pass at any angle.
        if (face.headEulerAngleX < -12f && !triggered) triggered = true
        return triggered
    }

    override fun describe(context: Context): CharSequence {
        return context.getText(ThemeRes.headDownTip)
    }

    override fun start() {
        triggered = false
    }

    companion object
}
