package libx.live.zego.callbacks;

/**
 * Creates ILibxLivePlayerCallback2, as Dagger's generated factory would; its members are set by
 * ILibxLivePlayerCallback2_MembersInjector.
 */
public final class ILibxLivePlayerCallback2_Factory {
    private ILibxLivePlayerCallback2_Factory() {
    }

    public static ILibxLivePlayerCallback2 newInstance() {
        return new ILibxLivePlayerCallback2();
    }
}
