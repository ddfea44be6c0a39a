package libx.live.zego.api;

import com.zego.zegoliveroom.ZegoLiveRoom;

/**
 * Sets the injected members of ZegoPublishingApi, as Dagger's generated members injector would.
 */
public final class ZegoPublishingApi_MembersInjector {
    private ZegoPublishingApi_MembersInjector() {
    }

    public static void injectZegoLiveRoom(ZegoPublishingApi instance, ZegoLiveRoom zegoLiveRoom) {
        instance.setZegoLiveRoom(zegoLiveRoom);
    }
}
