/*
 * Registers the view model with EventBusProxy on construction when shouldRegister allows it, and
 * unregisters it in onCleared. The AtomicBoolean makes each step happen at most once and
 * unregisters only what was registered.
 */
package app.viewmodel2

import androidx.lifecycle.ViewModel
import com.galvavik.android.sys.EventBusProxy
import java.util.concurrent.atomic.AtomicBoolean

abstract class RegisteredViewModel : ViewModel() {

    private val registered = AtomicBoolean(false)

    init {
        // This runs in the base constructor, so a subclass's shouldRegister override executes
        // before the subclass's own properties are initialized and must not depend on them.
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
        if (registered.compareAndSet(true, false)) {
            EventBusProxy.unregister(this)
        }
    }
}
