/*
 * Delivers an UpdateRelationModel response to an optional listener, then posts a
 * UserInfoUpdateEvent once the listener has returned.
 */
package com.galvavik.android.login.api

import com.galvavik.android.login.model.UpdateRelationModel
import com.galvavik.android.main.me.model.UserInfoUpdateEvent
import com.galvavik.android.sys.net.ResponseDTO
import R.JsonApiCallback

class RelationUpdateCallback(private val e: ((ResponseDTO<UpdateRelationModel>) -> Unit)?) :
    JsonApiCallback<UpdateRelationModel>() {
    override fun onApiError(errorCode: Int, errorMsg: String?) {
        e?.invoke(ResponseDTO(null, errorCode, errorMsg))
    }

    override fun handleData(data: ResponseDTO<UpdateRelationModel>) {
        e?.invoke(data)
        // Posted for every delivered response without checking isSuccess; the error path posts
        // nothing.
        UserInfoUpdateEvent().post()
    }
}
