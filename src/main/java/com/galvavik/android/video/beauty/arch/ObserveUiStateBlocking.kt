/*
 * Ties a UI observer to a lifecycle. While the owner is at least STARTED, it maps each state to
 * one property and calls action only when that property changes.
 */
package com.galvavik.android.video.beauty.arch

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlin.reflect.KProperty1
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * observeUIStateBlocking
 * UI层的阻塞观察者
 */
inline fun <S, T> observeUIStateBlocking(
    lifecycleOwner: LifecycleOwner,
    flow: StateFlow<S>,
    prop: KProperty1<S, T>,
    noinline action: suspend (T) -> Unit
) {
    lifecycleOwner.lifecycleScope.launch {
        if(lifecycleOwner.lifecycleScope.isActive) {
            // Collection is cancelled on stop and restarted on start, so action runs again with
            // the current value after each restart.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow
                    .map { // 转换成其中一个 prop
                        prop.get(it)
                    }
                    .distinctUntilChanged()
                    .collect {
                        action(it)
                    }
            }
        }
    }
}
