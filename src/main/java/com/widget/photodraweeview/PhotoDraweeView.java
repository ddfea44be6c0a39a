/*
 * Loads a picture through a Fresco controller and zooms by scaling the whole view, between 1x and
 * 3x, rather than the image inside it. Every constructor calls init, which builds the two gesture
 * detectors; onTouchEvent feeds each event to both, so a pinch updates the shared scale field and
 * a confirmed single tap goes to the tap listener. setPhotoUri puts the scale back to 1 before
 * installing a new controller, so a new photo never starts zoomed.
 */
package com.widget.photodraweeview;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.util.AttributeSet;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.annotation.Nullable;

import com.base.image.PicType;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

import libx.android.image.fresco.listener.FrescoImageLoaderListener;
import libx.android.image.fresco.widget.LibxFrescoImageView;

/**
 * A photo view for full-screen browsing: it loads a picture by uri (a gif plays once loaded),
 * zooms with two fingers between 1x and 3x, and reports single taps to its tap listener.
 */
public class PhotoDraweeView extends LibxFrescoImageView {

    /** Told of a single tap on the photo, at the tap's view coordinates. */
    public interface OnViewTapListener {
        void onViewTap(android.view.View view, float x, float y);
    }

    private static final float MAX_SCALE = 3f;

    @Nullable
    private OnViewTapListener tapListener;
    /**
     * Shared by the pinch handler and setPhotoUri; kept within 1 to MAX_SCALE.
     */
    private float scale = 1f;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector tapDetector;

    public PhotoDraweeView(Context context) {
        super(context);
        init(context);
    }

    public PhotoDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PhotoDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // bindings inflate this view off the main thread: the detectors post to the main looper
        Handler handler = new Handler(Looper.getMainLooper());
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The detector's factor is relative to the previous scale event, so multiplying
                // accumulates the zoom. For example, scale 2.5 times factor 1.5 gives 3.75,
                // clamped to 3; scale 2 times factor 0.3 gives 0.6, clamped to 1.
                scale = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        }, handler);
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (tapListener != null) {
                    tapListener.onViewTap(PhotoDraweeView.this, e.getX(), e.getY());
                }
                return true;
            }
        }, handler);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        tapDetector.onTouchEvent(event);
        // Returning true claims the gesture from its first down event, so both detectors receive
        // the full sequence up to the final up.
        return true;
    }

    public void setOnViewTapListener(@Nullable OnViewTapListener listener) {
        tapListener = listener;
    }

    public void setPhotoUri(Uri uri, @Nullable FrescoImageLoaderListener listener) {
        setPhotoUri(uri, listener, PicType.NORMAL);
    }

    /** Loads the picture; the listener hears when it loaded or failed. A gif starts playing. */
    public void setPhotoUri(Uri uri, @Nullable final FrescoImageLoaderListener listener, PicType picType) {
        // A new photo starts unzoomed, whatever the previous one was zoomed to.
        scale = 1f;
        setScaleX(1f);
        setScaleY(1f);
        // Turned into a string once, so both callbacks report the same text; a null uri becomes
        // "null".
        final String uriString = String.valueOf(uri);
        setController(Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(picType == PicType.GIF)
                .setOldController(getController())
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                        if (listener != null) {
                            listener.onImageLoadComplete(uriString, imageInfo, animatable);
                        }
                    }

                    @Override
                    public void onFailure(String id, Throwable throwable) {
                        if (listener != null) {
                            listener.onImageLoadFail(uriString, throwable);
                        }
                    }
                })
                .build());
    }
}
