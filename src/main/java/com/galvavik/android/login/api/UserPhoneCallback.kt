/*
 * Relays the user phone model to an optional lambda, which receives either the server response or
 * a ResponseDTO holding only the error code and message.
 */
package com.galvavik.android.login.api

import com.galvavik.android.login.model.UserPhoneModel
import com.galvavik.android.sys.net.ResponseDTO
import R.JsonApiCallback

open class UserPhoneCallback(
    private val callback: ((ResponseDTO<UserPhoneModel>) -> Unit)?,
) : JsonApiCallback<UserPhoneModel>() {

    override fun onApiError(errorCode: Int, errorMsg: String?) {
        callback?.invoke(ResponseDTO(null, errorCode, errorMsg))
    }

    override fun handleData(data: ResponseDTO<UserPhoneModel>) {
        callback?.invoke(data)
    }
}
