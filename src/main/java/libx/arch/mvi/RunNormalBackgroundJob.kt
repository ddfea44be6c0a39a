/*
 * Runs the block with the given scope only while the repository is active; otherwise it logs the
 * key and skips it.
 */
package libx.arch.mvi

import kotlinx.coroutines.CoroutineScope
import mvi.MviLogger

/**
 * 当[BizRepo]的状态为未工作时，将不会执行任务
 */
internal suspend fun runNormalBackgroundJob(
    intent: BizRepo,
    scope: CoroutineScope,
    block: suspend (scope: CoroutineScope) -> Unit,
) {
    if (intent.isActive) {
        block.invoke(scope)
    } else {
        MviLogger.log("${intent.key}处于未工作状态，后台任务执行失败")
    }
}
