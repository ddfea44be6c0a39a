/*
 * Reads a version stored as an int count followed by that many ints, and compares it with the
 * newest known version.
 */
package app.version2

import java.io.DataInputStream
import java.io.IOException
import java.io.InputStream
import app.metadata.BinaryVersion

class Version(vararg parts: Int) : BinaryVersion(*parts) {
    fun isAtLeastLatest() = isAtLeast(LATEST)

    companion object {
        @JvmField
        val LATEST = Version(1, 0, 7)
        @JvmField
        val EMPTY = Version()

        @Throws(IOException::class)
        fun read(`is`: InputStream): Version {
            val dis = DataInputStream(`is`)
            val count = dis.readInt()
            val versions: MutableList<Int> = ArrayList()
            // A count of zero or less reads no parts and gives a Version with no parts, like
            // EMPTY, while count 3 followed by 1, 0, 7 gives the parts of LATEST.
            for (i in 1..count) {
                val num = dis.readInt()
                versions.add(num)
            }
            return Version(*versions.toIntArray())
        }
    }
}
