/*
 * Opens the recharge screen from this chat, passing 1104.
 */
package com.galvavik.android.main.chat.ui

fun SingleChatActivity.showLoveForward() {
    SingleChatActivity.openRecharge(this, 1104)
}
