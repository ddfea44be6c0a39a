/*
 * Holds one shared sampler for the stat reporters, built with a fixed frequency config plus a
 * time-based interceptor given the "apm_network_diagnosis" event. As a Kotlin object it is created
 * once, on first access.
 */
package libx.apm.prirerex.stat

import libx.apm.stat.sample.LibxApmStatSampler
import libx.apm.stat.sample.frequency.SampleFrequencyConfig
import libx.apm.stat.sample.interceptor.TimeSampleInterceptor

internal object ApmStatSamplerHolder {
    //网络诊断采样
    private val interceptor: TimeSampleInterceptor = TimeSampleInterceptor(null, listOf("apm_network_diagnosis"))
    val sampler: LibxApmStatSampler =
        LibxApmStatSampler(SampleFrequencyConfig(true, false, 0, false, 0)).apply {
            addSampleInterceptor(interceptor)
        }
}
