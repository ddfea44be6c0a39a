/*
 * Runs the block with the given scope directly, with no repository state check.
 */
package libx.arch.mvi

import kotlinx.coroutines.CoroutineScope

/**
 * 任何情况下都可以执行
 */
internal suspend fun runGlobalBackgroundJob(
    scope: CoroutineScope,
    block: suspend (scope: CoroutineScope) -> Unit
) {
    block.invoke(scope)
}
