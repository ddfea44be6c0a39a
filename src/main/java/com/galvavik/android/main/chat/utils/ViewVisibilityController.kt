/*
 * Shows or hides a view, optionally after a delay, and each call cancels any pending delayed
 * change so the latest call wins. It observes the owner's lifecycle and cancels its coroutine
 * scope on destroy.
 */
package com.galvavik.android.main.chat.utils

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ViewVisibilityController(
    private val view: View?,
    lifecycleOwner: LifecycleOwner
) : DefaultLifecycleObserver {

    // 协程作用域
    private val scope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())

    // 保存可见性任务，避免重复
    private var visibilityJob: Job? = null

    init {
        // Registering here is what lets onDestroy cancel pending delayed changes.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * 设置可见性，可选延迟（毫秒）
     */
    fun setVisible(visible: Boolean, delayMillis: Long = 0) {
        visibilityJob?.cancel()  // 取消之前的任务
        if (delayMillis > 0) {
            visibilityJob = scope.launch {
                delay(delayMillis)
                view?.visibility = if (visible) View.VISIBLE else View.GONE
            }
        } else {
            // Immediate changes still apply after onDestroy; only delayed ones stop, because
            // launches in the cancelled scope never run their body.
            view?.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // 销毁时取消所有协程
        scope.cancel()
    }
}
