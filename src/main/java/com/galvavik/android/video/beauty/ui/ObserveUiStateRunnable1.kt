/*
 * When run, starts a coroutine in the fragment's lifecycle owner scope. Each time the owner
 * reaches STARTED, it builds ObservedFilterFlow1 from flow and prop, drops repeats, and collects
 * it into a FilterVisibilityCollector1 given the binding and panel.
 */
package com.galvavik.android.video.beauty.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.beauty.model.FilterEntity
import com.galvavik.android.databinding.LayoutLiveBeautyStBinding
import com.galvavik.android.video.beauty.fragment.BeautyFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.reflect.KProperty1

class ObserveUiStateRunnable1(
    private val beautyFragment: BeautyFragment,
    private val flow: Flow<FilterEntity>,
    private val prop: KProperty1<FilterEntity,FilterEntity?>,
    private val binding: LayoutLiveBeautyStBinding,
    private val panel: LiveBeautyPanel,
) : Runnable {

    override fun run() {
        // If the fragment has no lifecycle owner, the call returns and nothing is observed.
        val owner = beautyFragment.lifecycleOwner ?: return
        owner.lifecycleScope.launch {
            if (owner.lifecycleScope.isActive) {
                // 在Activity进入STARTED状态时执行，在Activity进入STOPPED状态时取消
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        // Equal values in a row are dropped, so the collector only sees changes.
                        ObservedFilterFlow1(flow,prop).distinctUntilChanged()
                            .collect(FilterVisibilityCollector1(binding, panel))
            }
        }
    }
}
}
