package libx.live.zego.callbacks;

import libx.live.zego.api.ZegoPlayingApi;

/**
 * Sets the injected members of ILibxLivePlayerCallback2, as Dagger's generated members injector would.
 */
public final class ILibxLivePlayerCallback2_MembersInjector {
    private ILibxLivePlayerCallback2_MembersInjector() {
    }

    public static void injectZegoPlayingApi(ILibxLivePlayerCallback2 instance, ZegoPlayingApi zegoPlayingApi) {
        instance.setZegoPlayingApi(zegoPlayingApi);
    }
}
