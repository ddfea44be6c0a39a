/*
 * Hilt module in the singleton component that tells Dagger which concrete class to inject for each
 * interface. It binds LibxZegoService to LiveAvService, ZegoMediaPlayerService to PlayerProvider,
 * and the Libx callback types to the six ZEGO callback interfaces. Only the two service bindings
 * carry @Singleton here.
 */
package libx.live.zego.di

import com.zego.zegoliveroom.callback.IZegoDeviceEventCallback
import com.zego.zegoliveroom.callback.IZegoLiveEventCallback
import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback2
import com.zego.zegoliveroom.callback.IZegoLivePublisherCallback
import com.zego.zegoliveroom.callback.IZegoLivePublisherCallback2
import com.zego.zegoliveroom.callback.IZegoRoomCallback
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import libx.live.service.LiveAvService
import libx.live.zego.LibxZegoService
import libx.live.zego.callbacks.ILibxDeviceEventCallback
import libx.live.zego.callbacks.ILibxLiveEventCallback
import libx.live.zego.callbacks.ILibxLivePlayerCallback2
import libx.live.zego.callbacks.ILibxLivePublisherCallback
import libx.live.zego.callbacks.ILibxLivePublisherCallback2
import libx.live.zego.callbacks.ILibxRoomCallback
import libx.live.zego.player.ZegoMediaPlayerService
import player.api.PlayerProvider

@InstallIn(SingletonComponent::class)
@Module
interface SingletonModule {
    @Singleton
    @Binds
    fun bindLibxZegoService(libxZegoService: LibxZegoService): LiveAvService

    @Binds
    fun bindPublisherCallback2(instance: ILibxLivePublisherCallback2): IZegoLivePublisherCallback2

    @Binds
    fun bindLivePublisherCallback(instance: ILibxLivePublisherCallback): IZegoLivePublisherCallback

    @Binds
    fun bindIZegoLivePlayerCallback2(instance: ILibxLivePlayerCallback2): IZegoLivePlayerCallback2

    @Binds
    fun bindIZegoDeviceEventCallback(instance: ILibxDeviceEventCallback): IZegoDeviceEventCallback

    @Binds
    fun bindIZegoLiveEventCallback(instance: ILibxLiveEventCallback): IZegoLiveEventCallback

    @Binds
    fun bindIZegoRoomCallback(instance: ILibxRoomCallback): IZegoRoomCallback

    /**
     * Scoped like the AV service, so every PlayerProvider consumer gets the same
     * ZegoMediaPlayerService.
     */
    @Singleton
    @Binds
    fun bindLibxMediaPlayerService(zegoMediaPlayerService: ZegoMediaPlayerService) : PlayerProvider
}
