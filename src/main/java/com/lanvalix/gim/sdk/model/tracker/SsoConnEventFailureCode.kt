/*
 * Maps the connection engine's numeric close reason to the failure class reported in connection
 * events. Four reasons have their own class and code, and every other reason becomes UNKNOWN (99).
 */
package com.lanvalix.gim.sdk.model.tracker

import com.lanvalix.corelib.mnet.MNetConnectionCloseReason

/** The failure class that a connection event reports, from the engine's close reason. */
enum class SsoConnEventFailureCode(val code: Int) {
    CONNECT_FAILED(1),
    HANDSHAKE_FAILED(2),
    CLOSED_BY_PEER(3),
    NO_ADDRESS(4),
    UNKNOWN(99);

    companion object {
        /**
         * A number that matches none of the four branches below, whatever forNumber returns for
         * it, falls to else and gives UNKNOWN.
         */
        fun translateFailReason(reason: Int): SsoConnEventFailureCode =
            when (MNetConnectionCloseReason.forNumber(reason)) {
                MNetConnectionCloseReason.ConnectFailed -> CONNECT_FAILED
                MNetConnectionCloseReason.HandshakeFailed -> HANDSHAKE_FAILED
                MNetConnectionCloseReason.ClosedByPeer -> CLOSED_BY_PEER
                MNetConnectionCloseReason.NoAddress -> NO_ADDRESS
                else -> UNKNOWN
            }
    }
}
