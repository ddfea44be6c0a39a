package libx.live.zego.callbacks;

import com.zego.zegoliveroom.ZegoLiveRoom;

/**
 * Sets the injected members of ILibxAudioRecordCallback2, as Dagger's generated members injector would.
 */
public final class ILibxAudioRecordCallback2_MembersInjector {
    private ILibxAudioRecordCallback2_MembersInjector() {
    }

    public static void injectZegoLiveRoom(ILibxAudioRecordCallback2 instance, ZegoLiveRoom zegoLiveRoom) {
        instance.setZegoLiveRoom(zegoLiveRoom);
    }
}
