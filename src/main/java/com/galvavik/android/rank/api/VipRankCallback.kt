/*
 * Passes the rich ranking request outcome on to the caller's ResponseCallback, so both outcomes
 * arrive through onResult.
 */
package com.galvavik.android.rank.api

import com.galvavik.android.api.ResponseCallback
import com.galvavik.android.rank.model.VipRankModel
import com.galvavik.android.sys.net.ResponseDTO
import callback.BaseResponseCallback

class VipRankCallback(private val callback: ResponseCallback<VipRankModel>) : BaseResponseCallback<VipRankModel>() {
    override fun onSuccess(data: ResponseDTO<VipRankModel>) {
        callback.onResult(data)
    }

    override fun onFailure(code: Int, msg: String?) {
        // Failure becomes a ResponseDTO with a null model, which still carries the code and msg.
        callback.onResult(ResponseDTO(null, code, msg))
    }
}
