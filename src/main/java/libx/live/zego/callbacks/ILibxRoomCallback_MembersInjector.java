package libx.live.zego.callbacks;

import libx.live.zego.api.ZegoPlayingApi;

/**
 * Sets the injected members of ILibxRoomCallback, as Dagger's generated members injector would.
 */
public final class ILibxRoomCallback_MembersInjector {
    private ILibxRoomCallback_MembersInjector() {
    }

    public static void injectZegoPlayingApi(ILibxRoomCallback instance, ZegoPlayingApi zegoPlayingApi) {
        instance.setZegoPlayingApi(zegoPlayingApi);
    }
}
