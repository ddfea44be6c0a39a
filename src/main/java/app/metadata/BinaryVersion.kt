/*
 * Models a version as a list of integer components: the first three are exposed as major, minor
 * and patch (each -1 when absent), and any further ones are kept separately. isAtLeast compares
 * only the first three components, while equality also checks the extra ones and the concrete
 * subclass.
 */
package app.metadata

abstract class BinaryVersion(vararg val numbers: Int) {
    public val major: Int = numbers.getOrElse(0) { -1 }
    public val minor: Int = numbers.getOrElse(1) { -1 }
    private val patch: Int = numbers.getOrElse(2) { -1 }
    private val trailing: List<Int> = when {
        numbers.size > 3 -> {
            // The 1024-component cap is checked only when there are more than three components. A
            // longer vararg throws IllegalArgumentException at construction.
            require(numbers.size <= 1024) { "BinaryVersion with length more than 1024 are not supported. " +
                    "Provided length ${numbers.size}." }
            numbers.asList().subList(3, numbers.size).toList()
        }
        else -> listOf()
    }

    public fun isAtLeast(version: BinaryVersion): Boolean = isAtLeast(version.major, version.minor, version.patch)

    /**
     * Compares component by component and stops at the first difference, so 1.4.0 is at least
     * 1.3.9 because 4 > 3. When major and minor are equal, the result is patch >= patch.
     */
    public fun isAtLeast(major: Int, minor: Int, patch: Int): Boolean =
        when {
            this.major > major -> true
            this.major < major -> false

            this.minor > minor -> true
            this.minor < minor -> false

            this.patch >= patch -> true
            else -> false
        }

    public override fun equals(other: Any?): Boolean =
            this === other || (other != null && javaClass == other.javaClass && other is BinaryVersion && this.major == other.major && this.minor == other.minor && this.patch == other.patch && this.trailing == other.trailing)

    override fun hashCode(): Int {
        var result = major
        result += 31 * result + minor
        result += 31 * result + patch
        result += 31 * result + trailing.hashCode()
        return result
    }

    // Joins the components that come before the first -1.
    public override fun toString(): String = numbers.takeWhile { it != -1 }.let {
        if (it.isEmpty()) "unknown" else it.joinToString(".")
    }

    public companion object
}
