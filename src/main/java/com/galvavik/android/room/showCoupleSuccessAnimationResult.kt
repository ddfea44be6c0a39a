package com.galvavik.android.room

import com.galvavik.android.databinding.GalvavikActivityLantaRenBinding
import org.libpag.PAGFile

/**
 * Loads the couple success animation files into their views, each playing once.
 */
internal fun showCoupleSuccessAnimationResult(
    binding: GalvavikActivityLantaRenBinding,
    contentPagfile: PAGFile,
    bgPagfile: PAGFile
) {
    // Both views are set to one repeat, so content and background run the same number of times.
    binding.coupleLottieAnimationContentView.setComposition(contentPagfile)
    binding.coupleLottieAnimationContentView.setRepeatCount(1)
    binding.coupleLottieAnimationBgView.setComposition(bgPagfile)
    binding.coupleLottieAnimationBgView.setRepeatCount(1)
}
