/*
 * Suspending contract that handles a numeric command with an optional, possibly null, byte
 * payload.
 */
package com.lanvalix.gim.sdk.im.dispatcher

interface CommandDispatcher {
    suspend fun dispatch(cmd: Int, data: ByteArray?)
}
