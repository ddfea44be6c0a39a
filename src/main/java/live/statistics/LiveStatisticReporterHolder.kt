/*
 * Keeps one shared LiveStatisticReporter, created when the object is first used.
 */
package live.statistics

object LiveStatisticReporterHolder {
    private val instance = LiveStatisticReporter()
    fun getInstance() = instance
}
