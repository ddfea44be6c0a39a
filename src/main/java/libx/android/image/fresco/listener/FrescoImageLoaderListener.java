package libx.android.image.fresco.listener;

import android.graphics.drawable.Animatable;

import com.facebook.imagepipeline.image.ImageInfo;

/**
 * Told when an image view's load of a uri completes or fails. Does nothing by default.
 */
public class FrescoImageLoaderListener {

    public void onImageLoadComplete(String uri, ImageInfo imageInfo, Animatable animatable) {
    }

    public void onImageLoadFail(String uri, Throwable throwable) {
    }
}
