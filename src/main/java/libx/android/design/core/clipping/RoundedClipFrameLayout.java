/*
 * Sends drawing and resizing of this frame layout through ClippingUtils. clipCanvas receives every
 * dispatchDraw together with this view, drawContent exposes the parent class's plain child
 * drawing, and each size change reaches updateClipPath. The helper field is set only in a
 * constructor.
 */
package libx.android.design.core.clipping;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import libx.android.design.core.featuring.LibxFrameLayout;

/**
 * LibxFrameLayout whose children are clipped to a circle or rounded rectangle (clipRadius,
 * clipCircular, clipEdges, ...). The outline clips it where it can; otherwise its helper clips
 * the drawing.
 */
public class RoundedClipFrameLayout extends LibxFrameLayout implements Clippable {

    @Nullable
    private final RoundedClipHelper clipHelper;

    public RoundedClipFrameLayout(@NonNull Context context) {
        super(context);
        // This constructor reads no attributes and creates no helper, so getRoundedClipHelper
        // gives null here.
        clipHelper = null;
    }

    public RoundedClipFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        clipHelper = ClippingUtils.create(context, attrs, this);
    }

    public RoundedClipFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clipHelper = ClippingUtils.create(context, attrs, this);
    }

    @Nullable
    @Override
    public RoundedClipHelper getRoundedClipHelper() {
        return clipHelper;
    }

    @Override
    public void drawContent(@NonNull Canvas canvas) {
        // Skips this class's dispatchDraw override, which only calls clipCanvas and would loop
        // back into it.
        super.dispatchDraw(canvas);
    }

    @Override
    protected void dispatchDraw(@NonNull Canvas canvas) {
        ClippingUtils.clipCanvas(canvas, this);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The parent handles the size first; then the clip path is rebuilt for the new width and
        // height.
        ClippingUtils.updateClipPath(w, h, this);
    }
}
