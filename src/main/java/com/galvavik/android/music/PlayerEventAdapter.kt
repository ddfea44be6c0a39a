/*
 * Gives every MediaPlayerCallback method an empty body, so a subclass overrides only the events it
 * needs. Each event carries a playerIndex. Two extra hooks report volume changes and open-state
 * changes. Instances are what PlaybackControl registers and removes as observers.
 */
package com.galvavik.android.music

import android.graphics.Bitmap
import player.api.MediaPlayerCallback

abstract class PlayerEventAdapter : MediaPlayerCallback {
    override fun onAudioBegin(playerIndex: Int) {

    }

    override fun onBufferBegin(playerIndex: Int) {

    }

    override fun onBufferEnd(playerIndex: Int) {

    }

    override fun onLoadComplete(playerIndex: Int) {

    }

    override fun onPlayEnd(playerIndex: Int) {

    }

    override fun onPlayError(code: Int, playerIndex: Int) {

    }

    /**
     * This method and onRenderingProcessInterval pass through to MediaPlayerCallback's own default
     * bodies instead of being emptied.
     */
    override fun onMediaPlayerVideoSizeChanged(width: Int, height: Int, playerIndex: Int) {
        super.onMediaPlayerVideoSizeChanged(width, height, playerIndex)
    }

    override fun onPlayPause(playerIndex: Int) {

    }

    override fun onPlayResume(playerIndex: Int) {

    }

    override fun onPlayStart(playerIndex: Int) {

    }

    override fun onPlayStop(playerIndex: Int) {

    }

    override fun onRenderingProcessInterval(timestamp: Long, playerIndex: Int) {
        super.onRenderingProcessInterval(timestamp, playerIndex)
    }

    override fun onProcessInterval(timestamp: Long, playerIndex: Int) {

    }

    override fun onReadEOF(playerIndex: Int) {

    }

    override fun onSeekComplete(code: Int, millisecond: Long, playerIndex: Int) {

    }

    override fun onSnapshot(image: Bitmap?, playerIndex: Int) {

    }

    override fun onVideoBegin(playerIndex: Int) {

    }

    /**
     * Not part of MediaPlayerCallback; open with empty bodies, so subclasses may override it and
     * onOpenChanged.
     */
    open fun onVolumeChanged(volume:Int){}

    open fun onOpenChanged(open:Boolean){}
}
