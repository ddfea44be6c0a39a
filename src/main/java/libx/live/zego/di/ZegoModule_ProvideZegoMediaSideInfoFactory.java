package libx.live.zego.di;

import dagger.internal.Preconditions;
import com.zego.zegoavkit2.mediaside.ZegoMediaSideInfo;

/**
 * Provides ZegoModule's ZegoMediaSideInfo, as Dagger's generated factory would.
 */
public final class ZegoModule_ProvideZegoMediaSideInfoFactory {
    private ZegoModule_ProvideZegoMediaSideInfoFactory() {
    }

    public static ZegoMediaSideInfo provideZegoMediaSideInfo(ZegoModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideZegoMediaSideInfo());
    }
}
