package com.lanvalix.gim.sdk.sso

import java.util.concurrent.atomic.AtomicBoolean

/** Whether the sso connection is up and handshaken; set by the connection callbacks. */
internal object SsoConnectionState {
    private val connected = AtomicBoolean(false)

    fun isConnected(): Boolean = connected.get()

    fun setConnected(isConnected: Boolean) {
        connected.set(isConnected)
    }
}
