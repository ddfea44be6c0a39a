/*
 * Declares the contract for one voice room: lifecycle calls from open to release, joining with an
 * explicit context and source, attaching LantaRenHandler callbacks, mic control with a permission
 * request tied to an activity, and queries for lock state, seat position, host role and the music
 * player.
 */
package com.galvavik.android.room.voice.context

import androidx.fragment.app.FragmentActivity
import app.event.callback.ValueCallback
import com.galvavik.android.music.MusicPlayer
import com.galvavik.android.room.base.BaseRoomContext

interface LantaRenContext : BaseRoomContext {

    fun open()
    fun reconnect()
    fun refresh()
    fun pause()
    fun resume()
    fun destroy()
    fun release()
    /**
     * The joining context is passed explicitly; LantaRenHandler.onUserJoined receives the same
     * uid, context and source.
     */
    fun joinRoom(
        uid: Long?,
        lantaRenContext: LantaRenContext,
        source: Int
    )

    fun addHandler(handler: LantaRenHandler)
    fun removeHandler(handler: LantaRenHandler)
    fun setMicEnabled(micState: Boolean)
    fun requestMicPermission(
        activity: FragmentActivity,
        action: ValueCallback<Boolean>?
    )

    fun isInRoom2(): Boolean
    fun isRoomLocked2(): Boolean
    /**
     * A null result is allowed, so callers must handle a uid that has no seat.
     */
    fun getSeatPosition(uid: Long): Int?

    fun isHost(): Boolean
    fun isUserOnMic(uid: Long?): Boolean
    fun getMusicPlayer(): MusicPlayer?
}
