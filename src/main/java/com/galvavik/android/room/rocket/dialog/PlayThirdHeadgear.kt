/*
 * Loads a PAG composition into the header's third avatar headgear view, sets its repeat count and
 * starts playback.
 */
package com.galvavik.android.room.rocket.dialog

import org.libpag.PAGFile

internal fun BrideDorDialog.playThirdHeadgear(headgear: PAGFile) {
    headerViewBinding.ivAvatarHeadgearThird.setComposition(headgear)
    headerViewBinding.ivAvatarHeadgearThird.setRepeatCount(-1)
    headerViewBinding.ivAvatarHeadgearThird.play()
}
