/*
 * Creates one sampler with a fixed frequency config on first access, and every reporter here
 * shares it.
 */
package app.apm.stat

import libx.apm.stat.sample.LibxApmStatSampler
import libx.apm.stat.sample.frequency.SampleFrequencyConfig

object StatSamplerHolder {
    private val sampler: LibxApmStatSampler = LibxApmStatSampler(SampleFrequencyConfig(true, false, 0, false, 0))
    fun getSampler(): LibxApmStatSampler {
        return sampler
    }
}
