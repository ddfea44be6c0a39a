/*
 * Checks the samplers that SampleFrequencyFactory builds from a SampleFrequencyConfig; the
 * callback records the key of every event a sampler lets through. sendAll sends 20 events to each
 * sampler, keyed t plus the sampler's type, and returns the kept keys. The second test checks that
 * updateConfig changes what a sampler that already exists keeps.
 */
package libx.apm.stat

import libx.android.common.JsonBuilder
import libx.apm.stat.sample.frequency.SampleFrequencyConfig
import libx.apm.stat.sample.frequency.SampleFrequencyFactory
import libx.apm.stat.sample.frequency.service.OnSampleFilterCallback
import org.junit.Assert.assertEquals
import org.junit.Test

class SampleFrequencyTest {

    /**
     * Shared by both tests, so each clears it before sending.
     */
    private val kept = mutableListOf<String?>()
    private val callback = object : OnSampleFilterCallback {
        override fun onFilteredEvent(key: String?, eventInfoJsonBuilder: JsonBuilder?) {
            kept.add(key)
        }
    }

    private fun sendAll(config: SampleFrequencyConfig): List<String?> {
        kept.clear()
        val samplers = SampleFrequencyFactory(config, callback).createSampleFrequencyMap()
        // Keys carry the type, so a kept t0 came from the type-0 sampler.
        samplers.forEach { (type, sampler) -> repeat(20) { sampler.onEvent("t$type", null) } }
        return kept.toList()
    }

    @Test
    fun eachTypeKeepsEventsByItsOwnSwitchAndPercent() {
        // nothing sampled in: only the full type keeps its events
        assertEquals(List(20) { "t0" }, sendAll(SampleFrequencyConfig(true, false, 0, false, 0)))
        // every switch on at 100 percent: every event of every type is kept
        assertEquals(80, sendAll(SampleFrequencyConfig(true, true, 100, true, 100)).size)
        // the user-and-event type needs its user switch as well as its percent
        val kept = sendAll(SampleFrequencyConfig(true, false, 100, false, 100))
        assertEquals(setOf("t0", "t2"), kept.toSet())
        // Types 0 and 2 each keep all 20 events, which gives 40.
        assertEquals(40, kept.size)
    }

    @Test
    fun aNewConfigReachesTheSamplersAlreadyMade() {
        kept.clear()
        val samplers = SampleFrequencyFactory(SampleFrequencyConfig(true, false, 0, false, 0), callback)
            .createSampleFrequencyMap()
        // Under the first config this sampler keeps nothing, so before is dropped.
        samplers.getValue(SampleFrequencyFactory.TYPE_EVENT).onEvent("before", null)
        // In the new config only the third argument changes, from 0 to 100, and that alone lets
        // after through.
        samplers.values.forEach { it.updateConfig(SampleFrequencyConfig(true, false, 100, false, 0)) }
        samplers.getValue(SampleFrequencyFactory.TYPE_EVENT).onEvent("after", null)
        assertEquals(listOf<String?>("after"), kept)
    }
}
