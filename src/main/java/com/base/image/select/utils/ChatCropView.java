package com.base.image.select.utils;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.base.image.widget.view.CropView;

/**
 * The chat background picture that the user drags and pinches; it always fills the whole view,
 * and ChatBGCoverView cuts its frame out of what the view shows.
 */
public class ChatCropView extends CropView {

    public ChatCropView(Context context) {
        super(context);
    }

    public ChatCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatCropView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected RectF computeFrame(int viewWidth, int viewHeight) {
        return new RectF(0, 0, viewWidth, viewHeight);
    }

    /** True once a picture has been set. */
    public boolean isImageReady() {
        return getBitmap() != null;
    }
}
