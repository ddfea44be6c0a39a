/*
 * Both entry points run a passive diagnosis only while connected and report any non-empty result
 * under the given scene; they differ only in the interceptor flag they pass to reportDiagnosis.
 */
package libx.apm.prirerex.stat

import android.content.Context
import libx.android.common.isConnected
import libx.apm.prirerex.core.PrireRexUtils

/**
 * 用于网络正常时，被动采集网络诊断信息
 */
suspend fun passiveNetworkDiagnosisInfo(context: Context, scene: String) {
    // Returns early when offline, so no diagnosis runs and nothing is reported.
    if (!isConnected()) return
    val diagnosisInfo = PrireRexUtils.passiveDiagnosis(context)
    if (diagnosisInfo.isNotEmpty()) {
        // Passing false leaves the sampler's interceptor in play, whereas the variant below passes
        // true.
        reportDiagnosis(diagnosisInfo, scene, false)
    }
}

/**
 * 用于网络正常时，被动采集网络诊断信息(不带采样阈值)
 */
suspend fun passiveNetworkDiagnosisInfoWithoutSample(context: Context, scene: String) {
    if (!isConnected()) return
    val diagnosisInfo = PrireRexUtils.passiveDiagnosis(context)
    if (diagnosisInfo.isNotEmpty()) {
        reportDiagnosis(diagnosisInfo, scene, true)
    }
}
