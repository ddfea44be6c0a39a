/*
 * Contract for reading a tag id and an optional CoinInfo, adding or removing a tag with an
 * asynchronous Boolean result, and loading PopupsResponse tips.
 */
package com.galvavik.android.room.coinpot

import app.event.callback.ValueCallback
import unnamed.CoinInfo
import unnamed.PopupsResponse

interface CoinPotController {

    fun getTagId(): String

    fun getCoinPotInfo(): CoinInfo?

    fun addTag(tagId: String, callback: ValueCallback<Boolean>)

    fun removeTag(tagId: String, callback: ValueCallback<Boolean>)

    fun loadTips(tips: Boolean, callback: ValueCallback<PopupsResponse>): PopupsResponse?
}
