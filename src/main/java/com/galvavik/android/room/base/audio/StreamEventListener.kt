/*
 * Declares callbacks for stream and room events; every stream callback identifies its stream only
 * by ID, and a disconnect carries none.
 */
package com.galvavik.android.room.base.audio

interface StreamEventListener {
    fun onStreamAdded(streamID: String)
    fun onStreamRemoved(streamID: String)
    fun onStreamUpdated(streamID: String)
    fun onStreamExtraInfoUpdated(streamID: String)
    fun onRoomDisconnected()
    fun onStreamPlayStateChanged(streamID: String)
}
