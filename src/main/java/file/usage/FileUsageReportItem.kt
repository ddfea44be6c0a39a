/*
 * Tallies, for one directory and path, how many recorded accesses found the file present and how
 * many found it missing. Equality and hashing cover all four fields.
 */
package file.usage

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("libx.apm.insight.file.FileUsageReportItem")
class FileUsageReportItem(private val dir: String, private val path: String, var exist: Int, var inexist: Int) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FileUsageReportItem) return false
        if (this.dir != other.dir) return false
        if (this.path != other.path) return false
        if (this.exist != other.exist) return false
        return this.inexist == other.inexist
    }

    override fun hashCode(): Int {
        // Combines the fields with the usual multiply-by-31 scheme, so items that compare equal
        // also get the same hash.
        var result = dir.hashCode()
        result = 31 * result + path.hashCode()
        result = 31 * result + exist.hashCode()
        result = 31 * result + inexist.hashCode()
        return result
    }
    override fun toString(): String {
        return "FileUsageReportItem(dir=$dir, path=$path, exist=$exist, inexist=$inexist)"
    }

}
