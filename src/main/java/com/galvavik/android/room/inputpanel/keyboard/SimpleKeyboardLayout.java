/*
 * Measures the content to fill whatever height is left after padding, the action bar and, while
 * the widget panel is open (status 2), the widget. It then stacks content, action bar and widget
 * from top to bottom. When the content is hidden, the leftover height becomes an offset so the
 * action bar still sits at the bottom. While any input is shown, a down touch that isTouchOutside
 * reports is swallowed and passed to onOutsideTouch.
 */
package com.galvavik.android.room.inputpanel.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

public class SimpleKeyboardLayout extends com.galvavik.android.room.inputpanel.keyboard.BaseKeyboardLayout {
    /**
     * Empty space above the action bar when the content is hidden; measureContent sets it and
     * onLayout reads it.
     */
    private int contentOffset;

    public SimpleKeyboardLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SimpleKeyboardLayout(Context context) {
        super(context);
    }

    /**
     * Places one measured child at top and returns its bottom, which becomes the next child's top.
     * A hidden child is skipped and top is returned unchanged, unless alwaysChild is set. In RTL
     * the child's right edge sits paddingStart in from the parent's right edge.
     */
    protected static int layoutChild(View child, int top, int parentWidth, int paddingStart, int paddingEnd, boolean isRtl, boolean alwaysChild) {
        if (!alwaysChild) {
            if (!isViewVisible(child)) {
                return top;
            }
        }

        int childWidth = child.getMeasuredWidth();
        int bottom = top + child.getMeasuredHeight();

        if (isRtl) {
            int right = parentWidth - paddingStart;
            child.layout(right - childWidth, top, right, bottom);
        } else {
            child.layout(paddingStart, top, paddingStart + childWidth, bottom);
        }
        return bottom;
    }

    /**
     * A fixed layout height is measured exactly. Otherwise the height spec stays 0, which is
     * UNSPECIFIED mode, so the child takes its own height. A null or GONE child is not measured
     * and returns false.
     */
    protected static boolean measureChild(View child, int widthMeasureSpec) {
        if (isViewVisible(child)) {
            int heightSpec = 0;
            LayoutParams childLayoutParams = child.getLayoutParams();
            if (childLayoutParams != null && childLayoutParams.height >= 0) {
                heightSpec = MeasureSpec.makeMeasureSpec(childLayoutParams.height, MeasureSpec.EXACTLY);
            }

            child.measure(widthMeasureSpec, heightSpec);
            return true;
        }

        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false for an outside touch keeps it from the
        // children, and the rest of that gesture is not delivered here.
        if (keyboardStatus != 0 && ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (isTouchOutside(ev)) {
                onOutsideTouch();
                return false;
            }

        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void measureContent(int measureWidth, int measureHeight, int widthMeasureSpec, int heightMeasureSpec) {
        contentOffset = 0;

        int paddingSpaceY = getPaddingTop() + getPaddingBottom();

        int paddingSpaceX = getPaddingLeft() + getPaddingRight();
        int innerWidthSpec = MeasureSpec.makeMeasureSpec(measureWidth - paddingSpaceX, MeasureSpec.EXACTLY);
        if (measureChild(actionView, innerWidthSpec)) {
            paddingSpaceY += actionView.getMeasuredHeight();
        }

        // A visible widget is always measured but takes height from the content only at status 2;
        // otherwise it lands below the action bar, past the padded bottom edge. Example: height
        // 2000 with no padding, action 120 and widget 600 gives content 1280 at status 2, and 1880
        // at any other status.
        if (measureChild(widgetView, innerWidthSpec) && keyboardStatus == 2) {
            paddingSpaceY += widgetView.getMeasuredHeight();
        }

        if (isViewVisible(contentView)) {
            int innerHeightSpec = MeasureSpec.makeMeasureSpec(measureHeight - paddingSpaceY, MeasureSpec.EXACTLY);
            contentView.measure(innerWidthSpec, innerHeightSpec);
        } else {
            contentOffset = measureHeight - paddingSpaceY;
        }

        setMeasuredDimension(measureWidth, measureHeight);
    }

    /**
     * By default no touch counts as outside, so every event reaches the children until a subclass
     * overrides this.
     */
    protected boolean isTouchOutside(@NonNull MotionEvent ev) {
        return false;
    }

    protected void onOutsideTouch() {
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int parentWidth = r - l;

        boolean isRtl = ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL;
        int offsetY = getPaddingTop();
        int paddingStart = isRtl ? ViewCompat.getPaddingStart(this) : getPaddingLeft();
        int paddingEnd = isRtl ? ViewCompat.getPaddingEnd(this) : getPaddingRight();

        if (isViewVisible(contentView)) {
            offsetY = layoutChild(contentView, offsetY, parentWidth,
                    paddingStart, paddingEnd, isRtl, true);
        } else {
            offsetY += contentOffset;
        }

        offsetY = layoutChild(actionView, offsetY, parentWidth, paddingStart,
                paddingEnd, isRtl, false);
        layoutChild(widgetView, offsetY, parentWidth, paddingStart,
                paddingEnd, isRtl, false);
    }

    public SimpleKeyboardLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
