/*
 * Plays a PAG animation on the lucky-gift view by setting it as the composition and then starting
 * playback.
 */
package com.galvavik.android.room

import com.galvavik.android.databinding.GalvavikActivityLantaRenBinding
import org.libpag.PAGFile

internal fun showLuckyGiftAnim(binding: GalvavikActivityLantaRenBinding, pagFile: PAGFile) {
    binding.pagLuckyGift.composition = pagFile
    binding.pagLuckyGift.play()
}
