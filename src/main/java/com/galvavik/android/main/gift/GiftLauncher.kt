/*
 * Opens GiftActivity with the source, target user and back flag as extras, sliding it in from the
 * bottom when it is started from an Activity.
 */
package com.galvavik.android.main.gift

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.galvavik.android.R
import app.gift.GiftCountListener
import app.event.callback.KeyValueStore

object GiftLauncher {

    fun start(
        context: Context,
        isBack: Boolean,
        enterSource: Int,
        toUID: Long,
        onGiftSend: GiftCountListener?
    ) {
        val intent = Intent(context, GiftActivity::class.java)
        intent.putExtra("GIFT_SOURCE", enterSource)
        intent.putExtra("GIFT_UID", toUID)
        intent.putExtra("isBack", isBack)
        // A null listener leaves any earlier GIFT_CLICK entry in place.
        onGiftSend?.let { KeyValueStore.put("GIFT_CLICK", it) } // 设置点击事件的回调
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        (context as? Activity)?.overridePendingTransition(R.anim.activity_bottom_enter, 0)
    }

}
