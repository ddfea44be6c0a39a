package app.facedetect

import libx.liveness.LivenessLog

/**
 * Start of a face-check tip that keeps no state between frames: nothing to reset, so starting it
 * only goes into the liveness log.
 */
object FaceTipStarter {
    fun start(task: DetectionTask) {
        LivenessLog.d("face tip start: ${task.javaClass.simpleName}")
    }
}
