/*
 * Builds one sampler per TYPE_ constant, each given the same filter callback, and returns them in
 * a map keyed by that constant. Each sampler answers reservedAfterFilter from the config it holds,
 * and updateConfig replaces that config. The all-events sampler keeps no config and always answers
 * true.
 */
package libx.apm.stat.sample.frequency

import java.util.concurrent.ThreadLocalRandom
import libx.apm.stat.sample.frequency.impl.BaseSampleFrequency
import libx.apm.stat.sample.frequency.service.OnSampleFilterCallback

/**
 * 创建各采样类型的采样器：
 * [TYPE_ALL] 全量，[TYPE_USER] 按用户，[TYPE_EVENT] 按事件百分比，[TYPE_USER_AND_EVENT] 按用户且按事件百分比
 */
class SampleFrequencyFactory(
    private val config: SampleFrequencyConfig,
    private val callback: OnSampleFilterCallback,
) {

    fun createSampleFrequencyMap(): Map<Int, ISampleFrequency> = mapOf(
        TYPE_ALL to AllSampleFrequency(),
        TYPE_USER to UserSampleFrequency(config),
        TYPE_EVENT to EventSampleFrequency(config),
        TYPE_USER_AND_EVENT to UserAndEventSampleFrequency(config),
    ).onEach { it.value.setOnSampleFilterCallback(callback) }

    private class AllSampleFrequency : BaseSampleFrequency() {
        override fun reservedAfterFilter(): Boolean = true
        override fun updateConfig(config: SampleFrequencyConfig) {}
    }

    private class UserSampleFrequency(private var config: SampleFrequencyConfig) : BaseSampleFrequency() {
        /**
         * Kept or dropped by the config alone, with no draw, so every event gets the same answer
         * until updateConfig.
         */
        override fun reservedAfterFilter(): Boolean = config.userEnable
        override fun updateConfig(config: SampleFrequencyConfig) {
            this.config = config
        }
    }

    private class EventSampleFrequency(
        private var config: SampleFrequencyConfig,
    ) : BaseSampleFrequency() {
        /**
         * With percent 30, draws 0 to 29 keep the event and 30 to 99 drop it, about 30 in 100. A
         * percent of 0 keeps none, and 100 or more keeps all.
         */
        override fun reservedAfterFilter(): Boolean = percentDraw() < config.eventFrequencyPercent
        override fun updateConfig(config: SampleFrequencyConfig) {
            this.config = config
        }
    }

    private class UserAndEventSampleFrequency(
        private var config: SampleFrequencyConfig,
    ) : BaseSampleFrequency() {
        /**
         * && skips the draw when userAndEventEnable is false, and such a user keeps nothing
         * whatever the percent.
         */
        override fun reservedAfterFilter(): Boolean =
            config.userAndEventEnable && percentDraw() < config.userAndEventFrequencyPercent

        override fun updateConfig(config: SampleFrequencyConfig) {
            this.config = config
        }
    }

    companion object {
        /** 0..99, evenly: an event is kept when this is below its percent. */
        private fun percentDraw(): Int = ThreadLocalRandom.current().nextInt(100)

        const val TYPE_ALL = 0
        const val TYPE_USER = 1
        const val TYPE_EVENT = 2
        const val TYPE_USER_AND_EVENT = 3
    }
}
