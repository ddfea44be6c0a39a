package libx.live.zego.di;

import dagger.internal.Preconditions;
import com.zego.zegoliveroom.ZegoLiveRoom;

/**
 * Provides ZegoModule's ZegoLiveRoom, as Dagger's generated factory would.
 */
public final class ZegoModule_ProvideZegoLiveRoomFactory {
    private ZegoModule_ProvideZegoLiveRoomFactory() {
    }

    public static ZegoLiveRoom provideZegoLiveRoom(ZegoModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideZegoLiveRoom());
    }
}
