/*
 * Samples process CPU usage on a schedule and reports each sample through CpuDataAssembler. start
 * arms a fixed-rate task and also runs sampleOnce at once on the same executor. shouldSample
 * throttles each tick to the foreground or background interval. A tick that passes measures
 * process CPU time across a sleep, starts the shared sampler, and delivers a CpuCacheItem with a
 * stat snapshot. The companion keeps one instance.
 */
package libx.apm.insight.cpu

import app.assist.stat.AssistStat
import app.assist.stat.AssistStatImpl
import app.cpu.monitor.CpuSampleState
import app.foreground.AppForegroundTracker
import app.foreground.ForegroundState
import cpu.CpuConfig
import libx.apm.insight.util.CpuTimeUtils
import libx.apm.insight.util.CpuUtils
import libx.apm.insight.util.NumberRounder
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

class CpuMonitor(
    onCpuDataAssemblerCallback: CpuDataAssembler.OnCpuDataAssemblerCallback
) {

    // 样本计算，绑定获取样本回调
    val statsCalculator: CpuSampleState

    // IAssistStat
    val sampler: AssistStat = AssistStatImpl.getOrCreate()

    // 数据组装器
    private val assembler: CpuDataAssembler = CpuDataAssembler(onCpuDataAssemblerCallback)

    // 前台监控
    private var foregroundMonitor: ForegroundState? = AppForegroundTracker.getInstance()

    // 配置信息
    var config: CpuConfig = CpuConfig()

    init {
        // 样本计算器，绑定组装器
        statsCalculator = CpuSampleState(assembler, sampler)
    }

    // 前后台
    val isForeground: Boolean
        get() = foregroundMonitor?.isForeground() == true

    // 收集间隔, 前台/后台
    fun shouldSample(): Boolean {
        // Collect intervals are in seconds and become milliseconds here, so 30 becomes 30000. The
        // value is stored in statsCalculator.cpuTime on every call, so a foreground change takes
        // effect at the next check.
        val intervalRate = (
                if (isForeground) config.frontCollectInterval else
                    config.backCollectInterval) * 1000
        statsCalculator.cpuTime = intervalRate
        val current = System.currentTimeMillis()
        // 时间间隔
        return if (current - statsCalculator.idleTime > statsCalculator.cpuTime) {
            // The gap must be strictly greater: with idleTime 1000 and interval 30000, a check at
            // 31000 fails, while one at 31001 passes and moves idleTime to 31001.
            statsCalculator.idleTime = current
            true
        } else {
            false
        }
    }

    // 启动，监控间隔
    fun start(executorService: ScheduledExecutorService) {
        // Runs first after 5 ms and then every monitorInterval ms. A run that outlasts the period
        // delays the next run instead of overlapping it, and an exception from a run stops all
        // later runs.
        executorService.scheduleAtFixedRate(createSamplingTask(), 5,
            config.monitorInterval, TimeUnit.MILLISECONDS)
        executorService.execute { sampleOnce(this) }
    }

    // 创建采样任务
    fun createSamplingTask(): Runnable {
        return object: Runnable {
            override fun run() {
                if (!shouldSample()) return
                val start = System.currentTimeMillis()
                val startCpuTime = CpuTimeUtils.getProcessCpuTime()

                // 上传间隔
                try {
                    // Blocks the executor thread for uploadInterval ms so CPU time is measured
                    // across that window. An interrupt only shortens the window, since
                    // intervalTime is read from the clock afterwards.
                    Thread.sleep(config.uploadInterval)
                } catch (e: InterruptedException) {
                }

                val stop = System.currentTimeMillis()
                val stopCpuTime = CpuTimeUtils.getProcessCpuTime()

                val intervalTime = stop - start
                val intervalCpuTime = stopCpuTime - startCpuTime
                // Scales CPU time per wall millisecond by the process and core counts: 400 units
                // over 1000 ms with counts 1 and 4 gives 400*1000/1000/1/4 = 100.0, which is later
                // rounded to three decimals.
                val cpuSpeed =
                    intervalCpuTime * 1000.0 / intervalTime / CpuTimeUtils.getCpuProcessCount() / CpuUtils.cpuCount

                // sampler
                sampler.start()
                val assembler = statsCalculator.cpuDataAssembler
                val type = if (isForeground)
                    CpuCacheItem.TypeEnum.FRONT else CpuCacheItem.TypeEnum.BACK

                // 回调采样数据
                assembler.deliver(
                    CpuDataAssembler.create(
                        type,
                        sampler.monitor.getLastCpuInfo().getUsage(),
                        NumberRounder.roundToThreeDecimals(cpuSpeed),
                        sampler.monitor.getStatsSnapshot().getRateInSystem(),
                        sampler.monitor.getStatsSnapshot().getMainThreadStat()?.getRateInSystem() ?: 0.0,
                        sampler.monitor.getStatsSnapshot().getMainThreadStat()?.getRateInProc() ?: 0.0,
                        sampler.monitor.getFrameStats().size,
                        sampler.monitor.buildCpuStatistics()
                    ),
                    statsCalculator.iAssistStat.snapshot()
                )
            }
        }
    }

    private fun sampleOnce(cpuMonitor: CpuMonitor) {
        cpuMonitor.sampler.stop()
    }

    companion object {
        private var cpuMonitor: CpuMonitor? = null

        fun getInstance(): CpuMonitor? = cpuMonitor

        fun setInstance(monitor: CpuMonitor?) {
            cpuMonitor = monitor
        }

        fun getOrCreate(
            onCpuDataAssemblerCallback: CpuDataAssembler.OnCpuDataAssemblerCallback
        ): CpuMonitor? {
            // An existing instance is returned as it is, and the new callback is ignored.
            if (getInstance() == null) {
                setInstance(CpuMonitor(onCpuDataAssemblerCallback))
            }
            return getInstance()
        }
    }
}
