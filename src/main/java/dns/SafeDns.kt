/*
 * Serves as an OkHttp Dns that tries the system resolver first and falls back to CustomDns only
 * when that lookup throws. Resolved addresses are logged either way.
 */
package dns

import com.lanvalix.gim.sdk.common.log.GimLog
import java.net.InetAddress
import okhttp3.Dns

class SafeDns : Dns {
    companion object {
        private val instance = SafeDns()

        @JvmStatic
        fun getInstance(): SafeDns {
            return instance
        }
    }

    override fun lookup(hostname: String): List<InetAddress> {
        return try {
            val record = Dns.SYSTEM.lookup(hostname)
            record.forEach {
                GimLog.http.i(" host $hostname system lookup: ${it.hostAddress}")
            }
            record
        } catch (exc: Exception) {
            GimLog.http.d("lookup: use custom dns")
            CustomDns.getInstance().lookup(hostname).also {
                it.forEach { ia ->
                    GimLog.http.i("host $hostname external dns lookup: ${ia.hostAddress}")
                }
            }
        }
    }
}
