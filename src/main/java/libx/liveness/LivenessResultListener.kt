/*
 * Callback for liveness outcomes: subclasses must handle the file list and may override the
 * failure hook, which does nothing by default.
 */
package libx.liveness

import java.util.ArrayList

import liveness.log.LivenessDebugLog

abstract class LivenessResultListener {
    abstract fun onFileListReady(fileList: ArrayList<String>)
    internal open fun onLivenessFailed(
        taskType: LivenessTaskType,
        failReason: LivenessFailReason,
        livenessDebugLog: LivenessDebugLog,
    ) {
    }
}
