/*
 * Implements the statistics source with a shared instance from getOrCreate; start asks the
 * collector for a full sample, and snapshot reports only CPU hardware text.
 */
package app.assist.stat

import apm.monitor.AppContextHolder
import app.cpu.monitor.CpuStatCollector
import libx.apm.insight.util.CpuUtils

class AssistStatImpl(
    assistConfig: AssistConfig? = null
) : AssistStat {

    companion object {
        private var instance: AssistStatImpl? = null

        public fun getOrCreate(): AssistStatImpl {
            // The second null check inside the lock stops two callers that both saw null outside
            // it from each building an instance.
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = AssistStatImpl()
                    }
                }
            }
            return instance as AssistStatImpl
        }
    }

    private val context = AppContextHolder.getContext()
    override val assistConfig: AssistConfig = assistConfig ?: AssistConfig.getDefault()
    /**
     * Initializers run in declaration order, so context and assistConfig are already set when this
     * object is handed to the collector.
     */
    override val monitor = CpuStatCollector(context, this)

    override fun start() {
        monitor.sampleAll()
    }

    override fun stop(): AssistStat = apply { monitor.start() }

    override fun snapshot(): AssistStat.BaseStat {
        val stat = AssistStat.BaseStat()
        // 获取Cpu信息
        stat.cpuHardware = CpuUtils.getCpuHardware()
        return stat
    }

}
