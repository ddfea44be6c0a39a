/*
 * Loads two PAG compositions into the content and background views and sets each to a repeat count
 * of 1.
 */
package com.galvavik.android.main.chat.ui

import org.libpag.PAGFile

fun SingleChatActivity.playCoupleSuccessAnimation(pagFile1: PAGFile, pagFile2: PAGFile) {
    binding.coupleLottieAnimationContentView.setComposition(pagFile1)
    binding.coupleLottieAnimationContentView.setRepeatCount(1)
    binding.coupleLottieAnimationBgView.setComposition(pagFile2)
    binding.coupleLottieAnimationBgView.setRepeatCount(1)
}
