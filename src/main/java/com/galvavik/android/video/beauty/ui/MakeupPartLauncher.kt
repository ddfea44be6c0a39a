/*
 * A Runnable that starts makeup-part observation in the lifecycle scope of the fragment's current
 * lifecycle owner.
 */
package com.galvavik.android.video.beauty.ui

import androidx.lifecycle.lifecycleScope
import com.galvavik.android.databinding.LayoutLiveBeautyStBinding
import com.galvavik.android.video.beauty.fragment.BeautyFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import app.beauty.model.PartialMakeUpEntity
import kotlin.reflect.KProperty1

class MakeupPartLauncher<T>(
    private val fragment: BeautyFragment,
    private val flow: Flow<T>,
    private val prop: KProperty1<T, PartialMakeUpEntity?>,
    private val binding: LayoutLiveBeautyStBinding,
    private val panel: LiveBeautyPanel
) : Runnable {

    override fun run() {
        // With no lifecycle owner at run time, nothing is launched and the call returns quietly.
        val owner = fragment.lifecycleOwner ?: return
        // Each run launches a new coroutine. Two runs give two observers updating the same views.
        owner.lifecycleScope.launch {
            observeMakeupPart(owner, flow, prop, binding, panel)
        }
    }
}
