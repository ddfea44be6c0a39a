/*
 * Runnable entry point of the loading chain: Starter launches Observer, Observer runs Job, and Job
 * collects PropertyFlow through MappingCollector into LoadingStateCollector.
 */
package com.galvavik.android.room.rocket.dialog

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlin.reflect.KProperty1

class LoadingStateStarter <T> constructor(
    private val owner: LifecycleOwner,
    private val flow: Flow<T>,
    val prop: KProperty1<T, Boolean>,
    private val dialog: BrideDorDialog
) : Runnable {

    override fun run() {
        // launch returns at once, so run does not wait, and each call to run starts another
        // independent observer coroutine.
        owner.lifecycleScope.launch() simpleName@ {
            LoadingStateObserver(
                owner,
                flow,
                prop,
                dialog
            ).run()
        }
    }
}
