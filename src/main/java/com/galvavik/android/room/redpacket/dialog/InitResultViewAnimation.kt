/*
 * Loads a PAG composition into the result view's animation view and limits it to one play, leaving
 * playback to a later play() call such as flipCardAnimation.
 */
package com.galvavik.android.room.redpacket.dialog

import com.galvavik.android.databinding.GalvavikDialogRedPacketCalculatingBinding
import org.libpag.PAGFile

internal fun RedPacketRainCalculatingAndResultDialog.initResultViewAnimation(
    binding: GalvavikDialogRedPacketCalculatingBinding,
    animFile: PAGFile
) {
    binding.viewResult.ivAnim.composition = animFile
    binding.viewResult.ivAnim.setRepeatCount(1)
}
