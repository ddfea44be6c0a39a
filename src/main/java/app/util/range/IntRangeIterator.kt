/*
 * Yields first, first plus step, and so on, and ends after returning last. For example, 1, 7 and
 * step 3 yields 1, 4 and 7.
 */
package app.util.range

class IntRangeIterator(first: Int, last: Int, private val step: Int) : IntIterator() {
    private val finalElement: Int = last
    private var hasNext: Boolean = if (step > 0) first <= last else first >= last
    private var next: Int = if (hasNext) first else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun nextInt(): Int {
        val value = next
        // Reaching last only clears hasNext; any further call throws NoSuchElementException.
        if (value == finalElement) {
            if (!hasNext) throw kotlin.NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value
    }
}
