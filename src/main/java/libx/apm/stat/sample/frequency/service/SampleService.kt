/*
 * Routes statistic events by integer type to per-type sampling strategies built by
 * SampleFrequencyFactory. Events that pass sampling reach the subclass through onRealEvent.
 * Assigning config pushes the new value to every strategy in the map.
 */
package libx.apm.stat.sample.frequency.service

import libx.android.common.JsonBuilder
import libx.apm.stat.sample.frequency.ISampleFrequency
import libx.apm.stat.sample.frequency.SampleFrequencyConfig
import libx.apm.stat.sample.frequency.SampleFrequencyFactory

internal abstract class SampleService(config: SampleFrequencyConfig) {
    var config: SampleFrequencyConfig = config
        set(value) {
            // The constructor's property initialiser does not run this setter, so sampleMap is
            // already built whenever it runs.
            field = value
            sampleMap.forEach { entry ->
                entry.value.updateConfig(value)
            }
        }
    private val sampleMap: Map<Int, ISampleFrequency> = SampleFrequencyFactory(config, object : OnSampleFilterCallback {
        override fun onFilteredEvent(key: String?, eventInfoJsonBuilder: JsonBuilder?) {
            onRealEvent(key, eventInfoJsonBuilder)
        }
    }).createSampleFrequencyMap()

    /**
     * 统计事件接入
     */
    fun onEvent(type: Int = -1, key: String?, eventInfoJsonBuilder: JsonBuilder?) {
        if (!config.enable) {
            return
        }
        // A type with no entry in the map, including the default -1 unless the factory maps it,
        // drops the event silently.
        sampleMap[type]?.onEvent(key, eventInfoJsonBuilder)
    }

    /**
     * 过滤后的真实事件触发
     */
    protected abstract fun onRealEvent(key: String?, eventInfoJsonBuilder: JsonBuilder?)
}
