package libx.live.zego.api;

/**
 * Creates ZegoPlayingApi, as Dagger's generated factory would; its members are set by
 * ZegoPlayingApi_MembersInjector.
 */
public final class ZegoPlayingApi_Factory {
    private ZegoPlayingApi_Factory() {
    }

    public static ZegoPlayingApi newInstance() {
        return new ZegoPlayingApi();
    }
}
