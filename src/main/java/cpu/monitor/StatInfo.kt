package cpu.monitor

/**
 * One sample read by a [StatReader] from a /proc or /sys file; each reader returns its own kind.
 */
open class StatInfo
