/*
 * Delivers group user mini card results to an optional lambda, wrapping API errors as ResponseDTOs
 * with null data so the lambda sees both outcomes.
 */
package com.galvavik.android.login.api

import com.galvavik.android.main.chat.group.model.GroupUserMiniCardResponse
import com.galvavik.android.sys.net.ResponseDTO
import R.JsonApiCallback

class GroupUserMiniCardCallback(val callback:((ResponseDTO<GroupUserMiniCardResponse>)->Unit)?): JsonApiCallback<GroupUserMiniCardResponse>(){

    override fun onApiError(errorCode: Int, errorMsg: String?) {
        callback?.invoke(ResponseDTO(null, errorCode, errorMsg))
    }

    override fun handleData(data: ResponseDTO<GroupUserMiniCardResponse>) {
        callback?.invoke(data)
    }
}
