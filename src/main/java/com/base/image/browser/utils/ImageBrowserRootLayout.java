package com.base.image.browser.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import listener.DoubleTapCallback;

/**
 * The root of one image browser page. It watches the touches that pass to the image and tells its
 * callback of a double tap; the image still gets every touch.
 */
public class ImageBrowserRootLayout extends FrameLayout {

    private DoubleTapCallback doubleTapCallback;
    private final GestureDetector gestureDetector;

    public ImageBrowserRootLayout(Context context) {
        this(context, null);
    }

    public ImageBrowserRootLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageBrowserRootLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (doubleTapCallback != null) {
                    doubleTapCallback.onImageDoubleTap();
                }
                return false;
            }
        });
    }

    public void setImageDoubleTapCallback(DoubleTapCallback doubleTapCallback) {
        this.doubleTapCallback = doubleTapCallback;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        gestureDetector.onTouchEvent(ev);
        return false;
    }
}
