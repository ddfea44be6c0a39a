/*
 * Checks which sampled page events stay open over one page's lifecycle. Create opens launch and
 * full, resume closes launch and opens active, pause closes active, and destroy closes full. The
 * open set is read by reflection from the sampler's private continuousEvents map.
 */
package app.apm.stat

import libx.apm.stat.sample.LibxApmStatSampler
import org.junit.Assert.assertEquals
import org.junit.Test

class PageLifecycleReporterTest {

    /** The page events still open (not yet sent) for page 77. */
    private fun open(): Set<String> {
        // Reflection reaches a private field by name, so renaming continuousEvents in the sampler
        // breaks this helper. Keys are compared as strings ending in "#77", which leaves out other
        // pages' events.
        val events = LibxApmStatSampler::class.java.getDeclaredField("continuousEvents").apply { isAccessible = true }
        return (events.get(StatSamplerHolder.getSampler()) as Map<*, *>).keys.map { "$it" }.filter { it.endsWith("#77") }.toSet()
    }

    @Test
    fun launchIsSentAtResumeActiveAtPauseAndFullAtDestroy() {
        val reporter = PageLifecycleReporter()
        reporter.onPageCreate("A", 77)
        assertEquals(setOf("apm_page_launch#77", "apm_page_full#77"), open())
        reporter.onPageStart("A", 77)
        reporter.onPageResume("A", 77)
        assertEquals(setOf("apm_page_full#77", "apm_page_active#77"), open())
        reporter.onPagePause("A", 77)
        reporter.onPageStop("A", 77)
        assertEquals(setOf("apm_page_full#77"), open())
        reporter.onPageDestroy("A", 77)
        assertEquals(emptySet<String>(), open())
    }
}
