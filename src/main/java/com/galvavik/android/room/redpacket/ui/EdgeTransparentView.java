/*
 * Fades the chosen edges of each child by drawing it into an offscreen layer and erasing gradient
 * strips along those edges with a DST_OUT paint. The edge bits and strip width are read from XML
 * attributes at construction. The gradient colours come from two colour resources, so how much is
 * erased depends on their alpha. onSizeChanged caches the size and builds the shader that
 * drawChild uses.
 */
package com.galvavik.android.room.redpacket.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.base.sys.utils.ResourceUtils;
import com.galvavik.android.StringIds;
import com.galvavik.android.StyleableRes2;

public class EdgeTransparentView extends FrameLayout {

    public EdgeTransparentView(Context context) {
        this(context, null);
    }

    public EdgeTransparentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Bit values for borderMode; a mode of 0 selects all four edges.
     */
    private int flagTop = 1,
            flagBottom = 1 << 1,
            flagLeft = 1 << 2,
            flagRight = 1 << 3;
    //边框渐变宽度
    private float drawWidth;
    private Paint paint;
    private int borderMode;
    private int viewWidth;
    private int viewHeight;

    public EdgeTransparentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // Erases the child where the gradient is opaque, in proportion to its alpha.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableRes2.EdgeTransparentView);
        borderMode = typedArray.getInt(StyleableRes2.EdgeTransparentView_borderMode, 0);
        drawWidth = typedArray.getDimension(StyleableRes2.EdgeTransparentView_drawWidth, ResourceUtils.dp2px(20.0F));
        typedArray.recycle();
    }

    //gradient color
    private int[] gradientColors = {ResourceUtils.getColor(StringIds.edgeFadeStart), ResourceUtils.getColor(StringIds.edgeFadeEnd)};
    private float gradientPositions[] = {0f, 1f};

    private void updateShader() {
        paint.setShader(new LinearGradient(
                0, 0, 0, drawWidth, gradientColors, gradientPositions, Shader.TileMode.CLAMP));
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
        boolean flag;

        int saveFlags = Canvas.ALL_SAVE_FLAG;
        // The layer keeps the erasing confined to this child's pixels; it is restored at layerId
        // after all edges are drawn.
        int layerId = canvas.saveLayer(0f, 0f, getWidth(), getHeight(), null, saveFlags);
        flag = super.drawChild(canvas, child, drawingTime);

        //top
        if (borderMode == 0 || (borderMode & flagTop) != 0) {
            canvas.drawRect(0, 0, viewWidth, drawWidth, paint);
        }

        //bottom
        if (borderMode == 0 || (borderMode & flagBottom) != 0) {
            int btSaveId = canvas.save();
            // A half turn about the centre puts the top strip on the bottom edge. viewWidth / 2 is
            // integer division, so an odd size turns about a point half a pixel off centre.
            canvas.rotate(180, viewWidth / 2, viewHeight / 2);
            canvas.drawRect(0, 0, viewWidth, drawWidth, paint);
            canvas.restoreToCount(btSaveId);
        }

        //left &right
        int offset = (viewHeight - viewWidth) / 2;

        // offset uses integer division, so for a 100x201 view it is 50. The quarter turn plus
        // translate moves the rotated top edge onto the left side, and the rect from -offset to
        // viewWidth + offset spans the height.
        if (borderMode == 0 || (borderMode & flagLeft) != 0) {
            int leftId = canvas.save();
            canvas.rotate(270, viewWidth / 2, viewHeight / 2);
            canvas.translate(0, offset);
            canvas.drawRect(0 - offset, 0, viewWidth + offset, drawWidth, paint);
            canvas.restoreToCount(leftId);
        }

        // Mirror of the left case, turned 90 degrees so the strip starts at the right edge.
        if (borderMode == 0 || (borderMode & flagRight) != 0) {
            int rightId = canvas.save();
            canvas.rotate(90, viewWidth / 2, viewHeight / 2);
            canvas.translate(0, offset);
            canvas.drawRect(0 - offset, 0, viewWidth + offset, drawWidth, paint);
            canvas.restoreToCount(rightId);
        }

        canvas.restoreToCount(layerId);

        return flag;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The gradient length is fixed here from drawWidth.
        updateShader();
        viewWidth = getWidth();
        viewHeight = getHeight();
    }

    /**
     * Stores the width only: the shader is not rebuilt and no redraw is requested. The rect height
     * changes at the next draw, while the gradient keeps its old length until the next size
     * change.
     */
    public void setDrawWidth(int drawWidth) {
        this.drawWidth = drawWidth;
    }

}
