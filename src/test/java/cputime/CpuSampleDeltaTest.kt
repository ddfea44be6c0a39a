package cputime

import org.junit.Assert.assertEquals
import org.junit.Test

class CpuSampleDeltaTest {

    private fun timeInState(vararg clusters: Map<Long, Long>) = CpuTimeInStateInfo().apply {
        clusters.forEach { addTimes(LinkedHashMap(it)) }
    }

    @Test
    fun timeInStateIntervalsAreDifferencesAndThreadsAddUp() {
        val previous = timeInState(mapOf(300L to 100L, 600L to 50L))
        previous.computeDelta(null)
        val current = timeInState(mapOf(300L to 130L, 600L to 50L, 900L to 20L))
        current.computeDelta(previous)
        // 900 is new since the previous sample, so all of its time counts.
        assertEquals(listOf(mapOf(300L to 30L, 600L to 0L, 900L to 20L)), current.getFreqTimes())
        assertEquals(50L, current.getTotalTime())

        // A thread seen for the first time has no baseline: its raw times are its interval.
        val thread = timeInState(mapOf(300L to 5L, 1200L to 7L))
        thread.computeDelta(null)
        current.addThreadTimes(thread)
        assertEquals(mapOf(300L to 35L, 600L to 0L, 900L to 20L, 1200L to 7L), current.getFreqTimes()[0])
        assertEquals(62L, current.getTotalTime())
    }

    @Test
    fun idleTimeNeedsAPreviousSampleAndIsInMilliseconds() {
        val first = CpuIdleInfo().apply { idleTimes.add(listOf(1_000_000L, 2_000_000L)) }
        first.computeDelta(CpuIdleInfo())
        first.computeIdleTime(CpuIdleInfo())
        assertEquals(0L, first.idleTime)

        // cpu 0's two states gained 300 ms and 200 ms; cpu 1 changed its state count and is left out.
        val second = CpuIdleInfo().apply {
            idleTimes.add(listOf(1_300_000L, 2_200_000L))
            idleTimes.add(listOf(9_000_000L))
        }
        first.idleTimes.add(listOf(1L, 2L))
        second.computeDelta(first)
        second.computeIdleTime(first)
        assertEquals(500L, second.idleTime)
    }
}
