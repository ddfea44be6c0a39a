/*
 * Base for dotted version numbers built from a vararg of ints. The first three components go to
 * major, minor and patch, which become -1 when absent, and the rest are kept in a list. Equality
 * and hashing compare these four parts within the same concrete subclass. toString prints the
 * leading components up to the first -1.
 */
package app.version

internal abstract class BinaryVersion(vararg numbers: Int) {
    companion object
    val numbers = numbers

    /**
     * For example, BinaryVersion(3) gives major 3 and minor -1.
     */
    val major: Int = numbers.getOrElse(0) { -1 }

    val minor: Int = numbers.getOrElse(1) { -1 }

    private val patch: Int = numbers.getOrElse(2) { -1 }

    /**
     * Holds the components after the third as a separate list. Inputs longer than 1024 components
     * make the constructor throw.
     */
    private val extra: List<Int> = if (numbers.size > 3) {
        if (numbers.size > 1024) {
            throw IllegalArgumentException("BinaryVersion with length more than 1024 are not supported. Provided length " + numbers.size + ".")
        }
        numbers.asList().subList(3, numbers.size).toList()
    } else {
        emptyList()
    }

    override fun equals(other: Any?): Boolean {
        // Comparing javaClass means two different subclasses are never equal, even with identical
        // numbers.
        return if (other != null && javaClass == other.javaClass) {
            val otherBinaryVersion = other as BinaryVersion
            major == otherBinaryVersion.major && minor == otherBinaryVersion.minor && patch == otherBinaryVersion.patch && extra == otherBinaryVersion.extra
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        var result = major
        // Because this uses +=, each step computes 32*result plus the next part. For major 1 and
        // minor 2, this gives 1 + 31 + 2 = 34.
        result += 31 * result + minor
        result += 31 * result + patch
        result += 31 * result + extra.hashCode()
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<Int>()
        // 遇到 -1 即停止，只取前面的有效部分
        for (number in numbers) {
            if (number == -1) break
            result.add(number)
        }

        // For numbers (1, 2, -1, 4) this gives "1.2", and when there are no leading components it
        // gives "unknown".
        return result.joinToString(".").ifEmpty { "unknown" }
    }
}
