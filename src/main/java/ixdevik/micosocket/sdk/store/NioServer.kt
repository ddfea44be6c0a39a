/*
 * Mutable host and port pair for a socket server, valid only when the host is non-blank and the
 * port is positive.
 */
package ixdevik.micosocket.sdk.store

class NioServer(var nioIp: String? = "0.0.0.0", var nioPort: Int = 80) {
    override fun toString(): String {
        return "NioServer{" +
                "nioIp='" + nioIp + '\'' +
                ", nioPort=" + nioPort +
                '}'
    }
    fun isValid():Boolean{
        return !nioIp.isNullOrBlank() && nioPort > 0
    }
}
