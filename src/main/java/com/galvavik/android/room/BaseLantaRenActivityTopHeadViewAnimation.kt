/*
 * Hides the couple-success animation view after 2.3 seconds, on the calling coroutine.
 */
package com.galvavik.android.room

import android.view.View
import com.galvavik.android.databinding.GalvavikActivityLantaRenBinding
import kotlinx.coroutines.delay

suspend fun hideCoupleSuccessAnimationAfterDelay(binding: GalvavikActivityLantaRenBinding) {
    delay(2300)
    binding.coupleSuccessAnimationView.visibility = View.GONE
}
