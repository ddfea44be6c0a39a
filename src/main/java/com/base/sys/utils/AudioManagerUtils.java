/*
 * Singleton that requests and abandons short-lived audio focus on the music stream, using itself
 * as the focus listener.
 */
package com.base.sys.utils;

import android.app.Service;
import android.content.Context;
import android.media.AudioManager;

import app.config.AppContext;

public enum AudioManagerUtils implements AudioManager.OnAudioFocusChangeListener {

    INSTANCE;

    private AudioManager audioManager;


    /**
     * Fetched lazily from the application context on first use and reused after that.
     */
    private AudioManager getAudioManager() {
        if (audioManager == null) {
            Context context = AppContext.instance.getApplication();
            audioManager = (AudioManager) context.getSystemService(Service.AUDIO_SERVICE);
        }
        return audioManager;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {

    }


    /**
     * Passing the same listener instance that made the request is what releases that request.
     */
    public void abandonAudioFocus() {
        getAudioManager().abandonAudioFocus(this);
    }


    public void requestAudioFocus() {
        getAudioManager().requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }


}
