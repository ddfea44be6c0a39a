// Stand-in for the ZEGO live audio/video SDK (com.zego.zegoliveroom, not served by the registries
// here). There is no media engine or ZEGO server behind it: it keeps the state the calls set (the
// user, the room, the published and played streams, mute, volume, devices) and answers the
// callbacks the app registers with what those calls imply. Rooms are shared by every instance in
// this process, so a stream one instance publishes is seen by the others in the same room.
// Callbacks arrive on the main looper, as the SDK delivers them.
package com.zego.zegoliveroom;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.zego.zegoliveroom.callback.IZegoAudioRecordCallback2;
import com.zego.zegoliveroom.callback.IZegoDeviceEventCallback;
import com.zego.zegoliveroom.callback.IZegoInitSDKCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoLiveEventCallback;
import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback2;
import com.zego.zegoliveroom.callback.IZegoLivePublisherCallback;
import com.zego.zegoliveroom.callback.IZegoLivePublisherCallback2;
import com.zego.zegoliveroom.callback.IZegoLogHookCallback;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.constants.ZegoAvConfig;
import com.zego.zegoliveroom.entity.ZegoAudioRecordConfig;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Many calls here only store their argument and report success, where ZEGO's SDK applies the
 * setting to real capture, encoding or playback. Arguments such as channelIndex, view and
 * customToken are ignored.
 */
public final class ZegoLiveRoom {
    /** Stream update types of IZegoRoomCallback.onStreamUpdated. */
    public static final int STREAM_ADDED = 2001;
    public static final int STREAM_DELETED = 2002;
    /** The error code of a call the state does not allow (not initialised, not in the room...). */
    public static final int ERROR_NOT_READY = 10000105;
    /** The error code of playing a stream that no one publishes in this process. */
    public static final int ERROR_STREAM_NOT_EXIST = 12301011;

    private static final Map<String, String> configs = new LinkedHashMap<>();
    private static SDKContextEx sdkContext;
    private static boolean testEnv;
    private static int audioDeviceMode;
    private static boolean hardwareEncoder;
    private static boolean hardwareDecoder;
    private static String userID;
    private static String userName;
    private static long playQualityMonitorCycle;
    private static long publishQualityMonitorCycle;

    /** roomID -> streamID -> stream, for every instance of this process. */
    private static final Map<String, Map<String, ZegoStreamInfo>> rooms = new HashMap<>();
    private static final List<ZegoLiveRoom> instances = new CopyOnWriteArrayList<>();

    private final Handler main = new Handler(Looper.getMainLooper());

    private boolean initialized;
    private String roomID;
    private int role;
    private String token;
    private String publishingStreamID;
    private String streamExtraInfo = "";
    private final Set<String> playingStreams = new HashSet<>();
    private final Map<String, Integer> playVolumes = new HashMap<>();
    private final Map<String, int[]> recvBufferLimits = new HashMap<>();
    private int captureVolume = 100;

    private boolean micEnabled = true;
    private boolean micDeviceEnabled = true;
    private boolean cameraEnabled = true;
    private boolean speakerEnabled = true;
    private boolean builtInSpeakerOn = true;
    private boolean frontCam = true;
    private boolean torchOn;
    private boolean audioPublishMuted;
    private boolean videoPublishMuted;
    private boolean previewing;
    private Object previewView;
    private int previewViewMode;
    private final Set<Integer> pausedModules = new HashSet<>();
    private ZegoAvConfig avConfig;
    private int audioBitrate;
    private int videoCodecId;
    private boolean h265EncodeFallback;
    private boolean dtx;
    private boolean vad;
    private boolean noiseSuppress;
    private int noiseSuppressMode;
    private int aecMode;
    private int latencyMode;
    private int audioChannelCount = 1;
    private int lowlightEnhancement;
    private int videoMirrorMode;
    private int capturePipelineScaleMode;
    private int trafficControlProperties;
    private boolean trafficControl;
    private int trafficControlFocusOn;
    private int minTrafficFps;
    private int[] minTrafficResolution = {0, 0};
    private ZegoAudioRecordConfig audioRecordConfig;

    private IZegoRoomCallback roomCallback;
    private IZegoLivePublisherCallback publisherCallback;
    private IZegoLivePublisherCallback2 publisherCallback2;
    private IZegoLivePlayerCallback2 playerCallback;
    private IZegoLiveEventCallback liveEventCallback;
    private IZegoDeviceEventCallback deviceEventCallback;
    private IZegoAudioRecordCallback2 audioRecordCallback;

    public ZegoLiveRoom() {
    }

    /** What the app hands the SDK about its context and logs. */
    public interface SDKContextEx {
        Application getAppContext();

        String getLogPath();

        String getSoFullPath();

        long getLogFileSize();

        String getSubLogFolder();

        IZegoLogHookCallback getLogHookCallback();
    }

    // ---- process-wide settings

    public static boolean setSDKContext(SDKContextEx context) {
        if (context == null || context.getAppContext() == null) return false;
        sdkContext = context;
        return true;
    }

    public static void setTestEnv(boolean test) {
        testEnv = test;
    }

    public static boolean isTestEnv() {
        return testEnv;
    }

    /** A "key=value" setting; a later value of the same key replaces the earlier one. */
    public static void setConfig(String config) {
        if (config == null) return;
        int i = config.indexOf('=');
        if (i > 0) configs.put(config.substring(0, i).trim(), config.substring(i + 1).trim());
    }

    public static String getConfig(String key) {
        return configs.get(key);
    }

    public static boolean setAudioDeviceMode(int mode) {
        audioDeviceMode = mode;
        return true;
    }

    public static void requireHardwareEncoder(boolean require) {
        hardwareEncoder = require;
    }

    public static void requireHardwareDecoder(boolean require) {
        hardwareDecoder = require;
    }

    public static boolean setUser(String id, String name) {
        if (id == null || id.isEmpty()) return false;
        userID = id;
        userName = name;
        return true;
    }

    public static void setPlayQualityMonitorCycle(long cycleMs) {
        playQualityMonitorCycle = cycleMs;
    }

    public static void setPublishQualityMonitorCycle(long cycleMs) {
        publishQualityMonitorCycle = cycleMs;
    }

    /**
     * Returns a fixed string for both version calls, unlike ZEGO's SDK, which returns the version
     * of the library in use.
     */
    public static String version() {
        return "stand-in";
    }

    public static String version2() {
        return "stand-in";
    }

    // ---- life cycle

    /** Needs setSDKContext and setUser first; the answer also comes through the callback. */
    public boolean initSDK(long appID, byte[] appSign, IZegoInitSDKCompletionCallback callback) {
        if (sdkContext == null || userID == null || appSign == null) return false;
        initialized = true;
        instances.add(this);
        if (callback != null) main.post(() -> callback.onInitSDK(0));
        return true;
    }

    public boolean unInitSDK() {
        if (!initialized) return false;
        leaveRoom();
        initialized = false;
        instances.remove(this);
        return true;
    }

    // ---- callbacks

    public void setZegoRoomCallback(IZegoRoomCallback callback) {
        roomCallback = callback;
    }

    public void setZegoLivePublisherCallback(IZegoLivePublisherCallback callback) {
        publisherCallback = callback;
    }

    public void setZegoLivePublisherCallback2(IZegoLivePublisherCallback2 callback) {
        publisherCallback2 = callback;
    }

    public void setZegoLivePlayerCallback(IZegoLivePlayerCallback2 callback) {
        playerCallback = callback;
    }

    public void setZegoLiveEventCallback(IZegoLiveEventCallback callback) {
        liveEventCallback = callback;
    }

    public void setZegoDeviceEventCallback(IZegoDeviceEventCallback callback) {
        deviceEventCallback = callback;
    }

    public void setZegoAudioRecordCallback(IZegoAudioRecordCallback2 callback) {
        audioRecordCallback = callback;
    }

    // ---- room

    /** role: 1 anchor, 2 audience. The completion lists the streams already in the room. */
    public boolean loginRoom(String roomID, int role, IZegoLoginCompletionCallback callback) {
        if (!initialized || roomID == null || roomID.isEmpty()) return false;
        if (this.roomID != null && !this.roomID.equals(roomID)) leaveRoom();
        this.roomID = roomID;
        this.role = role;
        ZegoStreamInfo[] streams = streamsOf(roomID);
        if (callback != null) main.post(() -> callback.onLoginCompletion(0, streams));
        return true;
    }

    /** Leaves the current room for another without logging out first. */
    public boolean switchRoom(String roomID, String customToken, int role, IZegoLoginCompletionCallback callback) {
        if (this.roomID == null) return false;
        return loginRoom(roomID, role, callback);
    }

    public boolean logoutRoom() {
        if (roomID == null) return false;
        leaveRoom();
        return true;
    }

    public String getRoomID() {
        return roomID;
    }

    public int getRole() {
        return role;
    }

    public boolean setToken(String token, String roomID) {
        if (roomID == null || !roomID.equals(this.roomID)) return false;
        this.token = token;
        return true;
    }

    // ---- publishing

    /** Publishes into the current room; the others in the room hear of the new stream. */
    public boolean startPublishing(String streamID, String title, int flag) {
        if (roomID == null || streamID == null || publishingStreamID != null) return false;
        publishingStreamID = streamID;
        ZegoStreamInfo info = new ZegoStreamInfo();
        info.streamID = streamID;
        info.userID = userID;
        info.userName = userName;
        info.extraInfo = streamExtraInfo;
        String room = roomID;
        synchronized (rooms) {
            rooms.computeIfAbsent(room, k -> new LinkedHashMap<>()).put(streamID, info);
        }
        IZegoLivePublisherCallback cb = publisherCallback;
        if (cb != null) {
            HashMap<String, Object> streamInfo = new HashMap<>();
            streamInfo.put("streamID", streamID);
            main.post(() -> cb.onPublishStateUpdate(0, streamID, streamInfo));
        }
        notifyOthers(room, STREAM_ADDED, info);
        return true;
    }

    public boolean stopPublishing() {
        if (publishingStreamID == null) return false;
        String streamID = publishingStreamID;
        publishingStreamID = null;
        ZegoStreamInfo info = null;
        synchronized (rooms) {
            Map<String, ZegoStreamInfo> room = roomID == null ? null : rooms.get(roomID);
            if (room != null) info = room.remove(streamID);
        }
        if (info != null) notifyOthers(roomID, STREAM_DELETED, info);
        return true;
    }

    public String getPublishingStreamID() {
        return publishingStreamID;
    }

    public boolean updateStreamExtraInfo(String extraInfo) {
        streamExtraInfo = extraInfo == null ? "" : extraInfo;
        if (publishingStreamID == null || roomID == null) return true;
        ZegoStreamInfo info;
        synchronized (rooms) {
            Map<String, ZegoStreamInfo> room = rooms.get(roomID);
            info = room == null ? null : room.get(publishingStreamID);
        }
        if (info != null) {
            info.extraInfo = streamExtraInfo;
            String room = roomID;
            for (ZegoLiveRoom other : instances) {
                IZegoRoomCallback cb = other.roomCallback;
                if (other != this && room.equals(other.roomID) && cb != null) {
                    ZegoStreamInfo[] list = {info};
                    main.post(() -> cb.onStreamExtraInfoUpdated(list, room));
                }
            }
        }
        return true;
    }

    public void muteAudioPublish(boolean mute) {
        audioPublishMuted = mute;
    }

    public void muteVideoPublish(boolean mute) {
        videoPublishMuted = mute;
    }

    public boolean isAudioPublishMuted() {
        return audioPublishMuted;
    }

    public boolean isVideoPublishMuted() {
        return videoPublishMuted;
    }

    // ---- playing

    /** Plays a stream published in this process; any other stream fails with ERROR_STREAM_NOT_EXIST. */
    public boolean startPlayingStream(String streamID, Object view) {
        if (!initialized || streamID == null) return false;
        playingStreams.add(streamID);
        int state = publishedAnywhere(streamID) ? 0 : ERROR_STREAM_NOT_EXIST;
        IZegoLivePlayerCallback2 cb = playerCallback;
        if (cb != null) main.post(() -> cb.onPlayStateUpdate(state, streamID));
        return true;
    }

    public boolean stopPlayingStream(String streamID) {
        playVolumes.remove(streamID);
        recvBufferLimits.remove(streamID);
        return playingStreams.remove(streamID);
    }

    public boolean isPlaying(String streamID) {
        return playingStreams.contains(streamID);
    }

    /** volume 0..100 for one stream, or for all played streams when streamID is null. */
    public boolean setPlayVolume(int volume, String streamID) {
        if (volume < 0 || volume > 100) return false;
        if (streamID == null) {
            playVolumes.clear();
            playVolumes.put(null, volume);
        } else {
            playVolumes.put(streamID, volume);
        }
        return true;
    }

    /** Moves a played stream to another view; false when the stream is not played. */
    public boolean updatePlayView(String streamID, Object view) {
        return playingStreams.contains(streamID);
    }

    /** volume 0..200 of the captured sound. */
    public boolean setCaptureVolume(int volume) {
        if (volume < 0 || volume > 200) return false;
        captureVolume = volume;
        return true;
    }

    public int getPlayVolume(String streamID) {
        Integer v = playVolumes.get(streamID);
        if (v == null) v = playVolumes.get(null);
        return v == null ? 100 : v;
    }

    public boolean setRecvBufferLevelLimit(int minBufferLevel, int maxBufferLevel, String streamID) {
        if (minBufferLevel < 0 || maxBufferLevel < minBufferLevel) return false;
        recvBufferLimits.put(streamID, new int[]{minBufferLevel, maxBufferLevel});
        return true;
    }

    /** No audio is decoded or captured here, so every level is silence. */
    public float getSoundLevelOfStream(String streamID) {
        return 0f;
    }

    public float getCaptureSoundLevel() {
        return 0f;
    }

    // ---- devices and capture

    public boolean enableMic(boolean enable) {
        micEnabled = enable;
        return true;
    }

    public boolean isMicEnabled() {
        return micEnabled;
    }

    public boolean enableMicDevice(boolean enable) {
        micDeviceEnabled = enable;
        return true;
    }

    public boolean enableCamera(boolean enable) {
        cameraEnabled = enable;
        return true;
    }

    public boolean isCameraEnabled() {
        return cameraEnabled;
    }

    public boolean enableSpeaker(boolean enable) {
        speakerEnabled = enable;
        return true;
    }

    public boolean isSpeakerEnabled() {
        return speakerEnabled;
    }

    public boolean setBuiltInSpeakerOn(boolean on) {
        builtInSpeakerOn = on;
        return true;
    }

    public boolean setFrontCam(boolean front) {
        frontCam = front;
        return true;
    }

    /** Only the back camera has a torch. */
    public boolean enableTorch(boolean enable) {
        if (enable && frontCam) return false;
        torchOn = enable;
        return true;
    }

    public void setPreviewView(Object view) {
        previewView = view;
    }

    public void setPreviewViewMode(int mode) {
        previewViewMode = mode;
    }

    public boolean startPreview() {
        if (!initialized) return false;
        previewing = true;
        return true;
    }

    public boolean stopPreview() {
        boolean was = previewing;
        previewing = false;
        return was;
    }

    public boolean isPreviewing() {
        return previewing;
    }

    /**
     * channelIndex is ignored, so one mirror mode serves both the main and the auxiliary publish
     * channel, where ZEGO's SDK keeps the setting per channel; the same holds for the codec,
     * low-light, traffic-control and audio channel-count setters.
     */
    public void setVideoMirrorMode(int mode, int channelIndex) {
        videoMirrorMode = mode;
    }

    public void setCapturePipelineScaleMode(int mode) {
        capturePipelineScaleMode = mode;
    }

    public boolean setLowlightEnhancement(int mode, int channelIndex) {
        lowlightEnhancement = mode;
        return true;
    }

    public void pauseModule(int moduleType) {
        pausedModules.add(moduleType);
    }

    public void resumeModule(int moduleType) {
        pausedModules.remove(moduleType);
    }

    public boolean isModulePaused(int moduleType) {
        return pausedModules.contains(moduleType);
    }

    public void enableSelectedAudioRecord(ZegoAudioRecordConfig config) {
        audioRecordConfig = config;
    }

    // ---- encoding and audio processing

    /** Codec 0 (H.264) is supported; 3 (H.265) only with a hardware encoder required. */
    public boolean isVideoEncoderSupported(int codecID) {
        return codecID == 0 || (codecID == 3 && hardwareEncoder);
    }

    public boolean setVideoCodecId(int codecID, int channelIndex) {
        videoCodecId = codecID;
        return true;
    }

    public void enableH265EncodeFallback(boolean enable) {
        h265EncodeFallback = enable;
    }

    public boolean setAVConfig(ZegoAvConfig config) {
        avConfig = config;
        return config != null;
    }

    public ZegoAvConfig getAVConfig() {
        return avConfig;
    }

    public void setAudioBitrate(int bitrate) {
        audioBitrate = bitrate;
    }

    public int getAudioBitrate() {
        return audioBitrate;
    }

    public void enableTrafficControl(int properties, boolean enable) {
        trafficControlProperties = properties;
        trafficControl = enable;
    }

    public void setMinVideoFpsForTrafficControl(int fps, int channelIndex) {
        minTrafficFps = fps;
    }

    public void setMinVideoResolutionForTrafficControl(int width, int height, int channelIndex) {
        minTrafficResolution = new int[]{width, height};
    }

    public void setTrafficControlFocusOn(int focusOn) {
        trafficControlFocusOn = focusOn;
    }

    public void enableDTX(boolean enable) {
        dtx = enable;
    }

    public void enableVAD(boolean enable) {
        vad = enable;
    }

    public void enableNoiseSuppress(boolean enable) {
        noiseSuppress = enable;
    }

    public void setNoiseSuppressMode(int mode) {
        noiseSuppressMode = mode;
    }

    public void setAECMode(int mode) {
        aecMode = mode;
    }

    public void setLatencyMode(int mode) {
        latencyMode = mode;
    }

    public void setAudioChannelCountByChannel(int count, int channelIndex) {
        audioChannelCount = count;
    }

    // ---- helpers

    private static ZegoStreamInfo[] streamsOf(String roomID) {
        synchronized (rooms) {
            Map<String, ZegoStreamInfo> room = rooms.get(roomID);
            return room == null ? new ZegoStreamInfo[0] : room.values().toArray(new ZegoStreamInfo[0]);
        }
    }

    private static boolean publishedAnywhere(String streamID) {
        synchronized (rooms) {
            for (Map<String, ZegoStreamInfo> room : rooms.values()) {
                if (room.containsKey(streamID)) return true;
            }
        }
        return false;
    }

    private void notifyOthers(String room, int type, ZegoStreamInfo info) {
        for (ZegoLiveRoom other : instances) {
            IZegoRoomCallback cb = other.roomCallback;
            if (other != this && room.equals(other.roomID) && cb != null) {
                ZegoStreamInfo[] list = {info};
                other.main.post(() -> cb.onStreamUpdated(type, list, room));
            }
        }
    }

    /** Stops publishing and playing and leaves the room, as logout does. */
    private void leaveRoom() {
        if (publishingStreamID != null) stopPublishing();
        playingStreams.clear();
        playVolumes.clear();
        recvBufferLimits.clear();
        roomID = null;
        token = null;
    }
}
