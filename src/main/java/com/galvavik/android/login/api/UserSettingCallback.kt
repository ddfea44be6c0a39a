/*
 * Relays user setting results to an optional lambda; API errors are wrapped as ResponseDTOs with
 * null data, so success and failure share one callback.
 */
package com.galvavik.android.login.api

import com.galvavik.android.setting.model.UserSettingResponse
import com.galvavik.android.sys.net.ResponseDTO
import R.JsonApiCallback

class UserSettingCallback(val callback: ((ResponseDTO<UserSettingResponse>) -> Unit)?) :
    JsonApiCallback<UserSettingResponse>() {
    override fun onApiError(errorCode: Int, errorMsg: String?) {
        callback?.invoke(ResponseDTO(null, errorCode, errorMsg))
    }

    override fun handleData(data: ResponseDTO<UserSettingResponse>) {
        callback?.invoke(data)
    }
}
