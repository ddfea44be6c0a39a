package libx.apm.stat.sample.frequency

import libx.android.common.JsonBuilder
import libx.apm.stat.sample.frequency.service.OnSampleFilterCallback

/**
 * 采样频率接口
 */
interface ISampleFrequency {
    // 监听统计事件
    fun onEvent(key: String?, eventInfoJsonBuilder: JsonBuilder?)
    // 监听回调事件
    fun setOnSampleFilterCallback(callback: OnSampleFilterCallback)
    // 当前采样频率配置更新
    fun updateConfig(config: SampleFrequencyConfig)
}
