/*
 * Fetches and decodes an image by url through Fresco's image pipeline, with no view involved. The
 * one-argument overload passes a null callback, so the decoded result is dropped once the pipeline
 * has it. With a callback, the subscriber turns the data source's outcome into exactly one
 * `onImageResult` or `onImageFail`. Errors thrown while the fetch is being started are caught and
 * reported the same way as pipeline failures.
 */
package libx.android.image.fresco.controller;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;

import libx.android.common.CommonLog;

/**
 * Fetches images through Fresco's pipeline, outside any view.
 */
public final class FetchFrescoImage {

    private FetchFrescoImage() {
    }

    /**
     * Fetches the image into Fresco's caches, for a later show.
     */
    public static void fetchFrescoImageFull(String url) {
        fetchFrescoImageFull(url, null);
    }

    /**
     * Fetches and decodes the whole image; the callback gets a copy of the bitmap, or the failure.
     */
    public static void fetchFrescoImageFull(final String url, final FetchFrescoImageCallback callback) {
        // A null or empty url fails at once with no cause, before Fresco is touched.
        if (TextUtils.isEmpty(url)) {
            if (callback != null) {
                callback.onImageFail(url, null);
            }
            return;
        }
        // Any throw while parsing the uri, building the request or starting the fetch goes to the
        // catch below and is reported through `onImageFail` with that throwable.
        try {
            ImageRequest request = ImageRequest.fromUri(Uri.parse(url));
            DataSource<CloseableReference<CloseableImage>> dataSource =
                    Fresco.getImagePipeline().fetchDecodedImage(request, null);
            // `CallerThreadExecutor` runs these callbacks on whichever thread completes the data
            // source, so the callback can't count on the main thread.
            dataSource.subscribe(new BaseBitmapDataSubscriber() {
                @Override
                protected void onNewResultImpl(Bitmap bitmap) {
                    // Without a callback the decoded bitmap is simply left to the pipeline.
                    if (callback == null) {
                        return;
                    }
                    // A missing or already recycled bitmap counts as a failure with no cause.
                    if (bitmap == null || bitmap.isRecycled()) {
                        callback.onImageFail(url, null);
                        return;
                    }
                    // The pipeline's bitmap is released with the data source, so the callback
                    // gets a copy.
                    Bitmap copy = bitmap.copy(bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888, false);
                    // Width and height are read from the copy the callback now owns.
                    callback.onImageResult(url, copy, copy.getWidth(), copy.getHeight());
                }

                @Override
                protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                    if (callback != null) {
                        // The cause is whatever the data source recorded, and it may be null.
                        callback.onImageFail(url, dataSource.getFailureCause());
                    }
                }
            }, CallerThreadExecutor.getInstance());
        } catch (Throwable t) {
            CommonLog.e("safeThrowable", t);
            if (callback != null) {
                callback.onImageFail(url, t);
            }
        }
    }
}
