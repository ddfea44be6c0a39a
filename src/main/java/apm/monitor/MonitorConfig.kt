/*
 * Holds the switches that decide which monitors InsightMonitor starts, plus the optional CPU
 * sample config and page listener. Builder collects the values through chained calls, and build
 * copies them into a MonitorConfig whose properties are read-only. enableAllMonitor does not
 * replace the individual flags; InsightMonitor.start ORs it with each one, so a section runs when
 * either its own flag or enableAllMonitor is true.
 */
package apm.monitor

import cpu.CpuConfig

class MonitorConfig(
    val enableAllMonitor: Boolean,
    val enableBaseMonitor: Boolean,
    val enableCpuMonitor: Boolean,
    val cpuSampleConfig: CpuConfig?,
    val enableThreadMonitor: Boolean,
    val enableMemoryMonitor: Boolean,
    val enableBatteryMonitor: Boolean,
    val enableMediaMonitor: Boolean,
    val enableCdnMonitor: Boolean,
    val enableFileUsageMonitor: Boolean,
    val enablePageMonitor: Boolean,
    val pageMonitor : InsightMonitor.PageMonitorListener?
) {
    class Builder {
        /**
         * Every switch starts off and both objects start null, so build() on a fresh Builder
         * yields a config that turns on no monitoring section.
         */
        private var enableAll = false
        private var enableBase = false
        private var enableCpu = false
        private var cpuSampleConfig: CpuConfig? = null
        private var enableThread = false
        private var enableMemory = false
        private var enableBattery = false
        private var enableMedia = false
        private var enableCdn = false
        private var enableFileUsage = false
        private var enablePage = false
        private var pageMonitor: InsightMonitor.PageMonitorListener? = null

        fun enableAll(enable: Boolean): Builder {
            enableAll = enable
            return this
        }

        fun enableBase(enable: Boolean): Builder {
            enableBase = enable
            return this
        }

        /**
         * Each call also overwrites cpuSampleConfig, so a later enableCpu(true) without a config
         * resets an earlier one to null.
         */
        fun enableCpu(enable: Boolean, cpuSampleConfig: CpuConfig? = null): Builder {
            enableCpu = enable
            this.cpuSampleConfig = cpuSampleConfig
            return this
        }

        fun enableThread(enable: Boolean): Builder {
            enableThread = enable
            return this
        }

        fun enableMemory(enable: Boolean): Builder {
            enableMemory = enable
            return this
        }

        fun enableBattery(enable: Boolean): Builder {
            enableBattery = enable
            return this
        }

        fun enableMedia(enable: Boolean): Builder {
            enableMedia = enable
            return this
        }

        fun enableCdn(enable: Boolean): Builder {
            enableCdn = enable
            return this
        }

        fun enableFileUsage(enable: Boolean): Builder {
            enableFileUsage = enable
            return this
        }

        /**
         * Page monitoring runs only when enable is true and pageMonitor is non-null; passing true
         * with a null listener still turns nothing on.
         */
        fun enablePage(enable: Boolean, pageMonitor: InsightMonitor.PageMonitorListener?): Builder {
            enablePage = enable
            this.pageMonitor = pageMonitor
            return this
        }

        fun build(): MonitorConfig {
            return MonitorConfig(
                enableAll,
                enableBase,
                enableCpu,
                cpuSampleConfig,
                enableThread,
                enableMemory,
                enableBattery,
                enableMedia,
                enableCdn,
                enableFileUsage,
                enablePage,
                pageMonitor
            )
        }
    }
}
