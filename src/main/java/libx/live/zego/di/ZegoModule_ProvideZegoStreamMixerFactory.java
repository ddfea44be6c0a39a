package libx.live.zego.di;

import dagger.internal.Preconditions;
import com.zego.zegoavkit2.mixstream.ZegoStreamMixer;

/**
 * Provides ZegoModule's ZegoStreamMixer, as Dagger's generated factory would.
 */
public final class ZegoModule_ProvideZegoStreamMixerFactory {
    private ZegoModule_ProvideZegoStreamMixerFactory() {
    }

    public static ZegoStreamMixer provideZegoStreamMixer(ZegoModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideZegoStreamMixer());
    }
}
