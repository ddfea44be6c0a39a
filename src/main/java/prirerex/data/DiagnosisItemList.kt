package prirerex.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Probe outcomes gathered for one diagnosis item or route: how many probes ran, how many failed,
 * and their messages. Items and routes extend it, so their results travel with them.
 */
@Serializable
@SerialName("libx.apm.prirerex.core.data.DiagnosisItemList")
open class DiagnosisItemList {
    var total: Int = 0
        private set
    var failed: Int = 0
        private set
    val messages: MutableList<String> = mutableListOf()

    /** True while no probe has failed. */
    val success: Boolean
        get() = failed == 0

    fun addResult(success: Boolean, msg: String) {
        total++
        if (!success) failed++
        if (msg.isNotEmpty()) messages.add(msg)
    }

    /** Adds the results held by another item or route to these. */
    fun addItem(item: DiagnosisItemList) {
        updateResult(item)
    }

    fun updateResult(result: DiagnosisItemList) {
        total += result.total
        failed += result.failed
        messages.addAll(result.messages)
    }

    fun resetResult() {
        total = 0
        failed = 0
        messages.clear()
    }

    /** Replaces the results with those of [result]. */
    fun attachResult(result: DiagnosisItemList) {
        if (result === this) return
        resetResult()
        updateResult(result)
    }

    /** At least one probe ran and none failed. */
    fun isAvailable(): Boolean = total > 0 && failed == 0

    fun isReachable(): Boolean = isAvailable()

    open fun getAction(): DiagnosisAction? = null
}
