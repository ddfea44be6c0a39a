/*
 * Forwards the verification-code check response to the optional caller function, or on failure a
 * ResponseDTO built from the error code and message.
 */
package com.galvavik.android.login.api

import com.galvavik.android.sys.net.ResponseDTO
import callback.BaseResponseCallback

class VerifyPhoneVCodeCallback(val callback: ((response: ResponseDTO<Any>) -> Unit)?): BaseResponseCallback<Any>() {
    override fun onSuccess(response: ResponseDTO<Any>) {
        callback?.invoke(response)
    }
    override fun onFailure(code: Int, msg: String?) {
        callback?.invoke(ResponseDTO(errorCode = code, errorMsg = msg))
    }
}
