/*
 * Computes a UI state on the IO scope and writes it into the given MutableStateFlow, with one
 * write at a time per repository object.
 */
package com.galvavik.android.video.beauty.arch

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import uistate.LiveUiStateRepo

/**
 * emitUIStateAsync
 * 手动发送UiState数据-异步方式 【仅仅只是手动触发UiState的更新】
 */
inline fun <S> LiveUiStateRepo.emitUIStateAsync(flow: MutableStateFlow<S>, noinline action: LiveUiStateRepo.() -> S) {
    scope.launch {
        // 以仓库对象加锁，保证状态计算与写入的原子性
        synchronized(this@emitUIStateAsync) {
            // StateFlow emits nothing when the new value equals the current one.
            flow.value = action(this@emitUIStateAsync)
        }
    }
}
