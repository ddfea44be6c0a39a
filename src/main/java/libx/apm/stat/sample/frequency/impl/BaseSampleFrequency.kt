/*
 * Adapts ISampleFrequency so a subclass only decides whether each event is kept. onEvent asks
 * reservedAfterFilter once per event and passes kept events, unchanged, to the registered
 * callback.
 */
package libx.apm.stat.sample.frequency.impl

import libx.android.common.JsonBuilder
import libx.apm.stat.sample.frequency.ISampleFrequency
import libx.apm.stat.sample.frequency.service.OnSampleFilterCallback

/**
 * 采样频率基类
 * 抽象类似于一个适配器，用来添加统一的回调事件
 */
abstract class BaseSampleFrequency : ISampleFrequency {
    var sampleFilterCallback: OnSampleFilterCallback? = null

    override fun onEvent(key: String?, eventInfoJsonBuilder: JsonBuilder?) {
        // Until a callback is set, kept events are dropped silently.
        if (reservedAfterFilter()) {
            // 过滤后保留下来的事件
            sampleFilterCallback?.onFilteredEvent(key, eventInfoJsonBuilder)
        }
    }

    override fun setOnSampleFilterCallback(callback: OnSampleFilterCallback) {
        this.sampleFilterCallback = callback
    }

    abstract fun reservedAfterFilter(): Boolean
}
