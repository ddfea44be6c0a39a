/*
 * Reads the device's default HTTP proxy host and port through android.net.Proxy. A proxy counts as
 * configured only when both are present. The context parameters are passed along to the helpers,
 * but the Proxy calls do not take them.
 */
package libx.apm.prirerex.core

import android.content.Context
import android.net.Proxy
import android.text.TextUtils

// 读取系统默认的 HTTP 代理配置
object NetProxyHelper {
    private fun getProxyPort(context: Context?): Int {
        return Proxy.getDefaultPort()
    }

    // 获取 HTTP 代理配置的主机名
    fun getProxyHost(context: Context?): String? {
        return Proxy.getDefaultHost()
    }

    // 判断当前设备是否配置了HTTP代理
    @Suppress("unused")
    fun isProxyConfigured(context: Context?): Boolean {
        val proxyHost: String? = getProxyHost(context)
        val proxyPort: Int = getProxyPort(context)
        // -1 is what Proxy reports when no default port is set, so an empty host or a -1 port both
        // mean no proxy.
        return !TextUtils.isEmpty(proxyHost) && proxyPort != -1
    }
}
