package libx.live.zego.di

import com.zego.zegoavkit2.mediarecorder.ZegoMediaRecorder
import com.zego.zegoavkit2.mediaside.ZegoMediaSideInfo
import com.zego.zegoavkit2.mixstream.ZegoStreamMixer
import com.zego.zegoliveroom.ZegoLiveRoom
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * The live SDK's objects; the component keeps one of each.
 */
@Module
class ZegoModule {

    @Singleton
    @Provides
    fun provideZegoLiveRoom(): ZegoLiveRoom = ZegoLiveRoom()

    @Singleton
    @Provides
    fun provideZegoMediaRecorder(): ZegoMediaRecorder = ZegoMediaRecorder()

    @Singleton
    @Provides
    fun provideZegoStreamMixer(): ZegoStreamMixer = ZegoStreamMixer()

    @Singleton
    @Provides
    fun provideZegoMediaSideInfo(): ZegoMediaSideInfo = ZegoMediaSideInfo()
}
