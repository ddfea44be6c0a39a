/*
 * Forwards vehicles results to an optional lambda; the class is open for subclasses, and an API
 * error arrives as null data with its code.
 */
package com.galvavik.android.login.api

import com.galvavik.android.login.model.Vehicles
import com.galvavik.android.sys.net.ResponseDTO
import R.JsonApiCallback

open class VehiclesCallback(val callback: ((ResponseDTO<Vehicles>) -> Unit)?) : JsonApiCallback<Vehicles>() {

    override fun onApiError(errorCode: Int, errorMsg: String?) {
        callback?.invoke(ResponseDTO(null, errorCode, errorMsg))
    }

    override fun handleData(data: ResponseDTO<Vehicles>) {
        callback?.invoke(data)
    }
}
