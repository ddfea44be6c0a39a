package com.galvavik.android.rank.viewmodel

import androidx.lifecycle.ViewModel
import com.galvavik.android.sys.EventBusProxy
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Abstract base class for ViewModels that optionally register with [EventBusProxy].
 *
 * Subclasses override [shouldRegister] to opt into registration.
 */
abstract class TrackedViewModel : ViewModel() {

    /**
     * Must stay declared above init, since initializers run in order and init reads it.
     */
    private val registered = AtomicBoolean(false)

    init {
        // Runs before subclass fields are set, so a shouldRegister override must not read subclass
        // state.
        registerIfEnabled()
    }

    private fun registerIfEnabled() {
        if (shouldRegister() && registered.compareAndSet(false, true)) {
            EventBusProxy.register(this)
        }
    }

    /**
     * Whether this ViewModel should register with [EventBusProxy].
     *
     * Default: `false`.
     */
    protected open fun shouldRegister(): Boolean = false

    override fun onCleared() {
        super.onCleared()
        // Only unregister if previously registered
        if (registered.compareAndSet(true, false)) {
            EventBusProxy.unregister(this)
        }
    }
}
