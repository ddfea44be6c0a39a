/*
 * Loads a PAG file into the first-package entry view, sets its repeat count to -1, then starts
 * playback.
 */
package com.galvavik.android.main.gift

import com.galvavik.android.databinding.GalvavikFragmentGiftPanelBinding
import org.libpag.PAGFile

/**
 * 播放活动入口动画
 */
internal fun playFirstPackageEnter(binding: GalvavikFragmentGiftPanelBinding, file: PAGFile) {
    binding.tvFirstPackageEnter.setComposition(file)
    binding.tvFirstPackageEnter.setRepeatCount(-1)
    binding.tvFirstPackageEnter.play()
}
