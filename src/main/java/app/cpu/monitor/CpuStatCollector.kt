/*
 * Samples CPU frequency residency, idle time, and process and per-thread stat counters, and turns
 * them into per-interval deltas and usage percentages. start enables sampling and takes a baseline
 * sample. Each later sampleAll call runs updateCpuStats and updateThreadStats according to the
 * AssistStat config flags. Every reader result is compared with the previous sample held in a
 * field, and that field is replaced only after the delta is computed, so calls must stay
 * sequential. buildCpuStatistics and computeCoreUsage then read the latest time-in-state sample to
 * report the share of each frequency band per cluster.
 */
package app.cpu.monitor

import android.content.Context
import app.assist.AssistBase
import app.assist.stat.AssistStat
import cpu.monitor.CpuFreqReader
import cpu.monitor.CpuIdleReader
import cpu.monitor.CpuTimeInStateReader
import cpu.monitor.ProcStatReader
import cpu.monitor.ThreadStatReader
import cputime.CpuFreqInfo
import cputime.CpuIdleInfo
import cputime.CpuTimeInStateInfo
import cputime.CpuTimePercent
import cputime.ProcStatInfo
import cputime.ThreadStatInfo
import libx.apm.insight.util.NumberRounder
import libx.apm.insight.util.ProcessUtils

class CpuStatCollector(context: Context?, private val assistStat: AssistStat) : AssistBase(context, assistStat) {

    private val cpuSampler: CpuFreqReader = CpuFreqReader()
    /**
     * Previous frequency sample; interval and per-frequency deltas are taken against it before it
     * is replaced.
     */
    private var lastCpuInfo: CpuFreqInfo = CpuFreqInfo()
    private val memorySampler: CpuIdleReader = CpuIdleReader()
    private var lastMemInfo: CpuIdleInfo = CpuIdleInfo()
    private val memInfoHolder: ProcStatReader = ProcStatReader()
    private var statsSnapshot: ProcStatInfo = ProcStatInfo()
    private val threadSampler: CpuTimeInStateReader = CpuTimeInStateReader()
    private var lastThreadInfo: CpuTimeInStateInfo = CpuTimeInStateInfo()
    /**
     * Per-thread stat readers keyed by thread id, created the first time a thread is seen and
     * reused across samples; frameStats holds each thread's last ThreadStatInfo.
     */
    private val dataPerThread: HashMap<Long?, ThreadStatReader?> = HashMap()
    private val frameStats: HashMap<Long, ThreadStatInfo> = HashMap()
    /**
     * Per-thread time-in-state readers, with each thread's previous result kept in
     * lastThreadStats; both are keyed by thread id.
     */
    private val threadStats: HashMap<Long?, CpuTimeInStateReader?> = HashMap()
    private val lastThreadStats: HashMap<Long, CpuTimeInStateInfo> = HashMap()
    /**
     * Timestamp in milliseconds of the last committed sample, used to derive wall time.
     */
    private var lastUpdateTime: Long = 0
    private var started = false


    fun getLastCpuInfo(): CpuFreqInfo {
        return lastCpuInfo
    }

    fun getStatsSnapshot(): ProcStatInfo {
        return statsSnapshot
    }

    /**
     * Returns the live internal map, so its entries change as later samples replace each thread's
     * value.
     */
    fun getFrameStats(): Map<Long, ThreadStatInfo> {
        return frameStats
    }

    /**
     * Reads frequency and proc stat samples; if either read does not yield the expected type,
     * nothing is updated and the previous baselines stay in place.
     */
    private fun updateCpuStats(now: Long) {
        val cpuSample = cpuSampler.read()
        val statSample = memInfoHolder.read()
        if (cpuSample is CpuFreqInfo && statSample is ProcStatInfo) {
            val currentCpuInfo = cpuSample
            currentCpuInfo.setIntervalTime(currentCpuInfo.getCumulativeTime() - lastCpuInfo.getCumulativeTime())
            if (assistStat.assistConfig.isTimeInStateEnabled()) {
                val previousCpuInfo = lastCpuInfo
                // Per-frequency deltas are computed only when a previous sample exists with the
                // same number of entries. A key missing from the previous entry is left out, e.g.
                // previous {A:100} and current {A:150, B:20} give {A:50}.
                if (previousCpuInfo.getFreqTimes().isNotEmpty() && previousCpuInfo.getFreqTimes().size == currentCpuInfo.getFreqTimes().size) {
                    currentCpuInfo.getFreqTimeDeltas().clear()
                    for ((index, currentTimes) in currentCpuInfo.getFreqTimes().withIndex()) {
                        val map: MutableMap<Long?, Long?> = LinkedHashMap()
                        for ((key, value) in currentTimes) {
                            val liOld: Long? = previousCpuInfo.getFreqTimes()[index][key]
                            if (liOld != null) {
                                map[key] = value!! - liOld
                            }
                        }
                        currentCpuInfo.getFreqTimeDeltas().add(map)
                    }
                }
            }
            if (assistStat.assistConfig.isCpuUsageEnabled()) {
                val idleSample = memorySampler.read()
                if (idleSample is CpuIdleInfo) {
                    val idleInfo = idleSample
                    // The idle baseline is replaced even when usage is not set below, so the next
                    // delta spans only one interval.
                    idleInfo.computeDelta(lastMemInfo)
                    idleInfo.computeIdleTime(lastMemInfo)
                    lastMemInfo = idleInfo
                    // For example, idle 250 and interval 1000 give a usage of 0.75; usage is left
                    // unset when either value is zero or negative.
                    if (idleInfo.getIdleTime() > 0 && currentCpuInfo.getIntervalTime() > 0) {
                        // idle 时间/总时间
                        var usage = 1.0 - idleInfo.getIdleTime().toDouble() / currentCpuInfo.getIntervalTime()
                        usage = NumberRounder.roundToThreeDecimals(usage)
                        currentCpuInfo.setUsage(usage)
                    }
                }
            }
            val previous: ProcStatInfo = statsSnapshot
            val currentStat = statSample
            // The process stat delta uses the previous snapshot, and its total CPU time and wall
            // time are set from the interval just computed; each thread stat below is given the
            // same two values.
            currentStat.computeDelta(previous)
            currentStat.setTotalCpuTime(currentCpuInfo.getIntervalTime())
            currentStat.setWallTime(now - lastUpdateTime)
            if (assistStat.assistConfig.isThreadStatEnabled()) {
                for (pid in ProcessUtils.getThreadIds()) {
                    // In main-thread-only mode, only the thread whose id equals the process id is
                    // sampled, which on Linux is the main thread.
                    if (assistStat.assistConfig.isMainThreadOnly() && pid != ProcessUtils.getMyPid().toLong()) {
                        continue
                    }
                    var threadStatHolder = dataPerThread[pid]
                    if (threadStatHolder == null) {
                        threadStatHolder = ThreadStatReader(pid)
                        dataPerThread[pid] = threadStatHolder
                    }
                    val threadSample = threadStatHolder.read()
                    if (threadSample is ThreadStatInfo) {
                        val previousThreadStat = frameStats[pid]
                        // A thread's first sample has no previous value, so it is stored without a
                        // delta and serves as the baseline for the next call.
                        if (previousThreadStat != null) {
                            threadSample.computeDelta(previousThreadStat)
                        }
                        val threadStat = threadSample
                        threadStat.setTotalCpuTime(currentCpuInfo.getIntervalTime())
                        threadStat.setWallTime(currentStat.getWallTime())
                        frameStats[pid] = threadSample
                        if (pid == ProcessUtils.getMyPid().toLong()) {
                            currentStat.setMainThreadStat(threadSample)
                        }
                    }
                }
            }
            // All baselines are committed together at the end, after every delta has used the old
            // values.
            lastCpuInfo = currentCpuInfo
            statsSnapshot = currentStat
            lastUpdateTime = now
        }
    }

    /**
     * Reads the time-in-state sample and replaces lastThreadInfo with its delta. When per-thread
     * sampling is on, it also adds the delta of every thread except the one whose id equals the
     * process id into it.
     */
    private fun updateThreadStats() {
        val sample = threadSampler.read()
        if (sample is CpuTimeInStateInfo) {
            val timeInStateInfo = sample
            timeInStateInfo.computeDelta(lastThreadInfo)
            lastThreadInfo = timeInStateInfo
            if (assistStat.assistConfig.isThreadTimeInStateEnabled()) {
                for (pid in ProcessUtils.getThreadIds()) {
                    var statHolder = threadStats[pid]
                    if (statHolder == null) {
                        statHolder = CpuTimeInStateReader(pid)
                        threadStats[pid] = statHolder
                    }
                    val threadSample = statHolder.read()
                    if (threadSample is CpuTimeInStateInfo) {
                        // The previous entry is null for a thread seen for the first time.
                        threadSample.computeDelta(lastThreadStats[pid])
                        lastThreadStats[pid] = threadSample
                        if (pid != ProcessUtils.getMyPid().toLong()) {
                            lastThreadInfo.addThreadTimes(threadSample)
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps the per-cluster lists from computeCoreUsage onto the small, middle and big core fields.
     * With two clusters the second becomes big and middle is zeroed; with three they map in order;
     * any other count fills only small. The fields stay at their defaults when time-in-state is
     * off or no data exists.
     */
    fun buildCpuStatistics(): CpuTimePercent {
        val cpuTimeStats = computeCoreUsage()
        val percent = CpuTimePercent()
        if (assistStat.assistConfig.isTimeInStateEnabled()) {
            if (cpuTimeStats != null) {
                val twoCore = cpuTimeStats.size == 2
                val threeCore = cpuTimeStats.size == 3
                var index = 0
                for (v in cpuTimeStats) {
                    // A list shorter than five values is skipped without advancing index, so the
                    // next list takes its slot.
                    if (v.size < 5) {
                        continue
                    }
                    if (index == 0) {
                        percent.smallCoreLow = v[0]
                        percent.smallCoreMidLow = v[1]
                        percent.smallCoreMidHigh = v[2]
                        percent.smallCoreHigh = v[3]
                        percent.smallCoreSum = v[4]
                    }
                    if (index == 1) {
                        if (threeCore) {
                            percent.middleCoreLow = v[0]
                            percent.middleCoreMidLow = v[1]
                            percent.middleCoreMidHigh = v[2]
                            percent.middleCoreHigh = v[3]
                            percent.middleCoreSum = v[4]
                        }
                        if (twoCore) {
                            percent.middleCoreLow = 0f
                            percent.middleCoreMidLow = 0f
                            percent.middleCoreMidHigh = 0f
                            percent.middleCoreHigh = 0f
                            percent.middleCoreSum = 0f
                            percent.bigCoreLow = v[0]
                            percent.bigCoreMidLow = v[1]
                            percent.bigCoreMidHigh = v[2]
                            percent.bigCoreHigh = v[3]
                            percent.bigCoreSum = v[4]
                        }
                    }
                    if (index == 2 && threeCore) {
                        percent.bigCoreLow = v[0]
                        percent.bigCoreMidLow = v[1]
                        percent.bigCoreMidHigh = v[2]
                        percent.bigCoreHigh = v[3]
                        percent.bigCoreSum = v[4]
                    }
                    index++
                }
            }
        }

        return percent
    }

    /**
     * Returns one list per cluster with four band percentages followed by the cluster total, all
     * relative to getTotalTime of the last time-in-state sample. It returns null when the feature
     * is off or that total is not positive.
     */
    fun computeCoreUsage(): List<List<Float>>? {
        if (!assistStat.assistConfig.isTimeInStateEnabled()) {
            return null
        }
        val lastThreadStats = lastThreadInfo.getFreqTimes()

        val totalTime = lastThreadInfo.getTotalTime()

        if (totalTime <= 0) {
            return null
        }
        val cpuDistributionStatsList = ArrayList<List<Float>>()
        for (map in lastThreadStats) {
            // 按频点分四档统计占比，最后一项为总占比
            val cpuDistributionStats = ArrayList<Float>()
            // Entries are taken in map iteration order, in bands of size/4, with the last band
            // taking the remainder. With 8 entries of 10 each and a total of 200, the result is
            // [10, 10, 10, 10, 40]. With fewer than four entries the band size is 0, so the first
            // band is 0 and the list can have fewer than five values.
            val gradQuarters = map.size / 4
            var run = 0L
            var grads = 0L
            var index = 0
            var sum = 0L
            for ((_, time) in map) {
                sum += time
                // When a band reaches its size, its share is emitted and the current entry starts
                // the next band with run set to 1; from the fourth band on, all remaining entries
                // accumulate.
                if (index < 3) {
                    if (run >= gradQuarters) {
                        cpuDistributionStats.add((grads.toFloat() / totalTime * 100.0).toFloat())
                        run = 1
                        index++
                        grads = time
                        continue
                    }
                    grads += time
                    run++
                } else if (index == 3) {
                    grads += time
                }
            }
            // Emits the last open band, then the whole-cluster share.
            cpuDistributionStats.add((grads / totalTime.toFloat() * 100.0).toFloat())
            cpuDistributionStats.add((sum / totalTime.toFloat() * 100.0).toFloat())
            cpuDistributionStatsList.add(cpuDistributionStats)
        }
        return cpuDistributionStatsList
    }

    /**
     * 一次性采样所有数据
     */
    fun sampleAll() {
        if (!started) {
            return
        }
        val now = System.currentTimeMillis()
        if (assistStat.assistConfig.isCpuUsageEnabled()) {
            updateCpuStats(now)
        }
        if (assistStat.assistConfig.isTimeInStateEnabled()) {
            updateThreadStats()
        }
        // Advances here when CPU usage is off; otherwise updateCpuStats advances it with a
        // committed sample.
        if (!assistStat.assistConfig.isCpuUsageEnabled()) {
            lastUpdateTime = now
        }
    }

    /**
     * Runs once; later calls return early. The immediate sample sets the baselines that the next
     * sampleAll deltas are taken against.
     */
    override fun start() {
        if (started) {
            return
        }
        started = true
        sampleAll()
    }


}
