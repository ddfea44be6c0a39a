package libx.live.zego.callbacks;

import com.zego.zegoliveroom.ZegoLiveRoom;

/**
 * Sets the injected members of ILibxLivePublisherCallback2, as Dagger's generated members injector would.
 */
public final class ILibxLivePublisherCallback2_MembersInjector {
    private ILibxLivePublisherCallback2_MembersInjector() {
    }

    public static void injectZegoLiveRoom(ILibxLivePublisherCallback2 instance, ZegoLiveRoom zegoLiveRoom) {
        instance.setZegoLiveRoom(zegoLiveRoom);
    }
}
