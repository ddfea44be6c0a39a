/*
 * Draws a translucent black layer over the whole view with the crop frame left clear, then a white
 * border around the frame. The frame comes from CropView's static computeFrame with the same 16dp
 * margin, so over a CropView of equal size the hole lines up with that view's default frame.
 * setMode chooses the shape and redraws.
 */
package com.base.image.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.base.image.select.utils.ImageFilterSourceType;

/**
 * The dimmed mask over a CropView with the crop frame cut out: a circle for avatars, a square
 * with a border for covers and backgrounds.
 */
public class CropCoverView extends View {

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path hole = new Path();
    private ImageFilterSourceType mode;

    public CropCoverView(Context context) {
        this(context, null);
    }

    public CropCoverView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropCoverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Alpha 153 of 255, so about 60 percent black over the image.
        maskPaint.setColor(Color.argb(153, 0, 0, 0));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        // The 2dp border converted to pixels; at density 3 the stroke is 6px.
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setMode(ImageFilterSourceType mode) {
        this.mode = mode;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF frame = CropView.computeFrame(getWidth(), getHeight(), 16 * getResources().getDisplayMetrics().density);
        hole.reset();
        // With EVEN_ODD, the area inside both the full-view rectangle and the inner shape is
        // crossed twice and stays unfilled, which cuts the hole. The mode is null until it is set,
        // and null or any mode other than avatar draws the square.
        hole.setFillType(Path.FillType.EVEN_ODD);
        hole.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (mode == ImageFilterSourceType.ALBUM_EDIT_AVATAR) {
            hole.addCircle(frame.centerX(), frame.centerY(), frame.width() / 2f, Path.Direction.CW);
            canvas.drawPath(hole, maskPaint);
            canvas.drawCircle(frame.centerX(), frame.centerY(), frame.width() / 2f, borderPaint);
        } else {
            hole.addRect(frame, Path.Direction.CW);
            canvas.drawPath(hole, maskPaint);
            canvas.drawRect(frame, borderPaint);
        }
    }
}
