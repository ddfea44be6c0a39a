package libx.live.service.global

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * 流声音Emit操作工具类
 */
class StreamVoice(val originStreamID: String, val voiceFlow: MutableStateFlow<Float>)
