package app.media

import java.nio.ByteBuffer

/**
 * Receives the side information (SEI) that a played stream carries.
 */
interface LibxMediaSideCallback {
    fun onRecvMediaSideInfo(streamID: String?, inData: ByteBuffer?, dataLen: Int)

    fun onRecvMediaSideInfo(params: MediaSideInfoParams?)
}
