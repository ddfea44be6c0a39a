/*
 * Starts the app monitors chosen by a MonitorConfig and relays each monitor's results to one
 * MonitorListener. init shuts down the previous monitor's scheduler, builds a new InsightMonitor
 * and runs start. start records the context, installs a foreground tracker, then wires and starts
 * each enabled collector; only at its end does the monitor become visible through getInstance.
 * Thread and memory sampling run on one single-thread scheduler, which is also handed to the CPU
 * monitor. Every relay reads listener at the moment an event fires, so the listener can be
 * assigned after init, and events raised while it is null are dropped. Callers feed CDN download
 * results and file accesses in through onCdnMonitorFinish and reportFileExist.
 */
package apm.monitor

import android.content.Context
import app.assist.stat.AssistStat
import app.cdn.CdnMonitorListener
import app.cdn.CdnReportItem
import app.cdn.CdnReporter
import app.cdn.ReportCallback
import app.diagnostics.snapshot.ThreadStatsSnapshot
import app.diagnostics.sampling.ThreadStatsSampler
import app.foreground.AppDurationReporter
import app.foreground.AppForegroundTracker
import app.memory.MemoryReporter
import battery.report.BatteryReportCallback
import battery.report.BatteryReportData
import fileusage.FileUsageLifecycleCallback
import file.usage.FileUsageReportData
import file.usage.FileUsageTracker
import file.usage.UsageReportListener
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import libx.apm.insight.battery.BatteryDataCollector
import libx.apm.insight.cpu.CpuCacheItem
import libx.apm.insight.cpu.CpuDataAssembler
import libx.apm.insight.cpu.CpuMonitor
import libx.apm.insight.memory.bean.MemoryReportData
import libx.apm.insight.util.ApmInsightLog
import live.statistics.LiveStatisticReporter
import live.statistics.LiveStatisticReporterHolder

class InsightMonitor : CdnMonitorListener {

    private var config: MonitorConfig? = null
    /**
     * Receives every relayed report; it is read at event time, so it may be set or changed after
     * init.
     */
    var listener: MonitorListener? = null

    /**
     * Thread and memory reports arrive on the scheduler thread; the other methods are called from
     * wherever their collectors report.
     */
    interface MonitorListener {

        // 基础数据
        fun onBaseEvent(key: String, map: Map<String, Any?>?)

        // CPU数据
        fun onCpuReport(
            cpuCacheItem: CpuCacheItem,
            baseStat: AssistStat.BaseStat
        )

        // CDN上报
        fun onCdnReport(cdnReportItem: CdnReportItem, extra: Map<String, Any?>?)

        // 线程数据
        fun onThreadReport(threadReportData: ThreadStatsSnapshot)

        // 内存数据
        fun onMemoryReport(memoryReportData: MemoryReportData)

        //文件使用数据
        fun onFileUsageReport(fileUsageReportData: FileUsageReportData)

        fun onBatteryReport(batteryReportData: BatteryReportData)

        /**
         * Receives a key and a string payload, forwarded unchanged from the live statistics
         * reporter.
         */
        fun onMediaReport(key: String, mediaReportBaseData: String)
    }

    /**
     * Page lifecycle callbacks, each given a scene name and an identity number; the instance in
     * the config is handed to AppForegroundTracker when page monitoring is on.
     */
    interface PageMonitorListener{
        // 页面创建
        fun onPageCreate(scene: String,identity: Int)
        // 页面启动
        fun onPageStart(scene: String,identity: Int)
        // 页面可见
        fun onPageResume(scene: String,identity: Int)
        // 页面隐藏
        fun onPagePause(scene: String,identity: Int)
        // 页面停止
        fun onPageStop(scene: String,identity: Int)
        // 页面销毁
        fun onPageDestroy(scene: String,identity: Int)
    }

    // 定时执行器
    private val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    /**
     * Extra gate for CPU, thread and memory monitoring; as written it returns true, so the config
     * flags alone decide.
     */
    private fun isEnabled(): Boolean {
        return true
    }

    /**
     * All collectors are created with each monitor, whether or not their monitoring is enabled;
     * start only wires and starts the enabled ones.
     */
    private val threadCollector = ThreadStatsSampler()
    private val memoryCollector = MemoryReporter()
    private val batteryCollector = BatteryDataCollector()
    private val cdnCollector = CdnReporter()
    private val fileUsageCollector = FileUsageTracker()

    /**
     * The context holder is filled before any collector is configured, and each later section runs
     * when its own flag or enableAllMonitor is true.
     */
    private fun start(context: Context, config: MonitorConfig): InsightMonitor {
        ApmInsightLog.d("Insight初始化:" + Thread.currentThread());
        AppContextHolder.init(context)
        this.config = config
        // A new tracker is made on each start and registered as the shared instance before
        // observers or the page callback are attached to it.
        val appForegroundTracker = AppForegroundTracker()
        AppForegroundTracker.setInstance(appForegroundTracker)
        // 基础数据收集
        if (config.enableBaseMonitor || config.enableAllMonitor) {
            ApmInsightLog.d("开启基础监测");
            // Duration events arrive as Map<String, Any>? and are passed straight to onBaseEvent,
            // whose parameter also accepts null values.
            appForegroundTracker.addObserver(AppDurationReporter(object :
                AppDurationReporter.EventCallback {
                override fun onEvent(key: String, map: Map<String, Any>?) {
                    listener?.onBaseEvent(key, map)
                }
            }))
        }
        // 页面监测
        if (config.enablePageMonitor || config.enableAllMonitor) {
            // Page monitoring needs both a flag and a non-null pageMonitor; with a null listener
            // nothing is registered.
            config.pageMonitor?.let {
                ApmInsightLog.d("开启页面监测");
                AppForegroundTracker.setCallback(it)
            }
        }
        // CPU数据
        if (isEnabled() && (config.enableCpuMonitor || config.enableAllMonitor)) {
            ApmInsightLog.d("开启CPU监测");
            // The result is treated as nullable, hence the safe calls below; this callback
            // forwards only CPU reports to listener, and its other overrides do nothing.
            val cpuMonitor = CpuMonitor.getOrCreate(object : CpuDataAssembler.OnCpuDataAssemblerCallback {
                override fun onCpuReport(
                    cpuCacheItem: CpuCacheItem,
                    baseStat: AssistStat.BaseStat
                ) {
                    listener?.onCpuReport(cpuCacheItem, baseStat)
                }

                override fun onCdnReport(
                    cdnReportItem: CdnReportItem,
                    extra: Map<String, Any?>?
                ) {

                }

                override fun onMediaReport(key: String, mediaReportBaseData: String) {

                }

                override fun onFileUsageReport(
                    fileUsageReportData: FileUsageReportData
                ) {

                }

                override fun onBatteryReport(batteryReportData: BatteryReportData) {

                }

                override fun onThreadReport(threadReportData: ThreadStatsSnapshot) {

                }

                override fun onMemoryReport(memoryReportData: MemoryReportData) {

                }

                override fun onBaseEvent(key: String, map: Map<String, Any?>?) {

                }
            })
            // A custom sample config, when given, is set before the monitor is started on the
            // shared scheduler; with null the monitor's config is left as it was.
            config.cpuSampleConfig?.let {
                cpuMonitor?.config = it
            }
            cpuMonitor?.start(scheduler)
        }

        // 线程
        if (isEnabled() && (config.enableThreadMonitor || config.enableAllMonitor)) {
            ApmInsightLog.d("开启线程监测");
            // First sample after 5 ms, then one every 1200 ms at a fixed rate; on the single
            // scheduler thread a slow run delays later ones rather than overlapping them, and an
            // exception escaping a run stops further runs of this task.
            scheduler.scheduleAtFixedRate(
                { sampleThreads(this@InsightMonitor) },
                5L,
                1200L,
                TimeUnit.MILLISECONDS
            )
        }

        // 内存
        if (isEnabled() && (config.enableMemoryMonitor || config.enableAllMonitor)) {
            ApmInsightLog.d("开启内存监测");
            // Same 5 ms and 1200 ms schedule as thread sampling, so both tasks come due at about
            // the same moments and run one after the other.
            scheduler.scheduleAtFixedRate(
                { sampleMemory(this@InsightMonitor) },
                5L,
                1200L,
                TimeUnit.MILLISECONDS
            )
        }

        // CDN下载
        if (config.enableCdnMonitor || config.enableAllMonitor) {
            ApmInsightLog.d("开启CDN下载监测");
            // The listener is attached before the collector is enabled, so reports produced once
            // it is enabled already have a route to listener.
            cdnCollector.setListener(object : ReportCallback {
                override fun onReport(data: CdnReportItem, extra: Map<String, Any?>?) {
                    listener?.onCdnReport(data, extra)
                }
            })
            cdnCollector.enable()
        }

        // File使用情况
        if (config.enableFileUsageMonitor || config.enableAllMonitor) {
            ApmInsightLog.d("开启FileUsage使用监测");
            fileUsageCollector.setListener(object: UsageReportListener{
                override fun onReport(data: FileUsageReportData) {
                    listener?.onFileUsageReport(data)
                }

            })
            fileUsageCollector.setLifecycleCallback(FileUsageLifecycleCallback())
            fileUsageCollector.startTracking()
        }

        // 电池
        if (config.enableBatteryMonitor || config.enableAllMonitor) {
            ApmInsightLog.d("开启电池监测");
            batteryCollector.setListener(object : BatteryReportCallback {
                override fun onBatteryReport(data: BatteryReportData) {
                    listener?.onBatteryReport(data)
                }
            })
            batteryCollector.register()
        }

        // 音视频
        if (config.enableMediaMonitor || config.enableAllMonitor) {
            ApmInsightLog.d("开启音视频监测");
            // The media reporter comes from LiveStatisticReporterHolder rather than being owned by
            // this monitor; its listener is set before enable().
            LiveStatisticReporterHolder.getInstance().setListener(object :
                LiveStatisticReporter.ReportListener {
                override fun report(key: String, mediaReportData: String) {
                    listener?.onMediaReport(
                        key,
                        mediaReportData
                    )
                }
            })
            LiveStatisticReporterHolder.getInstance().enable()
        }

        // Assigned only after every enabled collector is started; until then getInstance returns
        // the previous monitor or null.
        instance = this
        return this
    }


    /**
     * CDN回调
     * */
    override fun onCdnMonitorFinish(
        url: String,
        fileSize: Long,
        duration: Long,
        success: Boolean,
        msg: String?,
        receivedResponseDelta: Long,
        extra: Map<String, Any?>?
    ) {
        // Forwards all seven values unchanged to the CDN collector; this runs whether or not CDN
        // monitoring was enabled in the config.
        cdnCollector.onCdnMonitorFinish(url, fileSize, duration, success, msg,receivedResponseDelta, extra)
    }

    /**
     * 文件访问
     * */
    fun reportFileExist(dir: String,path: String,exist: Boolean){
        // Records one access of path under dir together with whether it existed; it is passed on
        // whether or not file usage monitoring was enabled.
        fileUsageCollector.recordAccess(dir,path,exist)
    }

    companion object {
        /**
         * The latest monitor started through init; it is written only at the end of start.
         */
        private var instance: InsightMonitor? = null

        fun getInstance(): InsightMonitor? {
            return instance
        }

        fun init(context: Context, config: MonitorConfig): InsightMonitor {
            // Shutting down the old scheduler stops its periodic thread and memory sampling, since
            // periodic tasks don't continue after shutdown by default; the new monitor creates its
            // own scheduler.
            instance?.scheduler?.shutdown()
            val monitor = InsightMonitor()
            monitor.start(context, config)
            return monitor
        }

        private fun sampleThreads(insightMonitor: InsightMonitor) {
            // A null snapshot skips this tick without calling the listener.
            val statReportData = insightMonitor.threadCollector.collectSnapshot()
            if (statReportData != null) {
                insightMonitor.listener?.onThreadReport(statReportData)
            }
        }

        private fun sampleMemory(insightMonitor: InsightMonitor) {
            // As with threads, a null report means no callback for this tick.
            val statReportData = insightMonitor.memoryCollector.createReport()
            if (statReportData != null) {
                insightMonitor.listener?.onMemoryReport(statReportData)
            }
        }
    }
}
