package live.record

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Tells the listeners each time the live SDK's media recorder reports a recording or its status.
 */
object MediaRecordEvents {
    private val events = MutableSharedFlow<Unit>(extraBufferCapacity = 16)

    val recordEvents: SharedFlow<Unit> = events.asSharedFlow()

    fun onRecordEvent() {
        events.tryEmit(Unit)
    }
}
