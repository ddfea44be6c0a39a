/*
 * Base ViewModel that subscribes itself to the event bus during construction when a subclass opts
 * in, and unsubscribes when cleared. The atomic flag links the two steps, so an instance registers
 * at most once and unregisters only if it registered.
 */
package com.galvavik.android.room.talrilix.viewmodel

import androidx.lifecycle.ViewModel
import com.galvavik.android.sys.EventBusProxy
import java.util.concurrent.atomic.AtomicBoolean

/**
 * a viewmodel that provides a default implementation of eventbus register operation
 */
abstract class BaseEventViewModel : ViewModel() {

    private val registered = AtomicBoolean(false)

    init {
        registerEventBus()
    }

    private fun registerEventBus() {
        if (shouldRegisterEventBus()) {
            if (registered.compareAndSet(false, true)) {
                EventBusProxy.register(this)
            }
        }
    }

    /**
     * This runs from the base init before subclass properties are initialized, so an override must
     * not depend on them.
     */
    protected open fun shouldRegisterEventBus(): Boolean {
        return false
    }

    override fun onCleared() {
        super.onCleared()
        if (registered.compareAndSet(true, false)) {
            EventBusProxy.unregister(this)
        }
    }
}
