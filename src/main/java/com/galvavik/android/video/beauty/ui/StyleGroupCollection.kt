/*
 * Observes one style of a source flow while the owner is at least STARTED. Each value is mapped
 * through prop, consecutive equal styles are skipped, and StyleGroupCollector applies each new
 * style to the style views.
 */
package com.galvavik.android.video.beauty.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.galvavik.android.databinding.LayoutLiveBeautyStBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.isActive
import app.beauty.model.StyleEntity
import kotlin.reflect.KProperty1

suspend fun <T> observeStyleGroup(
    owner: LifecycleOwner,
    flow: Flow<T>,
    prop: KProperty1<T, StyleEntity?>,
    binding: LayoutLiveBeautyStBinding,
    panel: LiveBeautyPanel
) {
    // Nothing to observe once the owner's lifecycle scope has been cancelled
    if (!owner.lifecycleScope.isActive) return
    // Returns only when the owner is destroyed. Dropping below STARTED cancels collection and
    // returning restarts it, so the latest style is reapplied.
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        StyleGroupFlow(
            flow,
            prop
        ).distinctUntilChanged().collect(StyleGroupCollector(binding, panel))
    }
}
