package app.util.compare

/**
 * Comparison helpers: null-safe comparison of [Comparable] values, comparison by selectors,
 * and the natural and reverse order comparators.
 */
public open class Comparisons {

    companion object {

        /**
         * Compares two possibly null [Comparable] values; `null` is less than any other value.
         * Returns `0` if both are the same reference, a value less than zero if the receiver is less than [that],
         * and a value greater than zero if it is greater.
         *
         * Comparison rules from [Comparable.compareTo] are used.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        public infix fun <T : Comparable<*>> T?.compareNullable(that: T?): Int = when {
            // The same reference, including two nulls, gives 0 before any cast or compareTo call.
            this === that -> 0
            this == null -> -1
            that == null -> +1
            else -> (this as Comparable<Any>).compareTo(that)
        }

        /**
         * Compares two objects by using type value selectors which are specified in the argument of [selectors].
         *
         * In every selector,
         * first compares the value obtained by calling the selector for `a` with the value obtained by
         * calling that selector for `b`. If both values are different, this result is returned,
         * otherwise it proceeds to compare the value obtained by the next selector, and so on.
         */
        @JvmStatic
        public fun <T> T.compareBySelectors(that: T, vararg selectors: T.() -> Comparable<*>?): Int {
            // Throws IllegalArgumentException when no selectors are given.
            require(selectors.size>0)
            return compareWithSelectors(this, that, selectors)
        }

        /**
         * Applies [selectors] in order and returns the first non-zero comparison, or `0`.
         */
        @JvmStatic
        private fun <T> compareWithSelectors(a: T, b: T, selectors: Array<out T.() -> Comparable<*>?>): Int {
            // Selectors run in the given order, and later ones only break ties. By age then name,
            // ages 30 and 30 tie, so the names decide.
            for (fn in selectors) {
                // A selector that returns null sorts that object before one whose selector returns
                // a value.
                val r = a.fn() compareNullable b.fn()
                if (r != 0) return r
            }
            return 0
        }

        /**
         * [Comparator] that compares [Comparable] objects in their natural order.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        public fun <T : Comparable<T>> naturalOrder(): Comparator<T> = kotlin.comparisons.naturalOrder()

        /**
         * [Comparator] that imposes the reverse of the natural order.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T : Comparable<T>> reverseOrder(): Comparator<T> = kotlin.comparisons.reverseOrder()
    }
}


public open class ComparisonsBase : Comparisons() {

}

public open class ComparisonsImpl : ComparisonsBase() {}
public class ComparatorFacade : ComparisonsImpl() {
}
