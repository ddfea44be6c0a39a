package com.lanvalix.gim.sdk.sso

/** What the sso connector tells SsoConnectionManagerImpl. */
internal interface SsoInternalListener {
    /** The handshake succeeded. */
    fun onConnected()

    fun onConnectFail(reason: Int)

    /** The server refused the login token. */
    fun onUserTokenExpire()

    fun onConnecting()

    /** A push from the server. */
    fun onReceiveData(cmd: Int, data: ByteArray?)

    fun onAllAddrsFailed()
}
