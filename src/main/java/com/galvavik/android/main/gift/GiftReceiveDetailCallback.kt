/*
 * Adapts receive-detail responses into one onResult path for the caller, used for success and
 * failure alike.
 */
package com.galvavik.android.main.gift

import callback.BaseResponseCallback
import com.galvavik.android.api.ResponseCallback
import com.galvavik.android.main.gift.model.GiftReceiveResult
import com.galvavik.android.sys.net.ResponseDTO

class GiftReceiveDetailCallback(private val callback: ResponseCallback<GiftReceiveResult>?) : BaseResponseCallback<GiftReceiveResult>() {

    override fun onSuccess(data: ResponseDTO<GiftReceiveResult>) {
        callback?.onResult(data)
    }

    /**
     * Null data plus code and msg marks the failure; with a null caller callback nothing is
     * delivered.
     */
    override fun onFailure(code: Int, msg: String?) {
        callback?.onResult(ResponseDTO<GiftReceiveResult>(null, code, msg))
    }
}
