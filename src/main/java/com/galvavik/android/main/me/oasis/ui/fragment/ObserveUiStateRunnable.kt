/*
 * When run, this launches a coroutine in the owner's lifecycle scope. The coroutine reads a
 * Boolean from each state the flow emits, using the given property, and passes changes to the
 * fragment's updateLoading.
 */
package com.galvavik.android.main.me.oasis.ui.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlin.reflect.KProperty1
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class ObserveUiStateRunnable(private val owner: LifecycleOwner, private val flow: Flow<Any?>, private val prop: KProperty1<Any?, Boolean>, private val fragment: OasisMemberFragment) : Runnable {
    override fun run() {
        owner.lifecycleScope.launch {
            if (owner.lifecycleScope.isActive) {
                // Collects the selected state field while the owner is at least STARTED
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // distinctUntilChanged drops repeated values, so the emissions true, true,
                    // false reach updateLoading as true, false. Each restart on reaching STARTED
                    // collects again and delivers the current value once more.
                    flow.map { prop.get(it) }
                        .distinctUntilChanged()
                        .collect { fragment.updateLoading(it) }
                }
            }
        }
    }
}
