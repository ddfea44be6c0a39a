/*
 * Launches block as a child of the receiver scope, so cancelling that scope also cancels the
 * block.
 */
package com.galvavik.android.video.beauty.arch

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * runLiveBackgroundJob
 * 后台Live任务触发
 */
inline fun CoroutineScope.runLiveBackgroundJob(noinline block: suspend CoroutineScope.() -> Unit) {
    launch {
        block.invoke(this)
    }
}
