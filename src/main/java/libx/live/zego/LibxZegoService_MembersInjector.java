/*
 * Sets each injected member of a LibxZegoService through one static method per member, each
 * passing its argument to the matching setter on the given instance. Fourteen members are covered:
 * four engine objects (live room, media recorder, stream mixer, media side info), seven callbacks,
 * and three api objects for publishing, playing and the log room. The methods keep no state and do
 * not call one another, so this code sets no order among them. Each needs an instance that is
 * already built, such as one from LibxZegoService_Factory.newInstance.
 */
package libx.live.zego;

import com.zego.zegoavkit2.mediarecorder.ZegoMediaRecorder;
import com.zego.zegoavkit2.mediaside.ZegoMediaSideInfo;
import com.zego.zegoavkit2.mixstream.ZegoStreamMixer;
import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.callback.IZegoDeviceEventCallback;
import com.zego.zegoliveroom.callback.IZegoLiveEventCallback;
import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback2;
import com.zego.zegoliveroom.callback.IZegoLivePublisherCallback;
import com.zego.zegoliveroom.callback.IZegoLivePublisherCallback2;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import libx.live.zego.api.ZegoLogRoomApi;
import libx.live.zego.api.ZegoPlayingApi;
import libx.live.zego.api.ZegoPublishingApi;
import libx.live.zego.callbacks.ILibxAudioRecordCallback2;

/**
 * Sets the injected members of LibxZegoService, as Dagger's generated members injector would.
 */
public final class LibxZegoService_MembersInjector {
    /**
     * No instances are made; the class is used only through its static methods.
     */
    private LibxZegoService_MembersInjector() {
    }

    /**
     * The argument is passed on unchanged, null included; nothing here checks it.
     */
    public static void injectZegoLiveRoom(LibxZegoService instance, ZegoLiveRoom zegoLiveRoom) {
        instance.setZegoLiveRoom(zegoLiveRoom);
    }

    public static void injectZegoMediaRecorder(LibxZegoService instance, ZegoMediaRecorder zegoMediaRecorder) {
        instance.setZegoMediaRecorder(zegoMediaRecorder);
    }

    public static void injectZegoStreamMixer(LibxZegoService instance, ZegoStreamMixer zegoStreamMixer) {
        instance.setZegoStreamMixer(zegoStreamMixer);
    }

    public static void injectZegoMediaSideInfo(LibxZegoService instance, ZegoMediaSideInfo zegoMediaSideInfo) {
        instance.setZegoMediaSideInfo(zegoMediaSideInfo);
    }

    /**
     * Unlike the other six callbacks, this one is a libx.live.zego.callbacks type, not a Zego SDK
     * type.
     */
    public static void injectZegoAudioRecordCallback2(LibxZegoService instance, ILibxAudioRecordCallback2 zegoAudioRecordCallback2) {
        instance.setZegoAudioRecordCallback2(zegoAudioRecordCallback2);
    }

    public static void injectZegoDeviceEventCallback(LibxZegoService instance, IZegoDeviceEventCallback zegoDeviceEventCallback) {
        instance.setZegoDeviceEventCallback(zegoDeviceEventCallback);
    }

    public static void injectZegoLiveEventCallback(LibxZegoService instance, IZegoLiveEventCallback zegoLiveEventCallback) {
        instance.setZegoLiveEventCallback(zegoLiveEventCallback);
    }

    public static void injectZegoLivePlayerCallback2(LibxZegoService instance, IZegoLivePlayerCallback2 zegoLivePlayerCallback2) {
        instance.setZegoLivePlayerCallback2(zegoLivePlayerCallback2);
    }

    /**
     * The publisher has two callback types, and each is set through its own setter here.
     */
    public static void injectZegoLivePublisherCallback2(LibxZegoService instance, IZegoLivePublisherCallback2 zegoLivePublisherCallback2) {
        instance.setZegoLivePublisherCallback2(zegoLivePublisherCallback2);
    }

    public static void injectZegoLivePublisherCallback(LibxZegoService instance, IZegoLivePublisherCallback zegoLivePublisherCallback) {
        instance.setZegoLivePublisherCallback(zegoLivePublisherCallback);
    }

    public static void injectZegoRoomCallback(LibxZegoService instance, IZegoRoomCallback zegoRoomCallback) {
        instance.setZegoRoomCallback(zegoRoomCallback);
    }

    /**
     * The three api objects come from libx.live.zego.api, not from the Zego SDK packages.
     */
    public static void injectZegoPublishingApi(LibxZegoService instance, ZegoPublishingApi zegoPublishingApi) {
        instance.setZegoPublishingApi(zegoPublishingApi);
    }

    public static void injectZegoPlayingApi(LibxZegoService instance, ZegoPlayingApi zegoPlayingApi) {
        instance.setZegoPlayingApi(zegoPlayingApi);
    }

    public static void injectZegoLogRoomApi(LibxZegoService instance, ZegoLogRoomApi zegoLogRoomApi) {
        instance.setZegoLogRoomApi(zegoLogRoomApi);
    }
}
