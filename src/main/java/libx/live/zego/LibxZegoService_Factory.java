package libx.live.zego;

/**
 * Creates LibxZegoService, as Dagger's generated factory would; its members are set by
 * LibxZegoService_MembersInjector.
 */
public final class LibxZegoService_Factory {
    private LibxZegoService_Factory() {
    }

    public static LibxZegoService newInstance() {
        return new LibxZegoService();
    }
}
