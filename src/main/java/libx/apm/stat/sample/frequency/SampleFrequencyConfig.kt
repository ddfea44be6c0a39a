package libx.apm.stat.sample.frequency

/**
 * 采样频率配置
 *
 * @param enable 总开关：关闭时不上报任何事件
 * @param userEnable 用户采样：本用户是否上报
 * @param eventFrequencyPercent 事件采样：每个事件被保留的百分比
 * @param userAndEventEnable 用户+事件采样：本用户是否参与
 * @param userAndEventFrequencyPercent 用户+事件采样：参与用户的事件保留百分比
 */
data class SampleFrequencyConfig(
    val enable: Boolean,
    val userEnable: Boolean,
    val eventFrequencyPercent: Int,
    val userAndEventEnable: Boolean,
    val userAndEventFrequencyPercent: Int,
)
