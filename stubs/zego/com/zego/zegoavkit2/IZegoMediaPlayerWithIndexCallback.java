// Stand-in for the ZEGO live audio/video SDK (com.zego.zegoavkit2, not served by the registries here).
// Events of a media player, with the index of the player they concern.
package com.zego.zegoavkit2;

import android.graphics.Bitmap;

public interface IZegoMediaPlayerWithIndexCallback {
    void onPlayStart(int playerIndex);

    void onPlayError(int errorCode, int playerIndex);

    void onVideoBegin(int playerIndex);

    void onAudioBegin(int playerIndex);

    void onPlayEnd(int playerIndex);

    void onPlayStop(int playerIndex);

    void onBufferBegin(int playerIndex);

    void onBufferEnd(int playerIndex);

    void onSeekComplete(int errorCode, long timestamp, int playerIndex);

    void onSnapshot(Bitmap bitmap, int playerIndex);

    void onLoadComplete(int playerIndex);

    void onPlayPause(int playerIndex);

    void onPlayResume(int playerIndex);

    void onProcessInterval(long timestamp, int playerIndex);

    void onReadEOF(int playerIndex);

    void onMediaPlayerVideoSizeChanged(int width, int height, int playerIndex);

    void onRenderingProcessInterval(long timestamp, int playerIndex);
}
