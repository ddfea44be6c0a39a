/*
 * Holds the current run's option globally, and results reach its listener or go nowhere when none
 * is set.
 */
package libx.liveness

object LivenessOptionHolder {
    var currentOption: LivenessOption? = null
    fun clear() {
        currentOption = null
    }

    fun dispatchResult(result: java.util.ArrayList<String>) {
        currentOption?.livenessResultListener?.onFileListReady(result)
    }
}
