/*
 * Assembles the live audio/video object graph with Dagger's runtime helpers. newBuilder().build()
 * creates a ZegoModule and a ZegoComponentImpl, whose initialize step only wires providers and
 * creates no service. Each provider is a ZegoProvider that switches on an integer id to build one
 * binding, and most are wrapped in DoubleCheck, so the first get creates the object and later gets
 * return that same object. Calling getLiveService walks the graph: LibxZegoService is created,
 * then filled with the module's SDK objects, the callbacks and the three API objects, which
 * themselves share one cached ZegoLiveRoom and ZegoPlayingApi.
 */
package com.galvavik.android;

import app.context.ContextHolder;
import com.zego.zegoavkit2.mediarecorder.ZegoMediaRecorder;
import com.zego.zegoavkit2.mediaside.ZegoMediaSideInfo;
import com.zego.zegoavkit2.mixstream.ZegoStreamMixer;
import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.callback.IZegoDeviceEventCallback;
import com.zego.zegoliveroom.callback.IZegoLiveEventCallback;
import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback2;
import com.zego.zegoliveroom.callback.IZegoLivePublisherCallback;
import com.zego.zegoliveroom.callback.IZegoLivePublisherCallback2;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import libx.live.service.LiveAvService;
import libx.live.zego.LibxZegoService;
import libx.live.zego.LibxZegoService_Factory;
import libx.live.zego.LibxZegoService_MembersInjector;
import libx.live.zego.api.ZegoLogRoomApi;
import libx.live.zego.api.ZegoLogRoomApi_Factory;
import libx.live.zego.api.ZegoLogRoomApi_MembersInjector;
import libx.live.zego.api.ZegoPlayingApi;
import libx.live.zego.api.ZegoPlayingApi_Factory;
import libx.live.zego.api.ZegoPlayingApi_MembersInjector;
import libx.live.zego.api.ZegoPublishingApi;
import libx.live.zego.api.ZegoPublishingApi_Factory;
import libx.live.zego.api.ZegoPublishingApi_MembersInjector;
import libx.live.zego.callbacks.ILibxAudioRecordCallback2;
import libx.live.zego.callbacks.ILibxAudioRecordCallback2_Factory;
import libx.live.zego.callbacks.ILibxAudioRecordCallback2_MembersInjector;
import libx.live.zego.callbacks.ILibxDeviceEventCallback;
import libx.live.zego.callbacks.ILibxLiveEventCallback;
import libx.live.zego.callbacks.ILibxLivePlayerCallback2;
import libx.live.zego.callbacks.ILibxLivePlayerCallback2_Factory;
import libx.live.zego.callbacks.ILibxLivePlayerCallback2_MembersInjector;
import libx.live.zego.callbacks.ILibxLivePublisherCallback;
import libx.live.zego.callbacks.ILibxLivePublisherCallback2;
import libx.live.zego.callbacks.ILibxLivePublisherCallback2_Factory;
import libx.live.zego.callbacks.ILibxLivePublisherCallback2_MembersInjector;
import libx.live.zego.callbacks.ILibxLivePublisherCallback_Factory;
import libx.live.zego.callbacks.ILibxLivePublisherCallback_MembersInjector;
import libx.live.zego.callbacks.ILibxRoomCallback;
import libx.live.zego.callbacks.ILibxRoomCallback_Factory;
import libx.live.zego.callbacks.ILibxRoomCallback_MembersInjector;
import libx.live.zego.di.ZegoModule;
import libx.live.zego.di.ZegoModule_ProvideZegoLiveRoomFactory;
import libx.live.zego.di.ZegoModule_ProvideZegoMediaRecorderFactory;
import libx.live.zego.di.ZegoModule_ProvideZegoMediaSideInfoFactory;
import libx.live.zego.di.ZegoModule_ProvideZegoStreamMixerFactory;
import libx.live.zego.player.ZegoMediaPlayerService;
import player.api.PlayerProvider;

/**
 * Holds only the builder and the private component; it has no state, so the component is the sole
 * owner of every object it creates.
 */
public final class ZegoComponentFactory {

    /**
     * Returns a fresh Builder each time; builders share nothing.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Stays null until build, because no method here assigns it; build fills it in and keeps
         * it.
         */
        private ZegoModule zegoModule;

        private Builder() {}

        /**
         * The first call creates a ZegoModule and stores it, so a second build on the same builder
         * reuses that module while getting a new component with its own provider caches.
         */
        public ZegoComponent build() {
            if (zegoModule == null) {
                this.zegoModule = new ZegoModule();
            }
            return new ZegoComponentImpl(zegoModule);
        }

        /**
         * Checks the argument with Dagger's checkNotNull, which throws NullPointerException on
         * null, then drops it; nothing in the component stores or reads it, and returning this
         * keeps calls chainable.
         */
        @Deprecated
        public Builder setAppModule(ContextHolder contextHolder) {
            Preconditions.checkNotNull(contextHolder);
            return this;
        }
    }

    private static final class ZegoComponentImpl extends ZegoComponent {
        private final ZegoComponentImpl self = this;
        /**
         * Read only inside ZegoProvider cases 1 to 4, which hand it to the module's provide
         * methods.
         */
        private final ZegoModule zegoModule;

        /**
         * Each of these four is wrapped in DoubleCheck, so every consumer in one component gets
         * the same SDK object.
         */
        private Provider<ZegoLiveRoom> zegoLiveRoomProvider;
        private Provider<ZegoMediaRecorder> zegoMediaRecorderProvider;
        private Provider<ZegoStreamMixer> zegoStreamMixerProvider;
        private Provider<ZegoMediaSideInfo> zegoMediaSideInfoProvider;

        /**
         * Each pair below holds an unscoped Libx-typed provider and a DoubleCheck wrapper over
         * that same provider, typed by the Zego callback interface. Only the wrapper is read when
         * filling the service, so one callback object of each kind is shared. A direct get on the
         * Libx-typed field would create a new object every time.
         */
        private Provider<ILibxDeviceEventCallback> deviceEventCallbackProvider;
        private Provider<IZegoDeviceEventCallback> zegoDeviceEventCallbackProvider;
        private Provider<ILibxLiveEventCallback> liveEventCallbackProvider;
        private Provider<IZegoLiveEventCallback> zegoLiveEventCallbackProvider;
        private Provider<ZegoPlayingApi> playingApiProvider;
        private Provider<ILibxLivePlayerCallback2> libxPlayerCallbackProvider;
        private Provider<IZegoLivePlayerCallback2> zegoPlayerCallbackProvider;
        private Provider<ILibxLivePublisherCallback2> libxPublisherCallback2Provider;
        private Provider<IZegoLivePublisherCallback2> zegoPublisherCallback2Provider;
        private Provider<ZegoPublishingApi> publishingApiProvider;
        private Provider<ILibxLivePublisherCallback> libxPublisherCallbackProvider;
        private Provider<IZegoLivePublisherCallback> zegoPublisherCallbackProvider;
        private Provider<ILibxRoomCallback> libxRoomCallbackProvider;
        private Provider<IZegoRoomCallback> zegoRoomCallbackProvider;
        private Provider<ZegoLogRoomApi> logRoomApiProvider;
        private Provider<LibxZegoService> liveServiceProvider;
        private Provider<ZegoMediaPlayerService> mediaPlayerServiceProvider;

        /**
         * The body is empty, so calling this sets nothing on the application; the component hands
         * out objects only through the two getters below.
         */
        @Override
        public void inject(GalvavikApplication heldApplication) {
        }

        /**
         * The first call triggers creation of LibxZegoService and everything it depends on; later
         * calls return the cached instance.
         */
        @Override
        public LiveAvService getLiveService() {
            return liveServiceProvider.get();
        }

        /**
         * ZegoMediaPlayerService is built with a plain constructor and does not depend on the
         * module or on the live service graph.
         */
        @Override
        public PlayerProvider getPlayerService() {
            return mediaPlayerServiceProvider.get();
        }

        /**
         * The module is stored before initialize runs, and no provider is invoked until a getter
         * is called. Construction therefore creates no SDK object.
         */
        private ZegoComponentImpl(ZegoModule zegoModule) {
            this.zegoModule = zegoModule;
            initialize(zegoModule);
        }

        // Builds the binding selected by providerId on each call.
        private static final class ZegoProvider<T> implements Provider<T> {
            private final ZegoComponentImpl component;

            /**
             * Valid ids are 0 to 14; the pairing of id to type is fixed by initialize, and any
             * other id reaches the default branch.
             */
            private final int providerId;

            ZegoProvider(ZegoComponentImpl component, int providerId) {
                this.component = component;
                this.providerId = providerId;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                switch (providerId) {
                    case 0:
                        // fillLiveService pulls from nearly every other provider, so this single
                        // get can create most of the graph.
                        return (T) component.fillLiveService(LibxZegoService_Factory.newInstance());

                    case 1:
                        // Cases 1 to 4 delegate to the module's provide methods, passing the
                        // component's stored module.
                        return (T) ZegoModule_ProvideZegoLiveRoomFactory.provideZegoLiveRoom(component.zegoModule);

                    case 2:
                        return (T) ZegoModule_ProvideZegoMediaRecorderFactory.provideZegoMediaRecorder(component.zegoModule);

                    case 3:
                        return (T) ZegoModule_ProvideZegoStreamMixerFactory.provideZegoStreamMixer(component.zegoModule);

                    case 4:
                        return (T) ZegoModule_ProvideZegoMediaSideInfoFactory.provideZegoMediaSideInfo(component.zegoModule);

                    case 5:
                        // Cases 5, 6 and 14 use plain constructors because nothing is injected
                        // into these types here.
                        return (T) new ILibxDeviceEventCallback();

                    case 6:
                        return (T) new ILibxLiveEventCallback();

                    case 7:
                        // Example: id 7 creates an ILibxLivePlayerCallback2 and fills its
                        // ZegoPlayingApi through playingApiProvider, which in turn asks for the
                        // shared ZegoLiveRoom.
                        return (T) component.fillLivePlayerCallback(ILibxLivePlayerCallback2_Factory.newInstance());

                    case 8:
                        return (T) component.fillPlayingApi(ZegoPlayingApi_Factory.newInstance());

                    case 9:
                        return (T) component.fillLivePublisherCallback2(ILibxLivePublisherCallback2_Factory.newInstance());

                    case 10:
                        return (T) component.fillLivePublisherCallback(ILibxLivePublisherCallback_Factory.newInstance());

                    case 11:
                        return (T) component.fillPublishingApi(ZegoPublishingApi_Factory.newInstance());

                    case 12:
                        return (T) component.fillRoomCallback(ILibxRoomCallback_Factory.newInstance());

                    case 13:
                        return (T) component.fillLogRoomApi(ZegoLogRoomApi_Factory.newInstance());

                    case 14:
                        return (T) new ZegoMediaPlayerService();

                    default:
                        // Reached only by an id outside 0 to 14; the message carries the bad id.
                        throw new AssertionError(providerId);
                }
            }
        }

        /**
         * Field assignment order does not matter for correctness, because ZegoProvider reads the
         * component's fields only when get runs. All fields must be set before the first getter
         * call, which the constructor guarantees. The ids are not in field order: for example, id
         * 8 is wired before id 7.
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        private void initialize(final ZegoModule zegoModule) {
            // DoubleCheck.provider memoises the first result with double-checked locking, so
            // concurrent first calls still yield one ZegoLiveRoom per component.
            this.zegoLiveRoomProvider = DoubleCheck.provider(new ZegoProvider<ZegoLiveRoom>(this, 1));
            this.zegoMediaRecorderProvider = DoubleCheck.provider(new ZegoProvider<ZegoMediaRecorder>(this, 2));
            this.zegoStreamMixerProvider = DoubleCheck.provider(new ZegoProvider<ZegoStreamMixer>(this, 3));
            this.zegoMediaSideInfoProvider = DoubleCheck.provider(new ZegoProvider<ZegoMediaSideInfo>(this, 4));
            this.deviceEventCallbackProvider = new ZegoProvider<ILibxDeviceEventCallback>(this, 5);
            // The raw cast lets a provider of the Libx type stand in for a provider of the Zego
            // interface type, since Java generics are invariant. The object it returns must be
            // assignable to that interface, or the cast inserted at the point of use throws
            // ClassCastException.
            this.zegoDeviceEventCallbackProvider = DoubleCheck.provider((Provider) deviceEventCallbackProvider);
            this.liveEventCallbackProvider = new ZegoProvider<ILibxLiveEventCallback>(this, 6);
            this.zegoLiveEventCallbackProvider = DoubleCheck.provider((Provider) liveEventCallbackProvider);
            this.playingApiProvider = DoubleCheck.provider(new ZegoProvider<ZegoPlayingApi>(this, 8));
            this.libxPlayerCallbackProvider = new ZegoProvider<ILibxLivePlayerCallback2>(this, 7);
            // Wraps id 7, so one ILibxLivePlayerCallback2 is shared per component, while
            // libxPlayerCallbackProvider itself still creates a new one per get.
            this.zegoPlayerCallbackProvider = DoubleCheck.provider((Provider) libxPlayerCallbackProvider);
            this.libxPublisherCallback2Provider = new ZegoProvider<ILibxLivePublisherCallback2>(this, 9);
            this.zegoPublisherCallback2Provider = DoubleCheck.provider((Provider) libxPublisherCallback2Provider);
            this.publishingApiProvider = DoubleCheck.provider(new ZegoProvider<ZegoPublishingApi>(this, 11));
            this.libxPublisherCallbackProvider = new ZegoProvider<ILibxLivePublisherCallback>(this, 10);
            this.zegoPublisherCallbackProvider = DoubleCheck.provider((Provider) libxPublisherCallbackProvider);
            this.libxRoomCallbackProvider = new ZegoProvider<ILibxRoomCallback>(this, 12);
            this.zegoRoomCallbackProvider = DoubleCheck.provider((Provider) libxRoomCallbackProvider);
            this.logRoomApiProvider = DoubleCheck.provider(new ZegoProvider<ZegoLogRoomApi>(this, 13));
            // Id 0 sits behind DoubleCheck, which is why getLiveService returns the same
            // LibxZegoService on every call.
            this.liveServiceProvider = DoubleCheck.provider(new ZegoProvider<LibxZegoService>(this, 0));
            this.mediaPlayerServiceProvider = DoubleCheck.provider(new ZegoProvider<ZegoMediaPlayerService>(this, 14));
        }

        /**
         * Not cached: each call creates and fills a new callback. Here it is called only from
         * fillLiveService, which runs once per component through the cached id 0 provider.
         */
        private ILibxAudioRecordCallback2 createAudioRecordCallback() {
            return fillAudioRecordCallback(ILibxAudioRecordCallback2_Factory.newInstance());
        }

        /**
         * Gives the callback the component's shared ZegoLiveRoom.
         */
        private ILibxAudioRecordCallback2 fillAudioRecordCallback(ILibxAudioRecordCallback2 instance) {
            ILibxAudioRecordCallback2_MembersInjector.injectZegoLiveRoom(instance, zegoLiveRoomProvider.get());
            return instance;
        }

        /**
         * Each fill method takes a freshly created instance, sets its dependencies from the cached
         * providers, and returns that same instance.
         */
        private ILibxLivePlayerCallback2 fillLivePlayerCallback(ILibxLivePlayerCallback2 instance) {
            ILibxLivePlayerCallback2_MembersInjector.injectZegoPlayingApi(instance, playingApiProvider.get());
            return instance;
        }

        /**
         * Needs both the shared room and the shared ZegoPublishingApi; the latter is built on
         * first use with the same room.
         */
        private ILibxLivePublisherCallback fillLivePublisherCallback(ILibxLivePublisherCallback instance) {
            ILibxLivePublisherCallback_MembersInjector.injectZegoLiveRoom(instance, zegoLiveRoomProvider.get());
            ILibxLivePublisherCallback_MembersInjector.injectZegoPublishingApi(instance, publishingApiProvider.get());
            return instance;
        }

        private ILibxLivePublisherCallback2 fillLivePublisherCallback2(ILibxLivePublisherCallback2 instance) {
            ILibxLivePublisherCallback2_MembersInjector.injectZegoLiveRoom(instance, zegoLiveRoomProvider.get());
            return instance;
        }

        /**
         * The room callback gets the same ZegoPlayingApi instance as the player callback and the
         * live service.
         */
        private ILibxRoomCallback fillRoomCallback(ILibxRoomCallback instance) {
            ILibxRoomCallback_MembersInjector.injectZegoPlayingApi(instance, playingApiProvider.get());
            return instance;
        }

        /**
         * Injection runs top to bottom, and the first get of each provider creates its object.
         * Trace: the room is made first, and the later player-callback get reaches fillPlayingApi,
         * which reuses that room. The service, the callbacks and the API objects thus share one
         * ZegoLiveRoom and one ZegoPlayingApi.
         */
        private LibxZegoService fillLiveService(LibxZegoService instance) {
            LibxZegoService_MembersInjector.injectZegoLiveRoom(instance, zegoLiveRoomProvider.get());
            LibxZegoService_MembersInjector.injectZegoMediaRecorder(instance, zegoMediaRecorderProvider.get());
            LibxZegoService_MembersInjector.injectZegoStreamMixer(instance, zegoStreamMixerProvider.get());
            LibxZegoService_MembersInjector.injectZegoMediaSideInfo(instance, zegoMediaSideInfoProvider.get());
            // The only dependency not taken from a cached provider; it comes from
            // createAudioRecordCallback as a new object.
            LibxZegoService_MembersInjector.injectZegoAudioRecordCallback2(instance, createAudioRecordCallback());
            LibxZegoService_MembersInjector.injectZegoDeviceEventCallback(instance, zegoDeviceEventCallbackProvider.get());
            LibxZegoService_MembersInjector.injectZegoLiveEventCallback(instance, zegoLiveEventCallbackProvider.get());
            LibxZegoService_MembersInjector.injectZegoLivePlayerCallback2(instance, zegoPlayerCallbackProvider.get());
            LibxZegoService_MembersInjector.injectZegoLivePublisherCallback2(instance, zegoPublisherCallback2Provider.get());
            LibxZegoService_MembersInjector.injectZegoLivePublisherCallback(instance, zegoPublisherCallbackProvider.get());
            LibxZegoService_MembersInjector.injectZegoRoomCallback(instance, zegoRoomCallbackProvider.get());
            LibxZegoService_MembersInjector.injectZegoPublishingApi(instance, publishingApiProvider.get());
            LibxZegoService_MembersInjector.injectZegoPlayingApi(instance, playingApiProvider.get());
            LibxZegoService_MembersInjector.injectZegoLogRoomApi(instance, logRoomApiProvider.get());
            return instance;
        }

        /**
         * Needs the room and the playing API, both taken from the same cached providers the
         * service uses.
         */
        private ZegoLogRoomApi fillLogRoomApi(ZegoLogRoomApi instance) {
            ZegoLogRoomApi_MembersInjector.injectZegoLiveRoom(instance, zegoLiveRoomProvider.get());
            ZegoLogRoomApi_MembersInjector.injectZegoPlayingApi(instance, playingApiProvider.get());
            return instance;
        }

        /**
         * Gets the shared room; the playing API and publishing API are separate cached objects
         * sharing that one room.
         */
        private ZegoPlayingApi fillPlayingApi(ZegoPlayingApi instance) {
            ZegoPlayingApi_MembersInjector.injectZegoLiveRoom(instance, zegoLiveRoomProvider.get());
            return instance;
        }

        private ZegoPublishingApi fillPublishingApi(ZegoPublishingApi instance) {
            ZegoPublishingApi_MembersInjector.injectZegoLiveRoom(instance, zegoLiveRoomProvider.get());
            return instance;
        }
    }
}
