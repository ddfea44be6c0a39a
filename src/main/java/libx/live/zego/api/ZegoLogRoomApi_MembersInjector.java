package libx.live.zego.api;

import com.zego.zegoliveroom.ZegoLiveRoom;

/**
 * Sets the injected members of ZegoLogRoomApi, as Dagger's generated members injector would.
 */
public final class ZegoLogRoomApi_MembersInjector {
    private ZegoLogRoomApi_MembersInjector() {
    }

    public static void injectZegoLiveRoom(ZegoLogRoomApi instance, ZegoLiveRoom zegoLiveRoom) {
        instance.setZegoLiveRoom(zegoLiveRoom);
    }

    public static void injectZegoPlayingApi(ZegoLogRoomApi instance, ZegoPlayingApi zegoPlayingApi) {
        instance.setZegoPlayingApi(zegoPlayingApi);
    }
}
