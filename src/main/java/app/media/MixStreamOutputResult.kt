/*
 * Pairs a stream id with three optional string lists named for RTMP, HLS and FLV. It is an
 * immutable value with no getters, read only through equals, hashCode and toString.
 */
package app.media

class MixStreamOutputResult(
    private val streamId: String? = null,
    private val rtmpList: ArrayList<String>? = null,
    private val hlsList: ArrayList<String>? = null,
    private val flvList: ArrayList<String>? = null,

) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MixStreamOutputResult) return false
        if (streamId != other.streamId) return false
        // ArrayList equality is element by element in order, so the same strings in another order
        // are not equal.
        if (rtmpList != other.rtmpList) return false
        if (hlsList != other.hlsList) return false
        if (flvList != other.flvList) return false

        return true
    }

    override fun hashCode(): Int {
        // A null id or null list adds 0 to the hash.
        var result = streamId.hashCode()
        result = 31 * result + rtmpList.hashCode()
        result = 31 * result + hlsList.hashCode()
        result = 31 * result + flvList.hashCode()
        return result
    }

    override fun toString(): String {
        return "LibxMixStreamOutputResult(streamID=$streamId, rtmpList=$rtmpList, hlsList=$hlsList, flvList=$flvList)"
    }


}
