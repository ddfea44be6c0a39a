package libx.live.zego.callbacks;

/**
 * Creates ILibxLivePublisherCallback2, as Dagger's generated factory would; its members are set by
 * ILibxLivePublisherCallback2_MembersInjector.
 */
public final class ILibxLivePublisherCallback2_Factory {
    private ILibxLivePublisherCallback2_Factory() {
    }

    public static ILibxLivePublisherCallback2 newInstance() {
        return new ILibxLivePublisherCallback2();
    }
}
