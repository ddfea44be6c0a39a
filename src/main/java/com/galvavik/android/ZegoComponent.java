package com.galvavik.android;

import app.live.service.LiveServiceProvider;
import libx.live.service.LiveAvService;
import player.api.PlayerProvider;

/**
 * The live audio/video graph (ZegoComponentFactory builds it): the live service over the live SDK
 * and the media player service. It is the app's LiveServiceProvider, whose player configuration
 * is the media player service.
 */
public abstract class ZegoComponent implements LiveServiceProvider {

    public abstract void inject(GalvavikApplication application);

    @Override
    public abstract LiveAvService getLiveService();

    public abstract PlayerProvider getPlayerService();

    @Override
    public PlayerProvider getConfigService() {
        return getPlayerService();
    }
}
