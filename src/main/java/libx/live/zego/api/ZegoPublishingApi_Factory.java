package libx.live.zego.api;

/**
 * Creates ZegoPublishingApi, as Dagger's generated factory would; its members are set by
 * ZegoPublishingApi_MembersInjector.
 */
public final class ZegoPublishingApi_Factory {
    private ZegoPublishingApi_Factory() {
    }

    public static ZegoPublishingApi newInstance() {
        return new ZegoPublishingApi();
    }
}
