/*
 * Adapts the TalriLix ranking response to the caller's ResponseCallback. A success DTO passes
 * through as it is, and a failure is wrapped into a new DTO.
 */
package com.galvavik.android.rank.api

import com.galvavik.android.api.ResponseCallback
import com.galvavik.android.rank.model.TalriLixModel
import com.galvavik.android.sys.net.ResponseDTO
import callback.BaseResponseCallback

class TalriLixCallback(private val callback: ResponseCallback<TalriLixModel>) : BaseResponseCallback<TalriLixModel>() {
    override fun onSuccess(data: ResponseDTO<TalriLixModel>) {
        callback.onResult(data)
    }

    override fun onFailure(code: Int, msg: String?) {
        // Null stands in for the TalriLix model, so the caller sees code and msg through the same
        // onResult path.
        callback.onResult(ResponseDTO(null, code, msg))
    }
}
