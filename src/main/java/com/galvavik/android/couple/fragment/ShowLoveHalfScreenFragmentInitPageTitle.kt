/*
 * Shows the fragment's background PAG view, loads the given composition into it and starts it
 * looping.
 */
package com.galvavik.android.couple.fragment

import org.libpag.PAGFile
import org.libpag.PAGView

internal fun initPageTitleAndBackgroundAnimation(fragment: ShowLoveHalfScreenFragment, pagFile: PAGFile) {
    run {
        // Each step fetches the binding anew and skips itself when the binding or view is null.
        ShowLoveHalfScreenFragment.getScreenBinding(fragment)?.pagAnimationViewBg?.setVisibility(PAGView.VISIBLE)
        ShowLoveHalfScreenFragment.getScreenBinding(fragment)?.pagAnimationViewBg?.setComposition(pagFile)
        // -1 repeats the animation endlessly
        ShowLoveHalfScreenFragment.getScreenBinding(fragment)?.pagAnimationViewBg?.setRepeatCount(-1)
        ShowLoveHalfScreenFragment.getScreenBinding(fragment)?.pagAnimationViewBg?.play()
    }
}
