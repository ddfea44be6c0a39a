/*
 * When run, starts a coroutine in the owner's lifecycle scope. The coroutine maps each state of
 * the flow to a Boolean through prop and passes each change to the fragment's loading display.
 */
package com.galvavik.android.login.ui.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.reflect.KProperty1

internal class ObserveUIStateRunnable<T>(
    private val owner: LifecycleOwner,
    private val flow: Flow<T>,
    private val prop: KProperty1<T, Boolean>,
    private val fragment: PhoneLoginVcodeFragment,
): Runnable {
    override fun run() {
        owner.lifecycleScope.launch {
            if (owner.lifecycleScope.isActive) {
                // Collection runs only while the owner is at least STARTED. It starts again from
                // the beginning each time the owner returns to STARTED.
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    flow.map {
                        prop.get(it)
                    }.distinctUntilChanged()
                        .collect(LoadingStateCollector(fragment))
                }
            }
        }
    }
}
