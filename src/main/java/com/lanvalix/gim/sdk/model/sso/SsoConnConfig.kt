/*
 * Holds the connection-layer header version, a mutable list of server endpoints and an SSL switch
 * that is on by default.
 */
package com.lanvalix.gim.sdk.model.sso

/**
 * 连接层入口地址配置
 */
data class SsoConnConfig(
    var headerVersion: Int,
    var serverAddrs: MutableList<ServerAddress>,
    var useSSL: Boolean = true
) {
    /**
     * Lists each endpoint as host and port on its own line, leaving out isIpV6 and useSSL.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        serverAddrs.forEach {
            builder.append(it.host).append(",")
                .append("port:").append(it.port).append("\n")
        }
        return "headerVersion: $headerVersion, endpoints: \n$builder"
    }
}
