/*
 * Queues log entries and writes them on an IO coroutine. newLogInfo registers an entry, and
 * emitLog marks it finished and pushes it into a shared flow. The collector started by
 * initLibxLogger hands each value to doWork, which removes the entry from the queue and writes it.
 * initLibxLogger must run before emitLog, because a shared flow without subscribers delivers an
 * emission to no one, and the entry then stays queued.
 */
package libx.logger.core.runtime

import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import libx.logger.core.LibxLogger

private val scope = CoroutineScope(Dispatchers.IO)
private val logQueue = ConcurrentLinkedQueue<LibxLogRuntimeInfo>()
private val logFlow = MutableSharedFlow<LibxLogRuntimeInfo>()

@PublishedApi
internal fun newLogInfo(): LibxLogRuntimeInfo {
    val currentTimeMillis = System.currentTimeMillis()
    val logInfo = LibxLogRuntimeInfo(
        startTimestamp = currentTimeMillis,
        endTimestamp = currentTimeMillis,
    )
    // Entries are queued in creation order; doWork removes each entry it writes.
    logQueue.add(logInfo)
    return logInfo
}

internal suspend fun processLog(logInfo: LibxLogRuntimeInfo) {
    doWork(logInfo)
}

private suspend fun doWork(targetLogInfo: LibxLogRuntimeInfo?) {
    val logInfo = targetLogInfo ?: logQueue.peek()
    if (logInfo != null && logInfo.isLoadFinished() && logInfo === targetLogInfo) {
        // remove returns false once the entry is gone, so emitting the same entry twice writes it
        // only once.
        if (logQueue.remove(logInfo)) {
            logInfo.setEndTimestamp(System.currentTimeMillis())
            val logContent = "LibxLoggerBody=>${logInfo.getLogContent()}"
            if (logInfo.getLogBody()?.isDebug() == true) {
                LibxLogger.debug(logContent)
            } else if (logInfo.getLogBody()?.isLogE() == true) {
                LibxLogger.logInfo(logContent)
            } else LibxLogger.d(logContent)
        }
        doWork(null)
    }
}

@PublishedApi
internal suspend fun emitLog(logInfo: LibxLogRuntimeInfo) {
    logInfo.setLoadFinished(true)
    logFlow.emit(logInfo)
}

internal fun initLibxLogger() {
    scope.launch {
        logFlow.collect(RuntimeLogCollector)
    }
}
