/*
 * Waits 2300 ms, then takes the couple-success animation view out of the layout.
 */
package com.galvavik.android.main.chat.ui

import android.view.View
import kotlinx.coroutines.delay

suspend fun SingleChatActivity.hideCoupleSuccessAfterDelay() {
    delay(2300)
    binding.coupleSuccessAnimationView.visibility = View.GONE
}
