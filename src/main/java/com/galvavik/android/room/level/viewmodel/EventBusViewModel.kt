/*
 * Registers the view model with EventBusProxy at construction only when a subclass's
 * shouldRegister returns true, and unregisters it on clear.
 */
package com.galvavik.android.room.level.viewmodel

import androidx.lifecycle.ViewModel
import com.galvavik.android.sys.EventBusProxy
import java.util.concurrent.atomic.AtomicBoolean

abstract class EventBusViewModel : ViewModel() {

    private val registered = AtomicBoolean(false)

    init {
        registerIfNeeded()
    }

    private fun registerIfNeeded() {
        if (shouldRegister() && registered.compareAndSet(false, true)) {
            EventBusProxy.register(this)
        }
    }

    protected open fun shouldRegister(): Boolean = false

    override fun onCleared() {
        super.onCleared()
        // Unregistering happens only if registration ran, and the atomic flag lets it happen at
        // most once.
        if (registered.compareAndSet(true, false)) {
            EventBusProxy.unregister(this)
        }
    }
}
