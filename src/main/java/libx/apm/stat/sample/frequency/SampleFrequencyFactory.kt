package libx.apm.stat.sample.frequency

import kotlin.random.Random
import libx.apm.stat.sample.frequency.impl.BaseSampleFrequency
import libx.apm.stat.sample.frequency.service.OnSampleFilterCallback

/**
 * 创建各采样类型的采样器：
 * [TYPE_ALL] 全量，[TYPE_USER] 按用户，[TYPE_EVENT] 按事件百分比，[TYPE_USER_AND_EVENT] 按用户且按事件百分比
 */
class SampleFrequencyFactory(
    private val config: SampleFrequencyConfig,
    private val callback: OnSampleFilterCallback,
    private val random: Random = Random.Default,
) {

    fun createSampleFrequencyMap(): Map<Int, ISampleFrequency> = mapOf(
        TYPE_ALL to AllSampleFrequency(),
        TYPE_USER to UserSampleFrequency(config),
        TYPE_EVENT to EventSampleFrequency(config, random),
        TYPE_USER_AND_EVENT to UserAndEventSampleFrequency(config, random),
    ).onEach { it.value.setOnSampleFilterCallback(callback) }

    private class AllSampleFrequency : BaseSampleFrequency() {
        override fun reservedAfterFilter(): Boolean = true
        override fun updateConfig(config: SampleFrequencyConfig) {}
    }

    private class UserSampleFrequency(private var config: SampleFrequencyConfig) : BaseSampleFrequency() {
        override fun reservedAfterFilter(): Boolean = config.userEnable
        override fun updateConfig(config: SampleFrequencyConfig) {
            this.config = config
        }
    }

    private class EventSampleFrequency(
        private var config: SampleFrequencyConfig,
        private val random: Random,
    ) : BaseSampleFrequency() {
        override fun reservedAfterFilter(): Boolean = random.nextInt(100) < config.eventFrequencyPercent
        override fun updateConfig(config: SampleFrequencyConfig) {
            this.config = config
        }
    }

    private class UserAndEventSampleFrequency(
        private var config: SampleFrequencyConfig,
        private val random: Random,
    ) : BaseSampleFrequency() {
        override fun reservedAfterFilter(): Boolean =
            config.userAndEventEnable && random.nextInt(100) < config.userAndEventFrequencyPercent

        override fun updateConfig(config: SampleFrequencyConfig) {
            this.config = config
        }
    }

    companion object {
        const val TYPE_ALL = 0
        const val TYPE_USER = 1
        const val TYPE_EVENT = 2
        const val TYPE_USER_AND_EVENT = 3
    }
}
