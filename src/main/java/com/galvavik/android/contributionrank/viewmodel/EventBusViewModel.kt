/*
 * Base view model that joins the event bus when a subclass's shouldRegister returns true and
 * leaves it in onCleared, with an atomic flag pairing the two calls.
 */
package com.galvavik.android.contributionrank.viewmodel

import androidx.lifecycle.ViewModel
import com.galvavik.android.sys.EventBusProxy
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 带EventBus的ViewModel。默认不注册到EventBus。
 */
abstract class EventBusViewModel : ViewModel() {
    private val registered = AtomicBoolean(false)

    init {
        registerBus()
    }

    private fun registerBus() {
        if (shouldRegister() && registered.compareAndSet(false, true)) {
            EventBusProxy.register(this)
        }
    }

    /**
     * Runs during base construction, before subclass properties are initialized.
     */
    protected open fun shouldRegister(): Boolean = false

    override fun onCleared() {
        super.onCleared()
        if (registered.compareAndSet(true, false)) {
            EventBusProxy.unregister(this)
        }
    }
}
