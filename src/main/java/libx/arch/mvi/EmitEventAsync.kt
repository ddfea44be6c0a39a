package libx.arch.mvi

import kotlinx.coroutines.flow.b0_2

/**
 * Only forwards to MviRepoUtils.emitEvent; printLog is passed through unchanged.
 */
internal suspend fun emitEventAsync(
    intent: BizRepo,
    flow: b0_2<MviEvent>,
    value: MviEvent,
    printLog: Boolean
) {
    MviRepoUtils.emitEvent(intent, flow, value, printLog)
}
