/*
 * Forwards each value collected from the runtime's log flow to processLog.
 */
package libx.logger.core.runtime

import kotlinx.coroutines.flow.FlowCollector

internal object RuntimeLogCollector : FlowCollector<LibxLogRuntimeInfo> {

    override suspend fun emit(value: LibxLogRuntimeInfo) {
        processLog(value)
    }
}
