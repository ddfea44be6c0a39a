/*
 * Routes VisitorServerBean results from a JsonApiCallback into an optional ResponseCallback
 * through onResponse.
 */
package com.galvavik.android.login.api

class VisitorResponseCallback(
        private val callback: app.config2.ResponseCallback<com.galvavik.android.main.me.model.VisitorServerBean>?
) : R.JsonApiCallback<com.galvavik.android.main.me.model.VisitorServerBean>() {

    override fun onApiError(errorCode: Int, errorMsg: String?) {
        // Errors reuse the ResponseDTO type with a null first argument, so onResponse serves both
        // outcomes. A null callback makes both hooks do nothing.
        callback?.onResponse(com.galvavik.android.sys.net.ResponseDTO(null, errorCode, errorMsg))
    }

    override fun handleData(data: com.galvavik.android.sys.net.ResponseDTO<com.galvavik.android.main.me.model.VisitorServerBean>) {
        callback?.onResponse(data)
    }
}
