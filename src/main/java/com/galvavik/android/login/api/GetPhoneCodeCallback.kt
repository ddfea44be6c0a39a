/*
 * Reduces the phone-code request to a Boolean for the caller: data true on success, with the
 * server payload dropped, and data false with the error code and message on failure.
 */
package com.galvavik.android.login.api

import com.galvavik.android.sys.net.ResponseDTO
import callback.BaseResponseCallback

class GetPhoneCodeCallback(val callback: ((response: ResponseDTO<Boolean>) -> Unit)?): BaseResponseCallback<Any>() {
    override fun onSuccess(response: ResponseDTO<Any>) {
        callback?.invoke(ResponseDTO(true))
    }
    override fun onFailure(code: Int, msg: String?) {
        callback?.invoke(ResponseDTO(false, code, msg))
    }
}
