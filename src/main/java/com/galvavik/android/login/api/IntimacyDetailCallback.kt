/*
 * Relays intimacy detail results to an optional lambda; API errors become ResponseDTOs with null
 * data, so the lambda must check data before using it.
 */
package com.galvavik.android.login.api

import com.galvavik.android.main.social.model.IntimacyDetailInfoModel
import com.galvavik.android.sys.net.ResponseDTO
import R.JsonApiCallback

class IntimacyDetailCallback(val callback: ((ResponseDTO<IntimacyDetailInfoModel>) -> Unit)?) :
    JsonApiCallback<IntimacyDetailInfoModel>() {

    override fun onApiError(errorCode: Int, errorMsg: String?) {
        callback?.invoke(ResponseDTO(null, errorCode, errorMsg))
    }

    override fun handleData(data: ResponseDTO<IntimacyDetailInfoModel>) {
        callback?.invoke(data)
    }
}
