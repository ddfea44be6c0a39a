// Stand-in for the ZEGO live audio/video SDK (com.zego.zegoavkit2, not served by the registries here).
// A media player with no decoder behind it: it keeps the state its calls set (source, position,
// volume, loop count, view) and reports the events they imply. A source that is not a readable
// file fails with ERROR_FILE; a playable one starts at once and ends only when stopped.
package com.zego.zegoavkit2;

import android.os.Handler;
import android.os.Looper;

import java.io.File;

public final class ZegoMediaPlayer {
    public static final int ERROR_FILE = -1;

    private final Handler main = new Handler(Looper.getMainLooper());
    private IZegoMediaPlayerWithIndexCallback callback;
    private int playerType;
    private int playerIndex;
    private boolean initialized;
    private String path;
    private boolean playing;
    private boolean paused;
    private long position;
    private int loopCount;
    private int volume = 50;
    private Object view;
    private int viewMode;

    public void init(int playerType, int playerIndex) {
        this.playerType = playerType;
        this.playerIndex = playerIndex;
        initialized = true;
    }

    public void uninit() {
        stop();
        initialized = false;
        callback = null;
    }

    public void setEventWithIndexCallback(IZegoMediaPlayerWithIndexCallback callback) {
        this.callback = callback;
    }

    public void setPlayerType(int type) {
        playerType = type;
    }

    public void setView(Object view) {
        this.view = view;
    }

    public void setViewMode(int mode) {
        viewMode = mode;
    }

    public void setLoopCount(int count) {
        loopCount = count;
    }

    public void setVolume(int volume) {
        this.volume = Math.max(0, Math.min(200, volume));
    }

    public void setPlayVolume(int volume) {
        setVolume(volume);
    }

    public int getPlayVolume() {
        return volume;
    }

    public void start(String path, long startPosition) {
        if (!initialized) return;
        this.path = path;
        File file = path == null ? null : new File(path.startsWith("file://") ? path.substring(7) : path);
        if (file == null || !file.canRead()) {
            playing = false;
            post(cb -> cb.onPlayError(ERROR_FILE, playerIndex));
            return;
        }
        position = Math.max(0, startPosition);
        playing = true;
        paused = false;
        post(cb -> {
            cb.onLoadComplete(playerIndex);
            cb.onPlayStart(playerIndex);
        });
    }

    public void stop() {
        if (!playing) return;
        playing = false;
        paused = false;
        position = 0;
        post(cb -> cb.onPlayStop(playerIndex));
    }

    public void pause() {
        if (!playing || paused) return;
        paused = true;
        post(cb -> cb.onPlayPause(playerIndex));
    }

    public void resume() {
        if (!playing || !paused) return;
        paused = false;
        post(cb -> cb.onPlayResume(playerIndex));
    }

    public void seekTo(long timestampMs) {
        if (!playing) {
            post(cb -> cb.onSeekComplete(ERROR_FILE, timestampMs, playerIndex));
            return;
        }
        position = Math.max(0, timestampMs);
        long at = position;
        post(cb -> cb.onSeekComplete(0, at, playerIndex));
    }

    public long getCurrentDuration() {
        return position;
    }

    /** Nothing is decoded, so the length of the source is unknown. */
    public long getDuration() {
        return 0;
    }

    private void post(java.util.function.Consumer<IZegoMediaPlayerWithIndexCallback> event) {
        IZegoMediaPlayerWithIndexCallback cb = callback;
        if (cb != null) main.post(() -> event.accept(cb));
    }
}
