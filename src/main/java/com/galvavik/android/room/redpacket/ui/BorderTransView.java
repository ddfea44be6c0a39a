/*
 * Fades the chosen edges of each child to transparent. It draws the child into an offscreen layer,
 * then erases strips along the edges with a gradient paint in DST_OUT mode. The edge set and the
 * strip width come from XML attributes at construction, and left and right are swapped for
 * right-to-left layouts. onSizeChanged caches the size and builds the shader that drawChild relies
 * on. setTransparent, setCancelTop and setCancelBottom change what drawChild erases and request a
 * redraw.
 */
package com.galvavik.android.room.redpacket.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.base.sys.utils.ScreenUtils;
import com.base.widget.fragment.FragmentUtils;
import com.galvavik.android.StyleableRes2;

public class BorderTransView extends RelativeLayout {

    public BorderTransView(Context context) {
        this(context, null);
    }

    public BorderTransView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Edge bits for borderMode. A mode of 0 is treated as all four edges; otherwise each set bit
     * selects one edge, so 3 fades top and bottom.
     */
    private int flagTop = 1,
            flagBottom = 1 << 1,
            flagLeft = 1 << 2,
            flagRight = 1 << 3;
    private float viewWidth;
    private float viewHeight;
    private Paint paint;
    private int borderMode;
    private float borderWidth;
    /**
     * Strip height that drawChild recomputes for every child: borderWidth normally, or 0 when
     * transparent is set, so that nothing is erased.
     */
    private float currentBorderLength;
    private boolean transparent = false;
    boolean cancelTop = false;
    boolean cancelBottom = false;

    public BorderTransView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // DST_OUT removes the child pixels already drawn in proportion to the paint's alpha, so
        // the white end of the gradient clears the edge fully and the transparent end leaves it
        // untouched.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableRes2.BorderTransView);
        borderMode = typedArray.getInt(StyleableRes2.BorderTransView_borderMode, 0);
        borderWidth = typedArray.getDimension(StyleableRes2.BorderTransView_borderWidth, ScreenUtils.dpToPx(20));
        typedArray.recycle();

        // swap left and right edges for right-to-left layouts
        if (!isInEditMode() && FragmentUtils.isRtl(context)) {
            // Only the exact single-edge values 4 and 8 are swapped; 0 and combined values such as
            // 12 are kept as they are.
            if (borderMode == 4) {
                borderMode = 8;
            } else if (borderMode == 8) {
                borderMode = 4;
            }
        }
    }

    //gradient color
    private int[] gradientColors = {Color.WHITE, Color.TRANSPARENT};
    private float gradientPositions[] = {0f, 1f};

    private void updateShader() {
        // Vertical gradient from y 0 to borderWidth in canvas coordinates. The shader follows the
        // canvas matrix, so the rotations in drawChild turn this same gradient to face each edge.
        paint.setShader(new LinearGradient(
                0, 0, 0, borderWidth, gradientColors, gradientPositions, Shader.TileMode.CLAMP));
    }

    /**
     * True makes drawChild use a zero strip height, so every edge shows fully; false restores the
     * fade on the next draw.
     */
    public void setTransparent(boolean transparent) {
        this.transparent = transparent;

        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        if (isInEditMode()) {
            return super.drawChild(canvas, child, drawingTime);
        }
        boolean flag = false;

        currentBorderLength = transparent ? 0 : borderWidth;

        try {
            int saveFlags = Canvas.ALL_SAVE_FLAG;
            // The offscreen layer confines the DST_OUT strips to this child's pixels, not what
            // lies beneath the layout; it is merged back at restoreToCount(layerId).
            int layerId = canvas.saveLayer(0f, 0f, getWidth(), getHeight(), null, saveFlags);
            flag = super.drawChild(canvas, child, drawingTime);

            //top
            if (borderMode == 0 || (borderMode & flagTop) != 0) {
                // With cancelTop the rectangle has zero height and erases nothing, so the top edge
                // stays opaque.
                if (cancelTop)
                    canvas.drawRect(0, 0, viewWidth, 0, paint);
                else
                    canvas.drawRect(0, 0, viewWidth, currentBorderLength, paint);
            }

            //bottom
            if (borderMode == 0 || (borderMode & flagBottom) != 0) {
                int btSaveId = canvas.save();
                // A half turn about the centre maps the strip drawn at the top onto the bottom
                // edge, with its gradient fading upwards.
                canvas.rotate(180, viewWidth / 2, viewHeight / 2);
                if (cancelBottom)
                    canvas.drawRect(0, 0, viewWidth, 0, paint);
                else
                    canvas.drawRect(0, 0, viewWidth, currentBorderLength, paint);
                canvas.restoreToCount(btSaveId);
            }

            //left &right
            float offset = (viewHeight - viewWidth) / 2;
            //left
            if (borderMode == 0 || (borderMode & flagLeft) != 0) {
                int leftId = canvas.save();
                // The canvas is turned a quarter turn and shifted by offset so that the rotated
                // top lands on the view's side, and the rect is widened by offset at each end to
                // span the full height. Example for a 100x200 view: offset is 50, and after the
                // 270 turn the strip from -50 to 150 covers y 0 to 200 along x 0.
                canvas.rotate(270, viewWidth / 2, viewHeight / 2);
                canvas.translate(0, offset);
                canvas.drawRect(0 - offset, 0, viewWidth + offset, currentBorderLength, paint);
                canvas.restoreToCount(leftId);
            }

            //right
            if (borderMode == 0 || (borderMode & flagRight) != 0) {
                int rightId = canvas.save();
                // Same as the left edge but turned the other way, so the strip starts at x equal
                // to viewWidth and fades inwards.
                canvas.rotate(90, viewWidth / 2, viewHeight / 2);
                canvas.translate(0, offset);
                canvas.drawRect(0 - offset, 0, viewWidth + offset, currentBorderLength, paint);

                canvas.restoreToCount(rightId);
            }
            canvas.restoreToCount(layerId);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return flag;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The shader takes borderWidth at this point and again whenever setBorderWidth is called,
        // so the gradient length follows the current value.
        updateShader();
        // Cached for drawChild. Until the first size change both are 0, which makes every edge
        // rectangle empty.
        viewWidth = getWidth();
        viewHeight = getHeight();
    }

    /**
     * Rebuilds the shader so the gradient length matches the new strip height, then redraws.
     */
    public void setBorderWidth(int width) {
        borderWidth = width;
        updateShader();
        invalidate();
    }

    public void setCancelBottom(boolean cancelBottom) {
        this.cancelBottom = cancelBottom;
        invalidate();
    }

    public void setCancelTop(boolean cancelTop) {
        this.cancelTop = cancelTop;
        invalidate();
    }

}
