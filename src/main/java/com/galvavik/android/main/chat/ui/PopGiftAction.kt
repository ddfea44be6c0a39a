/*
 * Opens the gift panel with the arguments false and 1001 when popGift is true, and otherwise does
 * nothing.
 */
package com.galvavik.android.main.chat.ui

internal fun SingleChatActivity.PopGiftAction(popGift: Boolean) {
    if (popGift) {
        showGiftPanel(false, 1001)
    }
}
