/*
 * Network helpers plus a throttled passive diagnosis. The connectivity and VPN checks read
 * ConnectivityManager capabilities, and the VPN check also scans interface names. cacheHostIps
 * adds resolved host IPs to a concurrent map, and takeResolvedHosts drains that map.
 * passiveDiagnosis runs six diagnosis actions against one shared DiagnosisContext, waits for all
 * of them and returns its report.
 */
package libx.apm.prirerex.core

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import androidx.annotation.RequiresApi
import java.net.NetworkInterface
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import libx.apm.prirerex.core.action.ContextCheckAction
import libx.apm.prirerex.core.action.NetCheckAction
import libx.apm.prirerex.core.action.NetExtensionActions
import libx.apm.prirerex.core.action.NetStateAction
import libx.apm.prirerex.core.action.NetTypeAction
import libx.apm.prirerex.core.action.RouteMatchAction

object PrireRexUtils {

    private val hostIps = ConcurrentHashMap<String, List<String>>()
    /**
     * Start time of the last diagnosis run that was allowed; 0 means none has run yet.
     */
    private var lastDiagnosisTime: Long = 0

    /**
     * Throttle window. For example, with the last run at 100000 and a call at 120000, the gap is
     * 20000, which is under 30000, so the call returns "".
     */
    private const val TIMEOUT_MILLIS = 30_000

    object Timestamp {
        fun current(): Long = System.currentTimeMillis()
    }

    /** True when the active network has internet capability. */
    fun isNetworkAvailable(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val capabilities = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** The current host of every registered item, as "name=host" joined by commas. */
    fun getRouteStatus(): String =
        DiagnosisRegistry.diagnosisItems.orEmpty().joinToString(",") { "${it.name}=${it.currentHost}" }

    fun cacheHostIps(host: String, ips: List<String>) {
        hostIps[host] = ips
    }

    /**
     * Each key is removed one at a time, so entries cached while the loop runs stay for the next
     * call, and a null from remove is skipped.
     */
    fun takeResolvedHosts(): Map<String, List<String>> {
        val snapshot = HashMap<String, List<String>>()
        for (key in hostIps.keys) {
            hostIps.remove(key)?.let { snapshot[key] = it }
        }
        return snapshot
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun isVpnTransport(network: Network?, cm: ConnectivityManager): Boolean {
        val capabilities = cm.getNetworkCapabilities(network)
        return capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
    }

    fun isVpnConnected(context: Context): Boolean {
        return hasActiveVpnNetwork(context) || hasTunnelInterface()
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun hasActiveVpnNetwork(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return isVpnTransport(cm.activeNetwork, cm)
    }

    /**
     * Any exception while listing interfaces is printed and treated as no tunnel.
     */
    private fun hasTunnelInterface(): Boolean {
        try {
            val interfaces = NetworkInterface.getNetworkInterfaces()
            while (interfaces.hasMoreElements()) {
                val iface = interfaces.nextElement()
                val name = iface.name
                if (name == "tun0" || name == "ppp0") { // tun: tunnel i/f, ppp: point to point
                    return true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    suspend fun passiveDiagnosis(context: Context): String {
        val now = System.currentTimeMillis()
        if (lastDiagnosisTime != 0L&& now - lastDiagnosisTime < TIMEOUT_MILLIS) {
            return ""
        }
        // The time is stored before the run, so a run that fails still blocks further calls for
        // the window.
        lastDiagnosisTime = now
        try {
            val prireRexResult = DiagnosisContext()
            // Each action becomes a one-shot flow, and combine collects them in separate
            // coroutines that all write into prireRexResult. collect returns once every flow has
            // emitted and completed, so buildReport sees all six results.
            val flows: List<Flow<Boolean>> = listOf(
                flow { emit(NetTypeAction().diagnose(prireRexResult)) },
                flow { emit(NetStateAction(context).diagnose(prireRexResult)) },
                flow { emit(NetCheckAction(context).diagnose(prireRexResult)) },
                flow { emit(RouteMatchAction().diagnose(prireRexResult)) },
                flow { emit(ContextCheckAction(context).diagnose(prireRexResult)) },
                flow { emit(NetExtensionActions().diagnose(prireRexResult)) },
            )
            // wait until every action has reported
            combine(flows) { }.collect(NoOpCollector)
            return prireRexResult.buildReport()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the caller's coroutine cancels instead of getting an
            // empty report.
            throw e
        } catch (e: Exception) {
            // Any other failure returns "", the same as a throttled call.
            return ""
        }
    }
}
