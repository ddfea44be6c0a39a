/*
 * Performs each auto scroll step: on the scroll message it smooth-scrolls to pokeIndex modulo the
 * item count, using 1 for an empty list, so index 7 over 3 items goes to 1.
 */
package com.galvavik.android.main.social.ui

import android.os.Handler
import android.os.Looper
import android.os.Message

class VerticalRecycleSignalHandler(private val activity: VerticalRecycleSignalActivity, looper: Looper) : Handler(looper) {

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        if (msg.what == activity.scrollMessageWhat) {
            // 主动触发滚动到下一个Position
            activity.layoutManager?.smoothScrollTo((activity.pokeIndex) % (activity.adapter?.getItems()?.size?.takeIf { it > 0 } ?: 1))
        }
    }
}
