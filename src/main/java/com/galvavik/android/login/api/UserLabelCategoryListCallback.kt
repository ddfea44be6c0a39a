/*
 * Passes the list of user label categories to an optional lambda; being open, the class lets
 * subclasses override handling, and on API error the lambda gets null data with the code.
 */
package com.galvavik.android.login.api

import com.galvavik.android.login.model.UserLabelCategoryModel
import com.galvavik.android.sys.net.ResponseDTO
import R.JsonApiCallback

open class UserLabelCategoryListCallback(private val callback: ((ResponseDTO<List<UserLabelCategoryModel>>) -> Unit)?) :
    JsonApiCallback<List<UserLabelCategoryModel>>() {

    override fun onApiError(errorCode: Int, errorMsg: String?) {
        callback?.invoke(ResponseDTO(null, errorCode, errorMsg))
    }

    override fun handleData(data: ResponseDTO<List<UserLabelCategoryModel>>) {
        callback?.invoke(data)
    }
}
