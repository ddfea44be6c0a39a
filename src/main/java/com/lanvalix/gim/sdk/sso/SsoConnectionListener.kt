package com.lanvalix.gim.sdk.sso

/** What the sso layer tells GimManager about the connection. */
interface SsoConnectionListener {
    fun onConnected()

    fun onDisconnected(reason: Int)

    /** The login is no longer valid; the account is reset. */
    fun onKickedOut()

    fun onConnecting() {}

    fun onSyncStarted() {}

    fun onSyncFinished() {}

    /** No service URL answered with server addresses. */
    fun onServerAddrFail() {}
}
