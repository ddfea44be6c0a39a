package libx.live.zego.di;

import dagger.internal.Preconditions;
import com.zego.zegoavkit2.mediarecorder.ZegoMediaRecorder;

/**
 * Provides ZegoModule's ZegoMediaRecorder, as Dagger's generated factory would.
 */
public final class ZegoModule_ProvideZegoMediaRecorderFactory {
    private ZegoModule_ProvideZegoMediaRecorderFactory() {
    }

    public static ZegoMediaRecorder provideZegoMediaRecorder(ZegoModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideZegoMediaRecorder());
    }
}
