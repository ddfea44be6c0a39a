/*
 * Forwards LantaRenFonsListResponse results to an optional lambda without caching anything; an API
 * error is passed on as a ResponseDTO whose data is null.
 */
package com.galvavik.android.login.api

import com.galvavik.android.room.bean.LantaRenFonsListResponse
import com.galvavik.android.sys.net.ResponseDTO
import R.JsonApiCallback

class LantaRenFansFunctionCallback(val callback: ((ResponseDTO<LantaRenFonsListResponse>) -> Unit)?,
) : JsonApiCallback<LantaRenFonsListResponse>() {

    override fun onApiError(errorCode: Int, errorMsg: String?) {
        callback?.invoke(ResponseDTO(null, errorCode, errorMsg))

    }

    override fun handleData(data: ResponseDTO<LantaRenFonsListResponse>) {
        callback?.invoke(data)

    }
}
