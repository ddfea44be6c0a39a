package com.galvavik.android.main.chat.ui

import com.lanvalix.gim.sdk.im.SendCallback
import com.lanvalix.gim.sdk.model.message.GimMessage

/**
 * Callback for sending back a sysStrangerWire reply to the server.
 */
class SysStrangerWireCallback(
    private val callback: (() -> Unit)?,
) : SendCallback {

    /**
     * The callback runs on both success and error, so the caller continues whatever the send
     * outcome.
     */
    override fun onSuccess(msg: GimMessage) {
        callback?.invoke()
    }

    override fun onError(errCode: Int, desc: String?) {
        callback?.invoke()
    }
}
