/*
 * A ViewModel that is also a BizRepo, with its active state kept in an atomic flag. activate and
 * deactivate flip the flag by compare-and-set. Repeated calls therefore register with or
 * unregister from BizRepoRegistry only once per state change, and then run the matching hook.
 * onCleared deactivates first, so a cleared ViewModel is unregistered from the registry.
 */
package app.mvi

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import java.util.concurrent.atomic.AtomicBoolean
import libx.arch.mvi.BizRepo

abstract class BaseMviViewModel(savedStateHandle: SavedStateHandle) : ViewModel(), BizRepo {
    private val activeFlag = AtomicBoolean(false)

    override fun onActivated() {
        super<BizRepo>.onActivated()
    }

    override fun onDeactivated() {
        super<BizRepo>.onDeactivated()
    }

    override fun onUnregistered() {
        super<BizRepo>.onUnregistered()
    }

    final override fun activate() {
        if (activeFlag.compareAndSet(false, true)) {
            BizRepoRegistry.register(getRepoName(), this)
            onActivated()
        }
    }

    final override fun deactivate() {
        if (activeFlag.compareAndSet(true, false)) {
            BizRepoRegistry.unregister(getRepoName(), this)
            onDeactivated()
        }
    }

    override fun isActive(): Boolean {
        return activeFlag.get()
    }

    override fun onCleared() {
        deactivate()
        super.onCleared()
    }

}
