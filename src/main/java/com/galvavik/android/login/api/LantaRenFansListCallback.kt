package com.galvavik.android.login.api

import com.galvavik.android.room.bean.LantaRenFonsListResponse
import com.galvavik.android.sys.net.ResponseDTO
import R.JsonApiCallback

/**
 * Same shape as LantaRenFansFunctionCallback: no caching, and failures become null-data
 * ResponseDTOs for the optional lambda.
 */
class LantaRenFansListCallback(val callback: ((ResponseDTO<LantaRenFonsListResponse>) -> Unit)?) :
        JsonApiCallback<LantaRenFonsListResponse>() {

    override fun onApiError(errorCode: Int, errorMsg: String?) {
        callback?.invoke(ResponseDTO(null, errorCode, errorMsg))

    }

    override fun handleData(data: ResponseDTO<LantaRenFonsListResponse>) {
        callback?.invoke(data)

    }
}
