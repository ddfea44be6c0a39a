/*
 * Playback states for a track, each carrying a fixed integer code.
 */
package com.galvavik.android.music

enum class PlayingState(val code: Int) {
    NORMAL(1),

    PLAYING(16),

    PAUSE(17)
}
