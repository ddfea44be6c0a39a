/*
 * Forwards UserPrinoLiaModel results to an optional lambda; an API error is reported as a
 * ResponseDTO with null data and the given code and message.
 */
package com.galvavik.android.login.api

import com.galvavik.android.main.social.model.UserPrinoLiaModel
import com.galvavik.android.sys.net.ResponseDTO
import R.JsonApiCallback

class UserPrinoLiaCallback(val callback: ((ResponseDTO<UserPrinoLiaModel>) -> Unit)?):
    JsonApiCallback<UserPrinoLiaModel>()  {
    override fun onApiError(errorCode: Int, errorMsg: String?) {
        callback?.invoke(ResponseDTO(null, errorCode, errorMsg))
    }

    override fun handleData(data: ResponseDTO<UserPrinoLiaModel>) {
       callback?.invoke(data)
    }
}
