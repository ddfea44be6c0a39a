/*
 * Forwards a suspending event emission for a repository to MviRepoUtils.emitEvent, passing every
 * argument unchanged.
 */
package libx.arch.mvi

import kotlinx.coroutines.flow.MutableSharedFlow

internal suspend fun emitEventAsync(
    intent: BizRepo,
    flow: MutableSharedFlow<MviEvent>,
    value: MviEvent,
    printLog: Boolean
) {
    MviRepoUtils.emitEvent(intent, flow, value, printLog)
}
