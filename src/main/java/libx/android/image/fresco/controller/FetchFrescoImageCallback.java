package libx.android.image.fresco.controller;

import android.graphics.Bitmap;

/**
 * The result of fetching an image by url: the bitmap with its size, or the failure.
 */
public abstract class FetchFrescoImageCallback {

    /**
     * Called off the main thread with a bitmap of the callback's own, which stays valid after
     * the call.
     */
    public abstract void onImageResult(String uri, Bitmap bitmap, int width, int height);

    public void onImageFail(String uri, Throwable throwable) {
    }
}
