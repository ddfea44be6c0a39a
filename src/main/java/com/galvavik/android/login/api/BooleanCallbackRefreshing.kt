/*
 * Forwards a Boolean response or an error to an optional listener, and after each delivered
 * success calls UserApiService.getUserInfo().
 */
package com.galvavik.android.login.api

import com.galvavik.android.sys.net.ResponseDTO
import R.JsonApiCallback

class BooleanCallbackRefreshing(
    private val e: ((ResponseDTO<Boolean?>) -> Unit)?,
) : JsonApiCallback<Boolean>() {

    /**
     * Errors do not trigger the user info call.
     */
    override fun onApiError(errorCode: Int, errorMsg: String?) {
        e?.invoke(ResponseDTO(null, errorCode, errorMsg))
    }

    override fun handleData(data: ResponseDTO<Boolean>) {
        e?.invoke(data)
        UserApiService.getUserInfo()
    }
}
