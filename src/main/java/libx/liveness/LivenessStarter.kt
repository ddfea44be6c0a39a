/*
 * Starts a liveness run by storing the option in LivenessOptionHolder before launching the given
 * activity class, so the option is already set when that activity starts.
 */
package libx.liveness

import android.app.Activity
import android.content.Intent

object LivenessStarter {

    fun start(activity: Activity, cls: Class<*>, livenessOptionInput: LivenessOption) {
        LivenessOptionHolder.currentOption = livenessOptionInput
        LivenessLog.d("startLiveness,taskNum=${livenessOptionInput.taskNum},single=${livenessOptionInput.singleTaskDuration},total=${livenessOptionInput.totalDuration}")
        activity.startActivity(
            Intent(activity, cls)
        )
    }
}
