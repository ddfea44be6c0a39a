package libx.live.zego.callbacks;

/**
 * Creates ILibxAudioRecordCallback2, as Dagger's generated factory would; its members are set by
 * ILibxAudioRecordCallback2_MembersInjector.
 */
public final class ILibxAudioRecordCallback2_Factory {
    private ILibxAudioRecordCallback2_Factory() {
    }

    public static ILibxAudioRecordCallback2 newInstance() {
        return new ILibxAudioRecordCallback2();
    }
}
