/*
 * Shared coroutine scope that runs database work on one background thread, so only one block
 * executes at a time. The supervisor job keeps one failing task from cancelling the others, and
 * reset swaps in a new job.
 */
package com.galvavik.android.main.chat.db

import java.util.concurrent.Executors
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

object DBScope : CoroutineScope {
    private val dispatcher: ExecutorCoroutineDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    private var context: CoroutineContext = createContext()

    private fun createContext(): CoroutineContext {
        return SupervisorJob() + dispatcher
    }

    override var coroutineContext: CoroutineContext
        get() = context
        set(value) {
            context = value
        }

    // Cancels all running database work and starts over with a fresh job on the same thread.
    fun reset() {
        coroutineContext.cancel()
        coroutineContext = createContext()
    }

    fun launchDB(block: suspend CoroutineScope.() -> Unit) {
        // Because of SupervisorJob, an exception thrown by block does not cancel sibling tasks.
        launch {
            block()
        }
    }
}
