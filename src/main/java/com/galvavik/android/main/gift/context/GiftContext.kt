package com.galvavik.android.main.gift.context

import app.event.callback.ValueCallback
import com.galvavik.android.main.gift.model.GiftBean
import com.galvavik.android.main.gift.model.GiftDataBean
import listener.GiftActionListener

/**
 * The gifts of the gift panel, by source and tab, with their selection and their red dots.
 */
interface GiftContext {

    fun isLoggedIn(): Boolean

    /**
     * Loads the panel's gifts of [realSource] for the receiver [toUID]; returns the gifts known
     * so far and hands the loaded ones to [callback].
     */
    fun requestGifts(realSource: Int, toUID: Long, callback: ValueCallback<List<GiftDataBean>>?): List<GiftDataBean>

    /** The gifts of the tab named [type] of [realSource]. */
    fun getGifts(realSource: Int, type: String): List<GiftBean>

    fun flushRemovedGifts()

    fun isUnreadNewGift(gift: GiftBean): Boolean

    fun hasRedInTab(tabType: Int): Boolean

    fun markSelected(giftId: Int)

    /** A gift was chosen on tab [tabType]: its red dot goes. */
    fun onGiftSelect(tabType: Int, gift: GiftBean)

    fun addActionListener(action: GiftActionListener)

    fun removeActionListener(action: GiftActionListener)

    fun hasRedGifts(): Boolean
}
