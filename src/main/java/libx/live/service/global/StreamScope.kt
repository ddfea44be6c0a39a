package libx.live.service.global

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * 声音波动流协程管理器
 */
internal val streamScope = CoroutineScope(Dispatchers.Default)
