/*
 * Forwards the lovers ranking request outcome to the caller's ResponseCallback, so that callers
 * read successes and failures from one place.
 */
package com.galvavik.android.rank.api

import com.galvavik.android.api.ResponseCallback
import com.galvavik.android.rank.model.LoversRankModel
import com.galvavik.android.sys.net.ResponseDTO
import callback.BaseResponseCallback

class LoversRankCallback(private val callback: ResponseCallback<LoversRankModel>) : BaseResponseCallback<LoversRankModel>() {
    override fun onSuccess(data: ResponseDTO<LoversRankModel>) {
        callback.onResult(data)
    }

    override fun onFailure(code: Int, msg: String?) {
        // The failure is rebuilt as a ResponseDTO with a null model, which keeps the caller's
        // handling to a single onResult.
        callback.onResult(ResponseDTO(null, code, msg))
    }
}
