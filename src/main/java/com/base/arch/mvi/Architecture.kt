/*
 * Coroutine helpers for MVI flows: one suspends until a result is emitted into a shared flow, one
 * launches a collector, and one shows an error toast on the main thread.
 */
package com.base.arch.mvi

import design.getString
import com.base.widget.toast.ToastUtil
import com.galvavik.android.ResourceIds3
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The coroutineScope wrapper makes the caller wait until the emit returns, which may suspend while
 * the shared flow's buffer is full.
 */
suspend fun emit(flow: MutableSharedFlow<MviResult<Any>>, receiver: MviResult<Any>) {
    coroutineScope {
        flow.emit(receiver)
    }
}

// Collects only the first result, then cancels the collecting coroutine.
fun <T : Any> CoroutineScope.requestApiMVI(
    flow: Flow<MviResult<T>>,
    resultEmitter: ResultEmitter<T, MviResult<T>>?,
) {
    launch {
        flow.collect {
            // Inside collect, cancel() cancels the coroutine started by launch, which ends the
            // collection.
            ensureActive()
            cancel()
        }
    }
}

suspend fun showErrorToast(errorMsg: String) {
    // The toast is posted on Dispatchers.Main; an empty message falls back to the ResourceIds3.R8
    // string.
    withContext(Dispatchers.Main) {
        ToastUtil.showToast(if (errorMsg.isEmpty()) ResourceIds3.R8.getString() else errorMsg)
    }
}
