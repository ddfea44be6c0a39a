/*
 * A liveness step that passes once the head has been raised, until start resets it.
 */
package face.tip

import android.content.Context
import app.facedetect.DetectionTask
import com.google.mlkit.vision.face.Face
import libx.liveness.ThemeRes

class HeadUpTip : DetectionTask {

    private var triggered = false

    override fun accepts(face: Face): Boolean {
        // A pitch above 15, such as 20, latches true, and later frames then pass at any angle.
        if (face.headEulerAngleX > 15f && !triggered) triggered = true
        return triggered
    }

    override fun describe(context: Context): CharSequence {
        return context.getText(ThemeRes.headUpTip)
    }

    override fun start() {
        triggered = false
    }

    companion object
}
