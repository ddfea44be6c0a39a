/*
 * Passes an UpdatePicWallResponse result to an optional listener; on error the listener instead
 * receives a ResponseDTO with null data, the error code and the message.
 */
package com.galvavik.android.login.api

import com.galvavik.android.setting.model.UpdatePicWallResponse
import com.galvavik.android.sys.net.ResponseDTO
import R.JsonApiCallback

class PicWallCallback(
    private val e: ((ResponseDTO<UpdatePicWallResponse?>) -> Unit)?,
) : JsonApiCallback<UpdatePicWallResponse>() {
    override fun onApiError(errorCode: Int, errorMsg: String?) {
        e?.invoke(ResponseDTO(null, errorCode, errorMsg))
    }

    override fun handleData(data: ResponseDTO<UpdatePicWallResponse>) {
        e?.invoke(data)
    }

}
