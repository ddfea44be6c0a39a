/*
 * Keeps a music library and a play queue on top of a MediaPlayer2, forwards player events to
 * registered adapters and persists the queue as a comma-joined id string per uid in DeviceMkv.
 * removeTask rebuilds the queue from those stored ids after rescanning local files, and postTask
 * only rescans and marks queued tracks as selected. Player callbacks hop to the main thread before
 * touching state, so music, playQueue, musicIds and the observer lists are meant to be changed on
 * the main thread. setCurrentMusic, next and the error and end callbacks drive playback by reading
 * and writing the current bean's playingState.
 */
package com.galvavik.android.music

import android.graphics.Bitmap
import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.utils.MusicMapper
import java.util.LinkedList
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import libx.android.media.album.mediaQueryMusicData
import player.api.MediaPlayer2
import player.api.MediaPlayerCallback
import app.settings.DeviceMkv

class MusicContextImpl(
    private val mediaPlayer: MediaPlayer2
) : ViewModel(), MusicPlayer {
    private var music: MusicBean? = null
    private var musicMainDurationVisible = false
    private var open = false
    private val tag = "MusicContextImpl"
    /**
     * Replaced wholesale on an IO thread while the main thread may read it; CopyOnWriteArrayList
     * lets those reads see a consistent snapshot.
     */
    private val allMusics = CopyOnWriteArrayList<MusicBean>()
    private val playcallbacks = mutableListOf<PlayerEventAdapter>()
    private val playQueue = LinkedList<MusicBean>()
    private val musicIds = mutableListOf<String>()
    private val observers = mutableListOf<PlaylistObserver>()
    private var speakerState = true
    private var volume = 0
    /**
     * Remembers where a run of failing tracks began, so onPlayError stops skipping once it would
     * come back to that track.
     */
    private var firstFailedMusic: MusicBean? = null

    private val musicPlayCallback = object : MediaPlayerCallback {
        override fun onPlayStart(playerIndex: Int) {
            log("onPlayStart")
            viewModelScope.launch(Dispatchers.Main) {
                music?.playingState = PlayingState.PLAYING
                // Iterating over a copy lets an adapter add or remove adapters from inside its
                // callback. The cast requires every registered adapter to also implement
                // MediaPlayerCallback, or a ClassCastException is thrown.
                ArrayList(playcallbacks).forEach {
                    (it as MediaPlayerCallback).onPlayStart(playerIndex)
                }
            }
        }

        override fun onPlayResume(playerIndex: Int) {
            log("onPlayResume")
            viewModelScope.launch(Dispatchers.Main) {
                music?.playingState = PlayingState.PLAYING
                ArrayList(playcallbacks).forEach {
                    it.onPlayResume(playerIndex)
                }
            }
        }

        override fun onPlayPause(playerIndex: Int) {
            log("onPlayPause")
            viewModelScope.launch(Dispatchers.Main) {
                music?.playingState = PlayingState.PAUSE
                ArrayList(playcallbacks).forEach {
                    it.onPlayPause(playerIndex)
                }
            }
        }

        override fun onPlayError(code: Int, playerIndex: Int) {
            log("onPlayError, code:$code")
            viewModelScope.launch(Dispatchers.Main) {
                music?.playingState = PlayingState.NORMAL
                // Example with queue A, B, C all failing: A fails and is recorded, and B is
                // started. B fails and C is started. C fails, its next is A, which equals the
                // recorded track, so skipping stops and the record is cleared.
                if (firstFailedMusic == null) {
                    firstFailedMusic = music
                }
                val nextMusic = nextMusic(music)
                if (nextMusic != null && nextMusic != music && nextMusic != firstFailedMusic) {
                    next()
                } else {
                    firstFailedMusic = null
                }
            }
        }

        override fun onPlayStop(playerIndex: Int) {
            log("onPlayStop")
            viewModelScope.launch(Dispatchers.Main) {
                music?.playingState = PlayingState.NORMAL
                ArrayList(playcallbacks).forEach {
                    (it as MediaPlayerCallback).onPlayStop(playerIndex)
                }
            }
        }

        override fun onPlayEnd(playerIndex: Int) {
            log("onPlayEnd")
            viewModelScope.launch(Dispatchers.Main) {
                // The state is reset before next() so that setCurrentMusic() sees NORMAL. That is the only
                // state in which setCurrentMusic() calls mediaPlayer.start, so a one-track queue can replay.
                music?.playingState = PlayingState.NORMAL
                next()
            }
        }

        override fun onSnapshot(image: Bitmap?, playerIndex: Int) {
        }

        override fun onSeekComplete(code: Int, millisecond: Long, playerIndex: Int) {
            log("onSeekComplete, code:$code, progress:$millisecond")
        }

        override fun onVideoBegin(playerIndex: Int) {
        }

        override fun onAudioBegin(playerIndex: Int) {
        }

        override fun onProcessInterval(timestamp: Long, playerIndex: Int) {
            log("onProgress: $timestamp")
            viewModelScope.launch(Dispatchers.Main) {
                // A progress tick means the current track really plays, so any earlier failure
                // chain is forgotten.
                firstFailedMusic = null
                ArrayList(playcallbacks).forEach {
                    it.onProcessInterval(timestamp, playerIndex)
                }
            }
        }

        override fun onReadEOF(playerIndex: Int) {
            log("onReadEOF")
        }

        override fun onBufferBegin(playerIndex: Int) {
        }

        override fun onBufferEnd(playerIndex: Int) {
        }

        override fun onLoadComplete(playerIndex: Int) {

        }
    }

    init {
        // volume is seeded from the player so a later speaker-on restore uses the level it had
        // before this object existed.
        mediaPlayer.setCallback(musicPlayCallback)
        volume = mediaPlayer.volume
    }

    /**
     * Duplicate ids are ignored, and storage is written only when the list actually changes.
     */
    private fun addMusicId(id: String) {
        if (musicIds.contains(id).not()) {
            musicIds.add(id)
            saveOrderedIds(musicIds)
        }
    }

    private fun log(msg:String) {
        AppLog.infoWithTag(tag, msg)
    }
    private fun scanLocalMusics(): List<MusicBean> {
        // A null name counts as empty and is dropped; the suffix check is case-sensitive, and the
        // duration must be strictly greater than 5000.
        val filter = mediaQueryMusicData()
            .filter { it.mediaName.orEmpty().endsWith(".mp3") && it.duration > 5 * 1000L }
        return filter.map { MusicMapper.toMusicBean(it) }
    }

    private fun removeMusicId(id: String) {
        if (musicIds.contains(id)) {
            musicIds.remove(id)
            saveOrderedIds(musicIds)
        }
    }

    private fun saveOrderedIds(ids: List<String>) {
        // Each id is preceded by a comma, so ["3", "7"] is stored as ",3,7". Readers must drop the
        // empty first element, as removeTask does.
        val s = ids.fold(StringBuilder()) { r, e ->
            r.append(",")
            r.append(e)
            r
        }
        DeviceMkv.setIdsForUid(
            GalvavikConfigSp.uid.toString(),
            s.toString()
        )
    }

    /**
     * Rescans the library and marks as selected every fresh bean whose mediaId is already queued;
     * matching is by id because the queue holds beans from an earlier scan.
     */
    override fun postTask(runnable: Runnable) {
        viewModelScope.launch(Dispatchers.IO) {
            allMusics.clear()
            allMusics.addAll(scanLocalMusics())
            log("after load local music, size is ${allMusics.size} ")
            withContext(Dispatchers.Main) {
                allMusics.forEach {
                    val d = playQueue.find { s -> s.mediaId == it.mediaId }
                    if (d != null) {
                        it.selected = true
                    }
                }
                runnable.run()
            }
        }
    }

    override fun getPlaylist(): List<MusicBean> {
        // Returns the live list itself, so a later rescan changes what the caller sees.
        return allMusics
    }

    override fun removePlaylistObserver(observer: PlaylistObserver) {
        observers.remove(observer)
    }

    override fun addMusic(music: MusicBean) {
        // 选中列表和当前播放列表同时设置
        music.selected = true
        // Membership uses MusicBean equality, while the persisted id list dedupes by mediaId
        // string. Observers are notified even when the track was already queued.
        if (playQueue.contains(music).not()) {
            playQueue.add(music)
        }
        observers.forEach {
            it.onPlaylistChanged(listOf(music))
        }
        addMusicId(music.mediaId.toString())
    }

    override fun getCurrentMusic(): MusicBean? {
        return music
    }

    override fun setPlaylist(musics: MutableList<MusicBean>) {
        musics.forEach {
            it.selected = true
            val id = it.mediaId.toString()
            // Ids are deduplicated here, and the queue below skips tracks already present. The
            // ids are persisted once, after the loop.
            if (musicIds.contains(id).not()) {
                musicIds.add(id)
            }
        }
        musics.forEach {
            if (playQueue.contains(it).not()) {
                playQueue.add(it)
            }
        }
        observers.forEach {
            it.onPlaylistChanged(musics)
        }
        saveOrderedIds(musicIds)
    }

    override fun setCurrentMusic(music: MusicBean) {
        log("startPlay $music")
        viewModelScope.launch(Dispatchers.IO) {
            // Copying a track to a file may be slow, so it runs on IO, and the result is stored
            // back into the bean for later plays.
            if (TextUtils.isEmpty(music.playUrl)) {
                music.playUrl = MusicUtils.copyMusicToFile(music)
            }
            withContext(Dispatchers.Main) {
                this@MusicContextImpl.music = music
                // Only NORMAL starts the player from position 0. PLAYING leaves it untouched, and
                // PAUSE resumes where it stopped.
                when (music.playingState) {
                    PlayingState.NORMAL -> {
                        music.playingState = PlayingState.PLAYING
                        log("startPlay, path: ${music.playUrl}")
                        mediaPlayer.start(music.playUrl, 0)
                    }
                    PlayingState.PLAYING -> {

                    }
                    PlayingState.PAUSE -> {
                        resume()
                    }
                }
            }
        }
    }

    override fun addPlayerObserver(observer: PlayerEventAdapter) {
        if (playcallbacks.contains(observer)) {
            return
        }
        playcallbacks.add(observer)
    }

    override fun getPlayerState(): Int {
        // With the speaker on this reports the player's volume; with it off it reports the stored
        // level, which still tracks setVolume calls.
        return if (speakerState) {
            mediaPlayer.volume
        } else {
            volume
        }
    }

    /**
     * The level is always stored, but while the speaker is off the audible play volume stays at 0
     * until setShuffle(true) restores it.
     */
    override fun setVolume(volume: Int) {
        log("changeVolume to $volume")
        this.volume = volume
        mediaPlayer.volume = volume
        if (speakerState) {
            mediaPlayer.setPlayVolume(volume)
        } else {
            mediaPlayer.setPlayVolume(0)
        }
        playcallbacks.forEach {
            it.onVolumeChanged(volume)
        }
    }

    override fun getCurrentPosition(): Long {
        return mediaPlayer.getCurrentDuration()
    }

    /**
     * Despite the name this switches audio output: false mutes the play volume, and true restores
     * the stored level.
     */
    override fun setShuffle(state: Boolean) {
        log("changeSpeakerState to $state")
        speakerState = state
        if (state.not()) {
            mediaPlayer.setPlayVolume(0)
        } else {
            mediaPlayer.setPlayVolume(volume)
        }
    }

    override fun stop(clearMini: Boolean?) {
        log("stop")
        music?.playingState = PlayingState.NORMAL
        // Clearing the current track before mediaPlayer.stop means a stop callback from the player
        // finds no track to update.
        music = null
        mediaPlayer.stop()
        if (clearMini == true) {
            // Adapters learn of the stop only when clearMini is true, and they are given player
            // index 1.
            ArrayList(playcallbacks).forEach {
                (it as MediaPlayerCallback).onPlayStop(1)
            }
        }
    }

    override fun addPlaylistObserver(observer: PlaylistObserver) {
        if (observers.contains(observer)) {
            return
        }
        observers.add(observer)
    }

    override fun removePlayerObserver(observer: PlayerEventAdapter) {
        playcallbacks.remove(observer)
    }

    /**
     * Restores the persisted queue order against a fresh scan. Ids with no matching local file are
     * skipped, so a deleted track drops out.
     */
    override fun removeTask(runnable: Runnable) {
        viewModelScope.launch(Dispatchers.IO) {
            allMusics.clear()
            val localMusic = scanLocalMusics()
            allMusics.addAll(localMusic)
            log("after load local music, size is ${allMusics.size} ")
            // The filter discards the empty element produced by the leading comma that
            // saveOrderedIds writes.
            val oldOrderIds = DeviceMkv.getIdsForUid(GalvavikConfigSp.uid.toString())
                .split(",")
                .filter { it.isNotEmpty() }
            withContext(Dispatchers.Main) {
                playQueue.clear()
                musicIds.clear()
                oldOrderIds.forEach {
                    val find = allMusics.find { s -> TextUtils.equals(s.mediaId.toString(), it) }
                    if (find != null) {
                        find.selected = true
                        playQueue.add(find)
                    }
                }
                // Example: three stored ids with one file gone gives a queue of two, so the two
                // surviving ids are written back. When every id matched, the stored list is reused
                // unchanged.
                if (playQueue.size == oldOrderIds.size) {
                    musicIds.addAll(oldOrderIds)
                } else {
                    val map = playQueue.map {
                        it.mediaId.toString()
                    }
                    saveOrderedIds(map)
                    musicIds.addAll(map)
                }
                runnable.run()
            }
        }
    }

    override fun isPlaying(): Boolean {
        return musicMainDurationVisible
    }

    override fun next() {
        log("next")
        val nextMusic = nextMusic(music)
        // Reached when the queue wraps onto the current track, for example a one-track queue. It
        // keeps playing, resumes if paused, or restarts via setCurrentMusic.
        if (nextMusic == music && music != null) {
            if (music?.isPlaying == true) {
                return
            } else if (music?.isPaused == true) {
                resume()
                return
            }
            setCurrentMusic(music!!)
            return
        }
        // An active track is stopped before switching. With an empty queue nextMusic is null, so a
        // playing track is stopped and nothing else starts.
        if (music?.isActive == true) {
            log("before next stop first")
            stop()
        }
        if (nextMusic != null) {
            setCurrentMusic(nextMusic)
        }
    }

    fun resume() {
        log("resume")
        music?.playingState = PlayingState.PLAYING
        mediaPlayer.resume()
    }

    override fun pause() {
        log("pause")
        music?.playingState = PlayingState.PAUSE
        mediaPlayer.pause()
    }

    override fun isOpen(): Boolean {
        return open
    }

    override fun release() {
        log("release")
        mediaPlayer.release()
    }

    override fun removeMusic(music: MusicBean) {
        music.selected = false
        playQueue.remove(music)
        // Only the reference is cleared here; the player itself is not called.
        if (this.music == music) {
            this@MusicContextImpl.music = null
        }
        observers.forEach {
            it.onMusicChanged(music)
        }
        removeMusicId(music.mediaId.toString())
    }

    override fun getMusicList(): List<MusicBean> {
        // Returns the live queue, not a copy.
        return playQueue
    }

    override fun setMiniPlayerVisible(show: Boolean) {
        musicMainDurationVisible = show
    }

    override fun seekTo(progress: Long) {
        log("seekTo $progress")
        mediaPlayer.seekTo(progress)
    }

    override fun setOpen(open: Boolean) {
        this.open = open
        ArrayList(playcallbacks).forEach {
            it.onOpenChanged(open)
        }
    }

    /**
     * A null track yields the queue head. A track not in the queue gets index -1 and therefore
     * also yields the head.
     */
    fun nextMusic(music: MusicBean?): MusicBean? {
        if (playQueue.isEmpty()) return null
        return if (music == null) {
            playQueue[0]
        } else {
            val indexOf = playQueue.indexOf(music)
            // Wraps around: with three tracks and the current one at index 2, (2 + 1) % 3 gives 0,
            // the first track.
            val nextIndex = (indexOf + 1) % playQueue.size
            playQueue[nextIndex]
        }
    }
}
