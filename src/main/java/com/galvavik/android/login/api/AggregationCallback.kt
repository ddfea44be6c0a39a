/*
 * Adapts the aggregation call's callback: on success it writes the VIP and user parts of the
 * response to GalvavikConfigSp and then passes the whole response on. On error the same listener
 * gets a data-less ResponseDTO.
 */
package com.galvavik.android.login.api

import com.galvavik.android.login.model.AggregationResponse
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.sys.net.ResponseDTO
import R.JsonApiCallback

class AggregationCallback(private val e: ((ResponseDTO<AggregationResponse?>) -> Unit)?) :
    JsonApiCallback<AggregationResponse>() {
    /**
     * Carries only the code and message with null data, and nothing is cached.
     */
    override fun onApiError(errorCode: Int, errorMsg: String?) {
        e?.invoke(ResponseDTO(null, errorCode, errorMsg))
    }

    override fun handleData(data: ResponseDTO<AggregationResponse>) {
        // Cache the VIP state (also when absent) and the user before forwarding
        val config = GalvavikConfigSp
        config.saveVipInfo(data.data?.vip)
        data.data?.user?.let {
            config.saveUserInfo(it)
        }
        e?.invoke(data)
    }
}
