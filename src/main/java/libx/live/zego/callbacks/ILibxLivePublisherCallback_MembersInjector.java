package libx.live.zego.callbacks;

import com.zego.zegoliveroom.ZegoLiveRoom;
import libx.live.zego.api.ZegoPublishingApi;

/**
 * Sets the injected members of ILibxLivePublisherCallback, as Dagger's generated members injector would.
 */
public final class ILibxLivePublisherCallback_MembersInjector {
    private ILibxLivePublisherCallback_MembersInjector() {
    }

    public static void injectZegoLiveRoom(ILibxLivePublisherCallback instance, ZegoLiveRoom zegoLiveRoom) {
        instance.setZegoLiveRoom(zegoLiveRoom);
    }

    public static void injectZegoPublishingApi(ILibxLivePublisherCallback instance, ZegoPublishingApi zegoPublishingApi) {
        instance.setZegoPublishingApi(zegoPublishingApi);
    }
}
