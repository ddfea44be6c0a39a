/*
 * Passes charm info results to an optional ResponseCallback; with a null callback, both the error
 * path and the data path do nothing.
 */
package com.galvavik.android.login.api

import app.config2.ResponseCallback
import com.galvavik.android.main.me.model.CharmInfo
import com.galvavik.android.sys.net.ResponseDTO
import R.JsonApiCallback

class CharmInfoCallback ( val callback: ResponseCallback<CharmInfo>?) : JsonApiCallback<CharmInfo>() {
    override fun onApiError(errorCode: Int, errorMsg: String?) {
        // Error responses carry null data plus the code and message.
        callback?.onResponse(ResponseDTO(null, errorCode, errorMsg))
    }

    override fun handleData(data: ResponseDTO<CharmInfo>) {
        callback?.onResponse(data)
    }
}
