/*
 * Callback for the gift combo view. Each combo click sends another round through sendRocketFuel
 * with the same count and value. Finishing the combo hides the send animation view.
 */
package com.galvavik.android.room

import android.view.View
import com.galvavik.android.room.widget.sendgift.GiftSendAnimComboView
import kotlin.jvm.internal.Ref

internal class GiftSendAnimListener(
    private val giftNum: Int,
    private val giftValue: Long,
    private val activity: BaseLantaRenActivity,
    private val valueRef: Ref.LongRef,
    private val countRef: Ref.IntRef
) : GiftSendAnimComboView.ComboCallback {

    override fun onComboClick() {
        // The Ref holders are passed instead of plain values, so sendRocketFuel can update totals
        // that later clicks also see.
        activity.sendRocketFuel(activity, valueRef, countRef, giftNum, giftValue)
    }

    override fun onComboFinish() {
        activity.binding?.idGiftsendAnimView?.visibility = View.GONE
    }
}
