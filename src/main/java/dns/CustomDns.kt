/*
 * Serves as an OkHttp Dns that logs each hostname and hands resolution to CustomResolver, never
 * consulting the system resolver. One shared instance is created eagerly in the companion object.
 */
package dns

import android.os.Build
import com.lanvalix.gim.sdk.common.log.GimLog
import java.net.InetAddress
import okhttp3.Dns

class CustomDns : Dns {
    companion object {
        fun isNougatOrLater() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N

        private val instance = CustomDns()

        @JvmStatic
        fun getInstance(): CustomDns {
            return instance
        }
    }

    override fun lookup(hostname: String): List<InetAddress> {
        GimLog.http.d("lookup: $hostname")
        return CustomResolver.resolve(hostname)
    }
}
