package com.lanvalix.gim.sdk.im

/**
 * 连接状态监听器: GimManager forwards the connection events of the sso layer to each listener
 * added with addListener. Every method has an empty default, so a listener overrides only what it
 * needs.
 */
interface ConnectionListener {
    fun onConnected() {}

    fun onDisconnected(reason: Int) {}

    /** The account logged in elsewhere; local data has already been reset. */
    fun onKickedOut() {}

    /** The server asked for a full resync; local data has already been reset. */
    fun onDataReset() {}

    fun onSyncStarted() {}

    fun onSyncFinished() {}
}
