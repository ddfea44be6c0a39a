/*
 * Pairs a CPU data assembler and stat source with mutable cumulative CPU and idle time counters.
 */
package app.cpu.monitor

import app.assist.stat.AssistStat
import libx.apm.insight.cpu.CpuDataAssembler

class CpuSampleState(
    val cpuDataAssembler: CpuDataAssembler,
    val iAssistStat: AssistStat
) {
    var cpuTime: Long = 0
    var idleTime: Long = 0
}
