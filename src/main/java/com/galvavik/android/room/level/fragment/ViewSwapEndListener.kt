/*
 * Completes a two-view swap when an animation ends: one view becomes GONE, the fragment's behind
 * animator starts if present, then the other view becomes VISIBLE.
 */
package com.galvavik.android.room.level.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class ViewSwapEndListener internal constructor(
    private val hiddenView: View,
    private val fragment: RoomLevelCenterFragment,
    private val shownView: View
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(anim: Animator) {
        hiddenView.visibility = View.GONE
        // A null behind animator is skipped, so the visibility swap still completes.
        RoomLevelCenterFragment.getBehindAnimator(fragment)?.start()
        shownView.visibility = View.VISIBLE
    }
}
