/*
 * Forwards greeting-gift results through onResult, using the same SendGiftResult type as a normal
 * gift send.
 */
package com.galvavik.android.main.gift

import callback.BaseResponseCallback
import com.galvavik.android.api.ResponseCallback
import com.galvavik.android.main.gift.model.SendGiftResult
import com.galvavik.android.sys.net.ResponseDTO

class SendGreetingGiftCallback(private val callback: ResponseCallback<SendGiftResult>?) : BaseResponseCallback<SendGiftResult>() {

    override fun onSuccess(data: ResponseDTO<SendGiftResult>) {
        callback?.onResult(data)
    }

    /**
     * Failure yields null data with code and msg, so callers tell failure from success by the DTO
     * contents.
     */
    override fun onFailure(code: Int, msg: String?) {
        callback?.onResult(ResponseDTO<SendGiftResult>(null, code, msg))
    }
}
