package com.galvavik.android.room

import com.galvavik.android.room.rocket.dialog.RocketDialog
import kotlinx.coroutines.delay
import kotlin.random.Random

/**
 * delay is cancellable, so cancelling the caller skips showing the panel.
 */
internal suspend fun showRocketPanel(rocketDialog: RocketDialog, activity: BaseLantaRenActivity, pageTag: String){
    // random delay below 500 ms before the panel is shown
    val delayTime = Random.nextInt(500).toLong()
    delay(delayTime)
    rocketDialog.showInActivity(activity, pageTag)
}
