package com.galvavik.android.main.chat.event

/**
 * A step of recording a voice message: recording started, its current level ([amplitude]), a
 * recording too short to send, or a recording that could not start.
 */
class VoiceStreamEvent(val type: VoiceStreamEventType, val amplitude: Int = 0) {

    enum class VoiceStreamEventType {
        START,
        RecordingVolume,
        STOP_SHORT,
        CANCEL
    }
}
