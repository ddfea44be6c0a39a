/*
 * Loads a PAG composition into the calculating view and starts it at once with a negative repeat
 * count, which keeps it looping.
 */
package com.galvavik.android.room.redpacket.dialog

import org.libpag.PAGFile

internal fun RedPacketRainCalculatingAndResultDialog.initViewsAnimation(animFile: PAGFile) {
    binding.viewCalculating.pagAnimationView.composition = animFile
    binding.viewCalculating.pagAnimationView.setRepeatCount(-1)
    binding.viewCalculating.pagAnimationView.play()
}
