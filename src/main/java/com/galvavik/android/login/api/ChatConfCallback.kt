/*
 * Passes a ChatConf response to an optional listener; on error the listener gets a ResponseDTO
 * with null data plus the error code and message.
 */
package com.galvavik.android.login.api

import com.galvavik.android.main.social.model.ChatConf
import com.galvavik.android.sys.net.ResponseDTO
import R.JsonApiCallback

class ChatConfCallback(private val e: ((ResponseDTO<ChatConf?>) -> Unit)?) :
    JsonApiCallback<ChatConf>() {
    override fun onApiError(errorCode: Int, errorMsg: String?) {
        e?.invoke(ResponseDTO(null, errorCode, errorMsg))
    }

    override fun handleData(data: ResponseDTO<ChatConf>) {
        e?.invoke(data)
    }
}
