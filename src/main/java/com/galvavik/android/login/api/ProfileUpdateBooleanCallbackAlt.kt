/*
 * Forwards a Boolean response to an optional listener, then posts a UserInfoUpdateEvent only if
 * the response reports isSuccess; the error path notifies the listener with null data and posts
 * nothing.
 */
package com.galvavik.android.login.api

import com.galvavik.android.main.me.model.UserInfoUpdateEvent
import com.galvavik.android.sys.net.ResponseDTO
import R.JsonApiCallback

class ProfileUpdateBooleanCallbackAlt(
    private val e: ((ResponseDTO<Boolean?>) -> Unit)?,
) : JsonApiCallback<Boolean>() {

    override fun onApiError(errorCode: Int, errorMsg: String?) {
        e?.invoke(ResponseDTO(null, errorCode, errorMsg))
    }

    override fun handleData(data: ResponseDTO<Boolean>) {
        e?.invoke(data)
        if (data.isSuccess) {
            UserInfoUpdateEvent().post()
        }
    }
}
