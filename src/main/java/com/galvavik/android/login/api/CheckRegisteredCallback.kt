/*
 * Passes the phone-registration check to an optional caller function: the server response as is on
 * success, or a ResponseDTO with null data, the error code and the message on failure.
 */
package com.galvavik.android.login.api

import com.galvavik.android.login.model.PhoneVerifyResponse
import com.galvavik.android.sys.net.ResponseDTO
import callback.BaseResponseCallback

class CheckRegisteredCallback(val callback: ((response: ResponseDTO<PhoneVerifyResponse>) -> Unit)?): BaseResponseCallback<PhoneVerifyResponse>() {
    override fun onSuccess(response: ResponseDTO<PhoneVerifyResponse>) {
        callback?.invoke(response)
    }
    override fun onFailure(code: Int, msg: String?) {
        callback?.invoke(ResponseDTO(null, code, msg))
    }
}
