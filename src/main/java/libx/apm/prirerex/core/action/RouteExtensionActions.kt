/*
 * Runs extension detections over every route and records their results in the shared
 * DiagnosisContext. For each registry item whose name equals this action's name and whose
 * detectMode is "extension", one flow per route invokes the item's action on that route and passes
 * any non-null result to record. All these flows are combined and collected, so the method
 * suspends until each of them has finished. It then returns true whatever was detected, unlike the
 * other actions here, where true signals an error.
 */
package libx.apm.prirerex.core.action

import android.util.Log
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import libx.apm.prirerex.core.DiagnosisContext
import libx.apm.prirerex.core.DiagnosisRegistry
import prirerex.data.PrireRexRoute

/**
 * 遍历所有域名路由，行为缺失需要运行的扩展检测
 */
class RouteExtensionActions(
    private val name: String, private val routes: List<PrireRexRoute>
) : PrireRexActionWrapper() {
    override suspend fun diagnose(result: DiagnosisContext): Boolean {
        return diagnoseExtensionActions(result)
    }

    suspend fun diagnoseExtensionActions(prireRexResult: DiagnosisContext): Boolean {
        if (isDebugEnabled()) Log.d("PrireRexActionWrapp", "diagnoseExtensionActions start ct:" + System.currentTimeMillis())

        // One entry per matching item and route pair, so two items over three routes give six
        // flows.
        val flows = mutableListOf<Flow<Unit>>()
        // A null registry list leaves flows empty.
        DiagnosisRegistry.diagnosisItems?.forEach { diagnosis ->
            if (diagnosis.name == this.name && diagnosis.detectMode == "extension") {

                routes.forEach { matchedRoute ->
                    val flow: Flow<Unit> =
                        flow {
                            // only non-null detection results are passed on
                            val detectResult = diagnosis.getAction()?.invoke(matchedRoute)
                            if (detectResult != null) emit(detectResult)
                        }
                            .map { detectAction ->
                                prireRexResult.record(
                                    diagnosis,
                                    matchedRoute,
                                    detectAction
                                )
                                if (isDebugEnabled()) Log.d("PrireRexActionWrapp", "diagnoseExtensionActions collect:${this@RouteExtensionActions::class.java.name} ct:" + System.currentTimeMillis())
                            }
                    flows.add(flow)
                }
            }
        }

        // Collecting the combined flow collects each per-route flow, so the record calls inside
        // map run even though the combine block does nothing; collect returns only after all of
        // them complete.
        combine(flows) {}
            .onStart {
                if (isDebugEnabled()) Log.d("PrireRexActionWrapp", "diagnoseExtensionActions onStart ct:" + System.currentTimeMillis())
            }
            .onCompletion {
                if (isDebugEnabled()) Log.d("PrireRexActionWrapp", "diagnoseExtensionActions onCompletion:${this::class.java.name} ct:" + System.currentTimeMillis())
            }
            .collect {}

        if (isDebugEnabled()) Log.d("PrireRexActionWrapp", "diagnoseExtensionActions end ct:" + System.currentTimeMillis())
        // Always true, even when no item matched and nothing was recorded.
        return true
    }
}
