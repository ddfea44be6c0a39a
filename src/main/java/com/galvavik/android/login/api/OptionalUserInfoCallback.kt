/*
 * Forwards optional user info results to a nullable lambda; errors are turned into ResponseDTOs
 * with null data, and nothing is cached on either path.
 */
package com.galvavik.android.login.api

import com.galvavik.android.login.model.OptionalUserInfo
import com.galvavik.android.sys.net.ResponseDTO
import R.JsonApiCallback

class OptionalUserInfoCallback(private val callback: ((ResponseDTO<OptionalUserInfo>) -> Unit)?) :
        JsonApiCallback<OptionalUserInfo>() {
    override fun onApiError(errorCode: Int, errorMsg: String?) {
        callback?.invoke(ResponseDTO(null, errorCode, errorMsg))
    }

    override fun handleData(data: ResponseDTO<OptionalUserInfo>) {
        callback?.invoke(data)
    }
}
