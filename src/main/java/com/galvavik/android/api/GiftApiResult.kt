package com.galvavik.android.api

import app.config2.GifItem
import com.base.sys.utils.BaseEvent

/**
 * Posted when a GIF search or trending request ends: the GIFs found (empty when none), or null
 * items with an error when the request failed.
 */
class GiftApiResult(
    sender: Any?,
    val items: List<GifItem>?,
    val gifType: Int,
    val searchKeyword: String?
) : BaseEvent(sender) {

    var errorCode: Int = 0
        private set
    var errorMsg: String? = null
        private set

    fun setError(errorCode: Int, errorMsg: String?): GiftApiResult = apply {
        this.errorCode = errorCode
        this.errorMsg = errorMsg
    }
}
