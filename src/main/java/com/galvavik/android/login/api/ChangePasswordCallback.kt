/*
 * Adapts BaseResponseCallback for the password-change request: the server response goes to the
 * optional caller function unchanged, and a failure becomes a ResponseDTO built from the error
 * code and message.
 */
package com.galvavik.android.login.api

import com.galvavik.android.login.response.RegisterResponse
import com.galvavik.android.sys.net.ResponseDTO
import callback.BaseResponseCallback

class ChangePasswordCallback(val callback: ((response: ResponseDTO<RegisterResponse>) -> Unit)?): BaseResponseCallback<RegisterResponse>() {
    override fun onSuccess(response: ResponseDTO<RegisterResponse>) {
        callback?.invoke(response)
    }
    override fun onFailure(code: Int, msg: String?) {
        callback?.invoke(ResponseDTO(errorCode = code, errorMsg = msg))
    }
}
