package libx.live.zego.api;

import com.zego.zegoliveroom.ZegoLiveRoom;

/**
 * Sets the injected members of ZegoPlayingApi, as Dagger's generated members injector would.
 */
public final class ZegoPlayingApi_MembersInjector {
    private ZegoPlayingApi_MembersInjector() {
    }

    public static void injectZegoLiveRoom(ZegoPlayingApi instance, ZegoLiveRoom zegoLiveRoom) {
        instance.setZegoLiveRoom(zegoLiveRoom);
    }
}
