/*
 * Base ViewModel that registers itself with EventBusProxy at construction when
 * shouldAutoRegister() returns true, and unregisters in onCleared. An atomic flag makes sure
 * registration happens at most once and that unregister only runs after a successful register.
 */
package com.galvavik.android.commercialization.bag.viewmodel

import androidx.lifecycle.ViewModel
import com.galvavik.android.sys.EventBusProxy
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 文件：com.galvavik.android.commercialization.bag.viewmodel.AutoRegisterViewModel.kt
 * 说明：自动注册到 EventBusProxy 的 ViewModel 基类。
 *
 * - 构造时若处于激活状态（shouldAutoRegister() == true）则自动注册。
 * - 清理时自动取消注册。
 */
abstract class AutoRegisterViewModel : ViewModel() {

    private val registered = AtomicBoolean(false)

    /**
     * This runs inside the base constructor, before any subclass properties are initialized, so an
     * override of shouldAutoRegister() must not read them.
     */
    init {
        tryRegister()
    }

    private fun tryRegister() {
        if (shouldAutoRegister() && registered.compareAndSet(false, true)) {
            EventBusProxy.register(this)
        }
    }

    /**
     * 子类可重写用于控制是否在构造时自动注册，默认不注册。
     */
    protected open fun shouldAutoRegister(): Boolean = false

    override fun onCleared() {
        super.onCleared()
        if (registered.compareAndSet(true, false)) {
            EventBusProxy.unregister(this)
        }
    }
}
