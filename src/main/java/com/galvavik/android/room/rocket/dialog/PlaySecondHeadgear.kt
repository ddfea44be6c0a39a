/*
 * Loads a PAG composition into the header's second avatar headgear view, sets its repeat count and
 * starts playback.
 */
package com.galvavik.android.room.rocket.dialog

import org.libpag.PAGFile

internal fun BrideDorDialog.playSecondHeadgear(headgear: PAGFile) {
    headerViewBinding.ivAvatarHeadgearSecond.setComposition(headgear)
    headerViewBinding.ivAvatarHeadgearSecond.setRepeatCount(-1)
    headerViewBinding.ivAvatarHeadgearSecond.play()
}
