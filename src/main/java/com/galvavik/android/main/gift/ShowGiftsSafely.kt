/*
 * Binds gift tabs, printing the stack trace of any Throwable instead of letting it reach the
 * caller.
 */
package com.galvavik.android.main.gift

import com.galvavik.android.main.gift.model.GiftDataBean

/**
 * 显示礼物数据
 */
internal fun GiftPanelFragment.showGiftsSafely(gifts: List<GiftDataBean>) {
    try {
        bindGiftTabs(gifts)
    } catch (e: Throwable) {
        e.printStackTrace()
    }
}
