/*
 * Combines playback and playlist control with an open/closed flag.
 */
package com.galvavik.android.music

interface MusicPlayer : PlaybackControl, PlaylistControl {

    fun isOpen(): Boolean

    fun setOpen(open: Boolean)

}
