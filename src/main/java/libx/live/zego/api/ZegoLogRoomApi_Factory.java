package libx.live.zego.api;

/**
 * Creates ZegoLogRoomApi, as Dagger's generated factory would; its members are set by
 * ZegoLogRoomApi_MembersInjector.
 */
public final class ZegoLogRoomApi_Factory {
    private ZegoLogRoomApi_Factory() {
    }

    public static ZegoLogRoomApi newInstance() {
        return new ZegoLogRoomApi();
    }
}
