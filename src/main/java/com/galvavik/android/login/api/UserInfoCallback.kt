/*
 * Handles the user info response: errors show a toast and reach the optional lambda with null
 * data, while successful data is first cached and announced before the lambda runs.
 */
package com.galvavik.android.login.api

import com.base.widget.toast.ToastUtil
import com.galvavik.android.login.model.UserInfo
import com.galvavik.android.main.me.model.UserInfoUpdateEvent
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.sys.net.ResponseDTO
import R.JsonApiCallback

class UserInfoCallback(private val callback: ((ResponseDTO<UserInfo>) -> Unit)?) : JsonApiCallback<UserInfo>() {
    override fun onApiError(errorCode: Int, errorMsg: String?) {
        ToastUtil.showToast(errorMsg)
        callback?.invoke(ResponseDTO(null, errorCode, errorMsg))

    }

    override fun handleData(data: ResponseDTO<UserInfo>) {
        // Caching and the update event are skipped when data is null, yet the lambda still gets
        // the response.
        data.data?.let {
            GalvavikConfigSp.saveUserInfo(it)
            UserInfoUpdateEvent().post()
            GalvavikConfigSp.saveRichInfo(it.rich)
            GalvavikConfigSp.setFake(it.isFake)
        }
        callback?.invoke(data)
    }
}
