/*
 * Waits 200 milliseconds, then plays the result view's PAG animation, so it must be called from a
 * coroutine.
 */
package com.galvavik.android.room.redpacket.dialog

import com.galvavik.android.databinding.GalvavikDialogRedPacketCalculatingBinding
import kotlinx.coroutines.delay

internal suspend fun GalvavikDialogRedPacketCalculatingBinding.flipCardAnimation() {
    delay(200)
    this.viewResult.ivAnim.play()
}
