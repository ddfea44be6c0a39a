/*
 * When an animation ends, finishes a swap between two views: the hidden view is taken out of
 * layout and the shown view is made visible.
 */
package com.galvavik.android.room.level.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class AlternateViewSwapEndListener internal constructor(
    private val hiddenView: View,
    private val fragment: RoomLevelCenterFragment,
    private val shownView: View
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(anim: Animator) {
        hiddenView.visibility = View.GONE
        // The behind animator may be null, and then only the visibility swap happens; otherwise it
        // is started between the two visibility changes.
        RoomLevelCenterFragment.getBehindAnimator(fragment)?.start()
        shownView.visibility = View.VISIBLE
    }
}
