/*
 * Serializable value holding a point array, a size, a fid string and an image source type. equals
 * and hashCode are written out because a data class compares an IntArray by reference, while these
 * compare point by content.
 */
package com.base.image

import com.base.image.loader.options.ImageSourceType
import java.io.Serializable

data class TransitionData(
    val point: IntArray? = null, val width: Int = 0, val height: Int = 0, val fid: String = "",
    val type: ImageSourceType? = null
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as TransitionData
        // contentEquals counts two null arrays as equal, and a null array and a non-null one as
        // unequal.
        if (!point.contentEquals(other.point)) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (fid != other.fid) return false
        return type == other.type
    }

    override fun hashCode(): Int {
        // contentHashCode gives 0 for a null array, just as a null type adds 0 below.
        var result = point.contentHashCode()
        result = 31 * result + width
        result = 31 * result + height
        result = 31 * result + fid.hashCode()
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }
}
