/*
 * Closed range: contains includes both ends, and the range is empty when start exceeds
 * endInclusive.
 */
package app.util.range

interface InclusiveRange<T : Comparable<T>> {
    val start: T
    val endInclusive: T
    fun contains(value: T): Boolean = value >= start && value <= endInclusive

    fun isEmpty(): Boolean = start > endInclusive
}
