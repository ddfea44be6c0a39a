/*
 * Accepts a response of any type and ignores it: both the error and data handlers are empty.
 */
package com.galvavik.android.login.api

import com.galvavik.android.sys.net.ResponseDTO
import R.JsonApiCallback

class EmptyObjectCallback : JsonApiCallback<Any>() {
    override fun onApiError(errorCode: Int, errorMsg: String?) {
    }

    override fun handleData(data: ResponseDTO<Any>) {
    }

}
