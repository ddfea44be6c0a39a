package app.scope

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

object AppScope : CoroutineScope {
    private fun createContext(): CoroutineContext {
        // A failing child job does not cancel its siblings. Work started on the main thread runs
        // at once instead of being re-posted.
        return SupervisorJob() + Dispatchers.Main.immediate
    }

    override var coroutineContext: CoroutineContext = createContext()

    // Cancels every job of the current context and starts over with a fresh one.
    fun restart() {
        coroutineContext.cancel()
        // A cancelled context cannot start new jobs, so restart must replace it.
        coroutineContext = createContext()
    }
}
