// Stand-in for the ZEGO live audio/video SDK (com.zego.zegoavkit2, not served by the registries here).
// A recorder with no media to record: it keeps which channel records where, and reports the
// recording's end when it is stopped.
package com.zego.zegoavkit2.mediarecorder;

import android.os.Handler;
import android.os.Looper;

import java.util.EnumMap;
import java.util.Map;

public final class ZegoMediaRecorder {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<ZegoMediaRecordChannelIndex, String> recording = new EnumMap<>(ZegoMediaRecordChannelIndex.class);
    private IZegoMediaRecordCallback callback;

    public void setZegoMediaRecordCallback(IZegoMediaRecordCallback callback) {
        this.callback = callback;
    }

    public boolean startRecord(ZegoMediaRecordChannelIndex channelIndex, ZegoMediaRecordType type, String storagePath,
                               boolean enableStatusCallback, int interval, ZegoMediaRecordFormat format) {
        if (channelIndex == null || storagePath == null || storagePath.isEmpty() || recording.containsKey(channelIndex)) {
            return false;
        }
        recording.put(channelIndex, storagePath);
        return true;
    }

    public boolean stopRecord(ZegoMediaRecordChannelIndex channelIndex) {
        String path = recording.remove(channelIndex);
        IZegoMediaRecordCallback cb = callback;
        if (path != null && cb != null) main.post(() -> cb.onMediaRecord(0, channelIndex, path));
        return path != null;
    }

    public boolean isRecording(ZegoMediaRecordChannelIndex channelIndex) {
        return recording.containsKey(channelIndex);
    }
}
