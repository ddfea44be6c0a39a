/*
 * Forwards an untyped response to an optional listener and then calls UserApiService.getUserInfo()
 * after each delivered response; errors only give the listener null data with code and message.
 */
package com.galvavik.android.login.api

import com.galvavik.android.sys.net.ResponseDTO
import R.JsonApiCallback

class ObjectCallbackRefreshing(private val e: ((ResponseDTO<Any>) -> Unit)?) :
    JsonApiCallback<Any>() {
    override fun onApiError(errorCode: Int, errorMsg: String?) {
        e?.invoke(ResponseDTO(null, errorCode, errorMsg))
    }

    override fun handleData(data: ResponseDTO<Any>) {
        e?.invoke(data)
        UserApiService.getUserInfo()
    }
}
