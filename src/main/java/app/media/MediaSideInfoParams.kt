/*
 * Holds one side-information record: a stream id, a ByteBuffer of SEI data with a separate length,
 * and a nanosecond timestamp. Only the id, length and timestamp have getters. The object is
 * immutable and compares by value.
 */
package app.media

import java.nio.ByteBuffer

class MediaSideInfoParams(
    private val streamId: String? = null,
    private val seiData: ByteBuffer? = null,
    private val seiDataLength: Int = 0,
    private val timestampNs: Long = 0,

) {

    fun getSeiDataLength(): Int {
        return seiDataLength
    }

    fun getStreamId(): String? {
        return streamId
    }

    fun getTimestampNs(): Long {
        return timestampNs
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediaSideInfoParams) return false
        if (streamId != other.streamId) return false
        // ByteBuffer equality compares the remaining bytes from position to limit, so two buffers
        // at different positions can differ even with the same backing data.
        if (seiData != other.seiData) return false
        if (seiDataLength != other.seiDataLength) return false
        if (timestampNs != other.timestampNs) return false

        return true
    }

    override fun hashCode(): Int {
        // Kotlin's nullable hashCode gives 0 for a null id. The buffer's hash also depends on its
        // current position.
        var result = streamId.hashCode()
        result = 31 * result + (seiData?.hashCode() ?: 0)
        result = 31 * result + seiDataLength
        result = 31 * result + timestampNs.hashCode()
        return result
    }

    override fun toString(): String {
        return "LibxMediaSideInfoParams(streamID=$streamId, SEIData=$seiData, SEIDataLength=$seiDataLength, timestampNs=$timestampNs)"
    }


}
