/*
 * Relays the user country list to an optional lambda; the class is open so subclasses can override
 * either path, and errors arrive with null data.
 */
package com.galvavik.android.login.api

import com.galvavik.android.login.model.UserCountryModel
import com.galvavik.android.sys.net.ResponseDTO
import R.JsonApiCallback

open class UserCountryListCallback(private val callback: ((ResponseDTO<List<UserCountryModel>>) -> Unit)?) :
    JsonApiCallback<List<UserCountryModel>>() {

    override fun onApiError(errorCode: Int, errorMsg: String?) {
        callback?.invoke(ResponseDTO(null, errorCode, errorMsg))
    }

    override fun handleData(data: ResponseDTO<List<UserCountryModel>>) {
        callback?.invoke(data)
    }
}
