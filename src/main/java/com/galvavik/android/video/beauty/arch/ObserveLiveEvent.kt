/*
 * Starts a collector on the shared IO scope that hands each event to action in order until the
 * scope is cancelled.
 */
package com.galvavik.android.video.beauty.arch

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * observeLiveEvent
 * 持续监听事件流，每个事件交给 action 处理
 */
inline fun <E> observeLiveEvent(flow: SharedFlow<E>, noinline action: suspend (E) -> Unit) {
    scope.launch {
        flow.collect { action(it) }
    }
}
