package com.lanvalix.gim.sdk.im

/**
 * 连接状态监听器: GimManager forwards the connection events of the sso layer to each listener
 * added with addListener. Every method has an empty default, so a listener overrides only what it
 * needs.
 */
interface ConnectionListener {
    fun onConnected() {}

    fun onConnecting() {}

    fun onConnectFail(reason: Int) {}

    /** The server sent the kick-off command; local data has already been reset. */
    fun onKickOff() {}

    /** The login signature was refused; the account has already been reset. */
    fun onUserSignExpired() {}

    fun onSyncStarted() {}

    fun onSyncFinished() {}
}
