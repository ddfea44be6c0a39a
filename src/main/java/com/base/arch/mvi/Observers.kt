package com.base.arch.mvi

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Runs [action] on the main thread with the value that [prop] reads (a property or a lambda)
 * each time it changes in [flow]'s state, starting with the current one, until this owner is destroyed.
 */
fun <S, T> LifecycleOwner.observeUIState(
    flow: StateFlow<S>,
    prop: (S) -> T,
    action: suspend (T) -> Unit
) {
    collectUntilDestroyed(flow.map { prop(it) }.distinctUntilChanged(), action)
}

/**
 * Runs [action] on the main thread with [flow]'s state each time it changes, starting with the
 * current one, until this owner is destroyed.
 */
fun <S> LifecycleOwner.observeUIState(flow: StateFlow<S>, action: suspend (S) -> Unit) {
    collectUntilDestroyed(flow, action)
}

/**
 * Runs [action] on the main thread with each event of [flow] until this owner is destroyed.
 */
fun <T> LifecycleOwner.observeIEvent(flow: Flow<T>, action: suspend (T) -> Unit) {
    collectUntilDestroyed(flow, action)
}

private fun <T> LifecycleOwner.collectUntilDestroyed(flow: Flow<T>, action: suspend (T) -> Unit) {
    if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
    val job = CoroutineScope(Dispatchers.Main.immediate).launch {
        flow.collect { action(it) }
    }
    lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                job.cancel()
                source.lifecycle.removeObserver(this)
            }
        }
    })
}
