package libx.live.zego.callbacks;

/**
 * Creates ILibxLivePublisherCallback, as Dagger's generated factory would; its members are set by
 * ILibxLivePublisherCallback_MembersInjector.
 */
public final class ILibxLivePublisherCallback_Factory {
    private ILibxLivePublisherCallback_Factory() {
    }

    public static ILibxLivePublisherCallback newInstance() {
        return new ILibxLivePublisherCallback();
    }
}
