// Stand-in for the ZEGO live audio/video SDK (com.zego.zegoavkit2, not served by the registries here).
// Mixes streams on the server, which is not here: a request is checked against the streams it
// names and answered through the callback. Every input stream is reported missing, since no
// server mixes; the sequence number grows with each request.
package com.zego.zegoavkit2.mixstream;

import android.os.Handler;
import android.os.Looper;

public final class ZegoStreamMixer {
    /** The error code of a mix whose inputs the (absent) server can't reach. */
    public static final int ERROR_MIX_INPUT_NOT_EXIST = 150;

    private final Handler main = new Handler(Looper.getMainLooper());
    private IZegoMixStreamExCallback mixStreamExCallback;
    private IZegoSoundLevelInMixStreamCallback soundLevelCallback;
    private int seq;

    public void setMixStreamExCallback(IZegoMixStreamExCallback callback) {
        mixStreamExCallback = callback;
    }

    public void setSoundLevelInMixStreamCallback(IZegoSoundLevelInMixStreamCallback callback) {
        soundLevelCallback = callback;
    }

    /** Returns the request's sequence number, or -1 when the request is not valid. */
    public int mixStreamEx(ZegoMixStreamConfig config, String mixStreamID) {
        if (config == null || mixStreamID == null || mixStreamID.isEmpty()) return -1;
        int s = ++seq;
        ZegoMixStreamResultEx result = new ZegoMixStreamResultEx();
        result.seq = s;
        for (ZegoMixStreamInfo in : config.inputStreamList) result.nonExistInputList.add(in.streamID);
        IZegoMixStreamExCallback cb = mixStreamExCallback;
        int code = result.nonExistInputList.isEmpty() ? 0 : ERROR_MIX_INPUT_NOT_EXIST;
        if (cb != null) main.post(() -> cb.onMixStreamExConfigUpdate(code, mixStreamID, result));
        return s;
    }
}
