/*
 * TransferManager is the single TransferService instance. It checks each command number, sends
 * accepted ones as a TCP request through SsoManager, and reports the outcome to the caller's
 * BytesCallback. It also keeps a list of TransferListener objects that dispatchToListeners calls.
 * The add, remove and dispatch methods all share one lock.
 */
package com.lanvalix.gim.sdk.im.transfer

import com.lanvalix.corelib.mnet.Request
import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.im.BytesCallback
import com.lanvalix.gim.sdk.sso.SsoManager
import kotlinx.coroutines.runBlocking
import java.util.concurrent.CopyOnWriteArrayList

object TransferManager : TransferService() {
    private val lock = Any()
    private val listeners = CopyOnWriteArrayList<TransferListener>()

    private fun isValidCmd(cmd: Int): Boolean {
        // 0x00030000～0x0004FFFF
        return cmd in 196608 until 327680 || cmd in 393216 until 524288
    }

    private suspend fun sendTransferRequest(cmd: Int, data: ByteArray?, callback: BytesCallback, timeout: Long) {
        val result = SsoManager.getInstance()
            .reqTcp({
                Request.Builder().also { builder ->
                    builder.setCmd(cmd)
                    data?.let { builder.setBuffer(it) }
                    // A timeout of zero or less leaves the builder's own timeout untouched.
                    if (timeout > 0) {
                        builder.setTimeout(timeout)
                    }
                }
            }) {
                it
            }
        // On success the result's data is cast to a nullable ByteArray. On failure the error code
        // and message are passed on unchanged.
        result.handleResult({
            callback.onSuccess(it.data as ByteArray?)
        }, {
            callback.onFailure(it.errorCode, it.msg)
        })
    }

    override fun addListener(listener: TransferListener) {
        synchronized(lock) {
            // The contains check means a listener added twice is still notified only once per
            // dispatch.
            if (!listeners.contains(listener)) {
                listeners.add(listener)
            }
        }
    }

    override fun removeListener(listener: TransferListener) {
        synchronized(lock) {
            listeners.remove(listener)
        }
    }

    override suspend fun sendTransferCommand(cmd: Int, data: ByteArray?, callback: BytesCallback, timeout: Long) {
        if (!isValidCmd(cmd)) {
            GimLog.im.w("send transfer cmd fail, illegal cmd, $cmd")
            // Rejected commands never reach SsoManager, and the callback runs at once on the
            // calling coroutine.
            callback.onFailure(
                310000,
                "invalid cmd:" + cmd + ", must range in 196608 until 327680 or  393216 until 524288"
            )
            return
        }
        sendTransferRequest(cmd, data, callback, timeout)
    }

    /**
     * Blocks the calling thread until the transfer command has been sent with the default timeout.
     */
    fun syncSendTransferCommand(cmd: Int, data: ByteArray?, callback: BytesCallback) {
        // runBlocking waits until sendTransferCommand returns, with the default timeout of 0.
        runBlocking {
            sendTransferCommand(cmd, data, callback)
        }
    }

    fun dispatchToListeners(cmd: Int, data: ByteArray?) {
        synchronized(lock) {
            // The lock is reentrant, so onData may add or remove listeners. The current loop keeps
            // iterating the snapshot taken when it started.
            listeners.forEach { l -> l.onData(cmd, data) }
        }
    }
}
