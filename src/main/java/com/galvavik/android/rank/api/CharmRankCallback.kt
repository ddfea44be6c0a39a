/*
 * Relays the outcome of the charm ranking request from the network base callback to the caller's
 * ResponseCallback.
 */
package com.galvavik.android.rank.api

import com.galvavik.android.api.ResponseCallback
import com.galvavik.android.rank.model.CharmRankModel
import com.galvavik.android.sys.net.ResponseDTO
import callback.BaseResponseCallback

class CharmRankCallback(private val callback: ResponseCallback<CharmRankModel>) : BaseResponseCallback<CharmRankModel>() {
    override fun onSuccess(data: ResponseDTO<CharmRankModel>) {
        callback.onResult(data)
    }

    override fun onFailure(code: Int, msg: String?) {
        // Null fills the model slot, so a failure reaches the same onResult as a success and
        // carries code and msg.
        callback.onResult(ResponseDTO(null, code, msg))
    }
}
