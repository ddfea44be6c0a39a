/*
 * Launches, in the fragment's lifecycle-owner scope, a coroutine that hands the state flow, one
 * chosen property, the binding and the panel to collectBeautyState. The collection runs only while
 * the owner is at least STARTED and restarts whenever it comes back to that state.
 */
package com.galvavik.android.video.beauty.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.galvavik.android.databinding.LayoutLiveBeautyStBinding
import com.galvavik.android.video.beauty.fragment.BeautyFragment
import app.sticker.BeautyPanelViewState
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow
import kotlin.reflect.KProperty1

class ObserveUIStateRunnable(
    private val fragment: BeautyFragment,
    private val flow: StateFlow<BeautyPanelViewState>,
    private val prop: KProperty1<BeautyPanelViewState, @UnsafeVariance Any?>,
    private val binding: LayoutLiveBeautyStBinding,
    private val panel: LiveBeautyPanel,
): Runnable {
    override fun run() {
        // If the fragment has no lifecycle owner yet, the call returns without launching anything.
        val lifecycleOwner = fragment.lifecycleOwner ?: return
        lifecycleOwner.lifecycleScope.launch {
            // Only start collecting while the owner's lifecycle scope has not been cancelled
            if (lifecycleOwner.lifecycleScope.isActive) {
                // Suspends until the owner is destroyed, cancelling the block when the owner drops
                // below STARTED and starting it again each time STARTED is reached.
                lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    collectBeautyState(
                        stateFlow = flow,
                        prop = prop,
                        binding = binding,
                        panel = panel
                    )
                }
            }
        }
    }
}
