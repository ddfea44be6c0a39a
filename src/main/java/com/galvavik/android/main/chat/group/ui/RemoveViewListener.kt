/*
 * Removes an effect view from its layout and drops its AnimatorSet from the activity's
 * effectAnimators once the animation ends or is cancelled. Both callbacks run the same cleanup, so
 * a cancelled animation leaves no view behind either.
 */
package com.galvavik.android.main.chat.group.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import libx.android.design.core.featuring.LibxFrameLayout
import libx.android.image.fresco.widget.LibxFrescoImageView

class RemoveViewListener(
	private val layout: LibxFrameLayout,
	private val view: LibxFrescoImageView,
	private val activity: GroupChatActivity,
	private val animatorSet: AnimatorSet
) : AnimatorListenerAdapter() {
	override fun onAnimationCancel(animation: Animator) {
		layout.removeView(view)
		activity.effectAnimators.remove(animatorSet)
	}

	override fun onAnimationEnd(animation: Animator) {
		layout.removeView(view)
		activity.effectAnimators.remove(animatorSet)
	}
}
