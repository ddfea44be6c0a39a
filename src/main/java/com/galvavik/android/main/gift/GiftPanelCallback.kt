/*
 * Adapts gift panel responses so the caller gets a single onResult call whether the request
 * succeeds or fails.
 */
package com.galvavik.android.main.gift

import callback.BaseResponseCallback
import com.galvavik.android.api.ResponseCallback
import com.galvavik.android.main.gift.model.GiftDataBean
import com.galvavik.android.sys.net.ResponseDTO

class GiftPanelCallback(private val callback: ResponseCallback<List<GiftDataBean>>?) : BaseResponseCallback<List<GiftDataBean>>() {

    override fun onSuccess(data: ResponseDTO<List<GiftDataBean>>) {
        callback?.onResult(data)
    }

    /**
     * A failure becomes a ResponseDTO with null data carrying code and msg, so the caller must
     * check data for null.
     */
    override fun onFailure(code: Int, msg: String?) {
        callback?.onResult(ResponseDTO<List<GiftDataBean>>(null, code, msg))
    }
}
