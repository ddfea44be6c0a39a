/*
 * Shows a bitmap through an image matrix beneath a centred square frame. Setting a bitmap, a mode
 * or a new size rebuilds the matrix, so that the image just covers the frame. One-finger drags
 * translate the image and pinches scale it, and each gesture is followed by a correction that
 * grows the image and shifts it back over the frame. getCroppedImage inverts the matrix to map the
 * frame into bitmap pixels. Subclasses can replace the frame by overriding the two-argument
 * computeFrame.
 */
package com.base.image.widget.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import com.base.image.select.utils.ImageFilterSourceType;

/**
 * An image that the user drags and pinches under a fixed crop frame. The image always covers the
 * frame, and getCroppedImage cuts the framed part out of the original bitmap.
 */
public class CropView extends AppCompatImageView {

    /**
     * Maps bitmap pixels to view coordinates. Gestures post-multiply it, and every change is
     * pushed to the view with setImageMatrix.
     */
    private final Matrix imageMatrix = new Matrix();
    /**
     * Set only in resetImage, so it follows the view size; getCroppedImage uses the last value it
     * was given.
     */
    private final RectF frame = new RectF();
    private final ScaleGestureDetector scaleDetector;
    private ImageFilterSourceType mode;
    private float lastX;
    private float lastY;
    /**
     * The number of fingers down after the last down or up event; a move pans the image only while
     * this is exactly 1.
     */
    private int activePointers;

    public CropView(Context context) {
        this(context, null);
    }

    public CropView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                imageMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(),
                        detector.getFocusX(), detector.getFocusY());
                keepFrameCovered();
                return true;
            }
        }, new Handler(Looper.getMainLooper())); // bindings inflate this view off the main thread
    }

    /**
     * The mode is only stored and returned here. The reset still throws away the user's pan and
     * zoom.
     */
    public void setMode(ImageFilterSourceType mode) {
        this.mode = mode;
        resetImage();
    }

    public ImageFilterSourceType getMode() {
        return mode;
    }

    /**
     * The crop frame in view coordinates: a centred square with a 16dp margin, as wide as the
     * narrower side allows.
     */
    public static RectF computeFrame(int viewWidth, int viewHeight, float margin) {
        // Worked example: a 1080x1920 view at density 3 has a margin of 48, so side = 1080 - 96 =
        // 984, left = 48 and top = (1920 - 984) / 2 = 468. When the margins exceed the view, side
        // is clamped to 0.
        float side = Math.max(0f, Math.min(viewWidth, viewHeight) - 2 * margin);
        float left = (viewWidth - side) / 2f;
        float top = (viewHeight - side) / 2f;
        return new RectF(left, top, left + side, top + side);
    }

    protected RectF computeFrame(int viewWidth, int viewHeight) {
        return computeFrame(viewWidth, viewHeight, 16 * getResources().getDisplayMetrics().density);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        resetImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Any size change rebuilds the matrix, so a rotation or relayout loses the current pan and
        // zoom.
        resetImage();
    }

    /** Centres the image and scales it to the smallest size that covers the frame. */
    private void resetImage() {
        frame.set(computeFrame(getWidth(), getHeight()));
        Bitmap bitmap = getBitmap();
        if (bitmap == null || frame.isEmpty()) {
            return;
        }
        // The larger ratio makes the image cover the frame on both axes. For a 2000x1000 bitmap
        // and a 984 frame, max(0.492, 0.984) = 0.984 gives 1968x984, which fills the height
        // exactly and overflows the width.
        float scale = Math.max(frame.width() / bitmap.getWidth(), frame.height() / bitmap.getHeight());
        imageMatrix.reset();
        imageMatrix.postScale(scale, scale);
        // Centres the scaled image on the frame: with the numbers above, x = 540 - 984 = -444 and
        // y = 960 - 492 = 468.
        imageMatrix.postTranslate(frame.centerX() - bitmap.getWidth() * scale / 2f,
                frame.centerY() - bitmap.getHeight() * scale / 2f);
        setImageMatrix(imageMatrix);
    }

    /** Scales up and moves the image back where it would leave part of the frame empty. */
    private void keepFrameCovered() {
        Bitmap bitmap = getBitmap();
        if (bitmap == null) {
            return;
        }
        RectF shown = shownRect(bitmap);
        // A value above 1 means the image is now smaller than the frame; for example, 800 shown
        // against a 984 frame gives about 1.23. The growth is around the frame's centre.
        float grow = Math.max(frame.width() / shown.width(), frame.height() / shown.height());
        if (grow > 1f) {
            imageMatrix.postScale(grow, grow, frame.centerX(), frame.centerY());
            shown = shownRect(bitmap);
        }
        float dx = 0f;
        float dy = 0f;
        // After the growth the image is at least as large as the frame, so on each axis at most
        // one edge can be inside it. The shift lines that edge up with the frame's edge.
        if (shown.left > frame.left) dx = frame.left - shown.left;
        if (shown.right < frame.right) dx = frame.right - shown.right;
        if (shown.top > frame.top) dy = frame.top - shown.top;
        if (shown.bottom < frame.bottom) dy = frame.bottom - shown.bottom;
        imageMatrix.postTranslate(dx, dy);
        setImageMatrix(imageMatrix);
    }

    private RectF shownRect(Bitmap bitmap) {
        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        imageMatrix.mapRect(rect);
        return rect;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                boolean lifting = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP;
                // When the first pointer lifts, the finger that stays is at index 1; reading it
                // keeps the next drag from jumping.
                int keep = lifting && event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(keep);
                lastY = event.getY(keep);
                // The lifting pointer is still counted in getPointerCount during
                // ACTION_POINTER_UP, so it is subtracted here.
                activePointers = event.getPointerCount() - (lifting ? 1 : 0);
                break;
            case MotionEvent.ACTION_MOVE:
                // During a pinch only the scale detector moves the image. Once one finger is left,
                // the pointer-up case has set activePointers to 1, and panning resumes from that
                // finger.
                if (event.getPointerCount() == 1 && activePointers == 1) {
                    imageMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    keepFrameCovered();
                }
                // Updated on every move, including multi-finger moves, so the next pan delta
                // starts from the latest position.
                lastX = event.getX();
                lastY = event.getY();
                break;
            default:
                break;
        }
        // Consuming every event keeps the rest of each gesture coming to this view.
        return true;
    }

    protected Bitmap getBitmap() {
        Drawable drawable = getDrawable();
        // Any drawable that is not a BitmapDrawable gives null, and then resizing, gestures and
        // cropping leave the image as it is.
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    /**
     * The part of the original bitmap under the frame, or null when there is no image yet.
     */
    public Bitmap getCroppedImage() {
        Bitmap bitmap = getBitmap();
        if (bitmap == null || frame.isEmpty()) {
            return null;
        }
        Matrix inverse = new Matrix();
        // Inversion fails only for a degenerate matrix, such as one with zero scale.
        if (!imageMatrix.invert(inverse)) {
            return null;
        }
        // Maps the frame back into bitmap pixels. With the example above, left 48 becomes (48 +
        // 444) / 0.984 = 500 and right 1032 becomes 1500, with top 0 and bottom 1000, which gives
        // the centred 1000x1000 square.
        RectF source = new RectF(frame);
        inverse.mapRect(source);
        int left = Math.max(0, Math.round(source.left));
        int top = Math.max(0, Math.round(source.top));
        int right = Math.min(bitmap.getWidth(), Math.round(source.right));
        int bottom = Math.min(bitmap.getHeight(), Math.round(source.bottom));
        // Clamping to the bitmap can leave no area when the frame lies outside the image; null is
        // returned then.
        if (right <= left || bottom <= top) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
    }
}
