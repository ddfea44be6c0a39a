/*
 * After a three-second wait, swaps the red-packet rain countdown container for the red-packet
 * container and starts the packet countdown with the given bonus, count and time left.
 */
package com.galvavik.android.room

import android.view.View
import com.galvavik.android.databinding.GalvavikActivityLantaRenBinding
import kotlinx.coroutines.delay

suspend fun showRedPacketsAfterDelay(
    binding: GalvavikActivityLantaRenBinding,
    bonusId: Long,
    redPacketCount: Int,
    leftTime: Long
) {
    delay(3000)
    binding.redPacketRainCountDownViewContainer.visibility = View.GONE
    binding.redPacketViewContainer.visibility = View.VISIBLE
    binding.redPacketParentView.startCountdown(bonusId, redPacketCount, leftTime)

}
