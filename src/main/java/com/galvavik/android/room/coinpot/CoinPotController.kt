package com.galvavik.android.room.coinpot

import app.event.callback.ValueCallback2
import unnamed.CoinInfo
import unnamed.PopupsResponse

interface CoinPotController {

    fun getTagId(): String

    fun getCoinPotInfo(): CoinInfo?

    fun addTag(tagId: String, callback: ValueCallback2<Boolean>)

    fun removeTag(tagId: String, callback: ValueCallback2<Boolean>)

    /**
     * Results can come back directly as well as through the callback. The return value may be
     * null.
     */
    fun loadTips(tips: Boolean, callback: ValueCallback2<PopupsResponse>): PopupsResponse?
}
