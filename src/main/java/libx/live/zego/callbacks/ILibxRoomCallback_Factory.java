package libx.live.zego.callbacks;

/**
 * Creates ILibxRoomCallback, as Dagger's generated factory would; its members are set by
 * ILibxRoomCallback_MembersInjector.
 */
public final class ILibxRoomCallback_Factory {
    private ILibxRoomCallback_Factory() {
    }

    public static ILibxRoomCallback newInstance() {
        return new ILibxRoomCallback();
    }
}
