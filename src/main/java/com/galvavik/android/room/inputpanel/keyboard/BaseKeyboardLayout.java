/*
 * Keyboard-aware container that stacks one content child above an action bar and a widget panel,
 * both inflated from the actionLayout and widgetLayout attributes. It infers whether the soft
 * keyboard is up from its own height changes during measurement and records that in
 * keyboardStatus. Subclasses react through the onKeyboardShow, onKeyboardClose, measureContent and
 * onLayoutSizeChanged hooks. The InputMethodManager is fetched lazily for show and hide, and it is
 * dropped on detach together with the status.
 */
package com.galvavik.android.room.inputpanel.keyboard;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;

import com.galvavik.android.sys.AppLog;

public abstract class BaseKeyboardLayout extends ViewGroup {
    /**
     * obtainStyledAttributes returns values by position in this array, so index 0 is widgetLayout
     * and index 1 is actionLayout.
     */
    private static final int[] styleAttrs = {android.R.attr.widgetLayout, android.R.attr.actionLayout};
    private InputMethodManager inputMethodManager;
    protected View contentView;
    protected View actionView;
    protected View widgetView;
    // 0: none, 1: soft keyboard shown, 2: widget panel shown, 3: switching from keyboard to widget
    protected int keyboardStatus;
    /**
     * Last measured size, which starts at 0, so the first measure always counts as a change with
     * an old height of 0.
     */
    int measuredHeight, measuredWidth;
    /**
     * Read once at construction; the keyboard thresholds in handleSizeChange scale with it.
     */
    private final int screenWidth = getResources().getDisplayMetrics().widthPixels;

    public BaseKeyboardLayout(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    public BaseKeyboardLayout(Context context) {
        super(context);
        initAttributes(context, null);
    }

    /**
     * Attaches the child through super.addViewInLayout because this class overrides
     * addViewInLayout to refuse children. A child whose layout gives no params gets MATCH_PARENT
     * width and WRAP_CONTENT height.
     */
    private View inflateChild(LayoutInflater inflater, int resourceId) {
        View child = inflater.inflate(resourceId, this, false);

        // init layoutParams
        LayoutParams layoutParams = child.getLayoutParams();
        if (null == layoutParams) {
            layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
        super.addViewInLayout(child, -1, layoutParams, true);
        return child;
    }

    private void initAttributes(Context context, AttributeSet attributeSet) {
        if (!isInEditMode()) {
            setFocusable(true);
            setFocusableInTouchMode(true);
        }

        int actionResId = -1;
        int widgetResId = -1;
        if (attributeSet != null) {
            TypedArray typedArray = context
                    .obtainStyledAttributes(attributeSet, styleAttrs);
            widgetResId = typedArray.getResourceId(0, -1);
            actionResId = typedArray.getResourceId(1, -1);
            typedArray.recycle();
        }

        // Both layouts must be given; if either is missing, neither child is created and addView
        // then rejects every content child.
        if (actionResId != -1 && widgetResId != -1) {
            LayoutInflater inflater = LayoutInflater.from(context);
            actionView = inflateChild(inflater, actionResId);
            widgetView = inflateChild(inflater, widgetResId);
        }
    }

    protected static boolean isViewVisible(View view) {
        return view != null && view.getVisibility() != View.GONE;
    }

    protected static void logMessage(String message) {
        message = "NiceKeyboard" + message;
        AppLog.INSTANCE.debug(message);
    }

    protected void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        }

        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        view.clearFocus();
    }

    /**
     * Any addViewInLayout call through this class is ignored and reports false; only inflateChild
     * reaches the parent implementation.
     */
    @Override
    protected boolean addViewInLayout(View child, int index, LayoutParams params, boolean preventRequestLayout) {
        return false;
    }

    /**
     * The action and widget views already take two of the three slots, so only one content child
     * is accepted. It is inserted at index 0, which puts it first in child order.
     */
    @Override
    public final void addView(View child, int index, LayoutParams params) {
        if (null == actionView || null == widgetView) {
            logMessage("please check actionLayout/widgetLayout!");
            return;
        }

        if (getChildCount() >= 3) {
            logMessage("Host most 3 direct children! invalid child = " + child);
            return;
        }

        contentView = child;
        super.addView(child, 0, params);
    }

    /**
     * Compares the height change with fractions of the screen width. With screenWidth 1080, a
     * shrink of 700 (at least 626.4) marks the keyboard shown (status 1). A growth of 700 returns
     * the status to 0, or to 2 when a keyboard-to-widget switch (3) was pending. The first measure
     * (oldh 0) takes the growth branch but skips onKeyboardClose.
     */
    protected void handleSizeChange(int w, int oldw, int h, int oldh) {
        int deltaHeight = h - oldh;

        logMessage("deltaHeight = " + deltaHeight);

        final float offset = Math.abs(deltaHeight);
        if (offset >= screenWidth * 0.58f) {
            if (deltaHeight <= 0) {
                // show soft keyboard
                keyboardStatus = 1;
                onKeyboardShow();
            } else {
                if (keyboardStatus != 3) {
                    keyboardStatus = 0;
                } else {
                    keyboardStatus = 2;
                }

                if (oldh > 0) {
                    onKeyboardClose();
                }
            }

        } else {
            // A shrink between 20% and 58% of the screen width while the widget is open is only
            // logged; the status stays 2.
            if (offset > screenWidth * 0.2f && deltaHeight < 0
                    && keyboardStatus == 2) {
                AppLog.INSTANCE.info("Keyboard switch 'widget' to 'keyboard' failed! deltaHeight = "
                        + Math.abs(deltaHeight) + ", screenWidth = " + screenWidth);
            }
        }
    }

    protected void measureContent(int measureWidth, int measureHeight, int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureWidth, measureHeight);
    }

    protected void onKeyboardClose() {
        logMessage("onKeyboardClose, currentStatus = " + keyboardStatus);
    }

    protected void onKeyboardShow() {
        logMessage("onKeyboardShow");
    }

    protected void onLayoutSizeChanged(int w, int oldw, int h, int oldh) {
        handleSizeChange(w, oldw, h, oldh);
    }

    protected void showKeyboard(View view) {
        if (view == null) {
            return;
        }

        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        }

        view.requestFocus();
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        }
    }

    /**
     * A repeat of the current status is ignored. With isForce true the status changes without a
     * relayout, so the next size change drives the layout instead of this call.
     */
    protected void setKeyboardStatus(int value, boolean isForce) {
        if (keyboardStatus == value) {
            return;
        }

        keyboardStatus = value;
        if (!isForce) {
            requestLayout();
            invalidate();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // The manager is fetched again on next use, and a reattached layout starts with neither
        // the keyboard nor the widget shown.
        inputMethodManager = null;
        keyboardStatus = 0;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key closes the widget panel
        if (keyCode == KeyEvent.KEYCODE_BACK && keyboardStatus == 2) {
            // Back is consumed here, and the status drops to 0 with a relayout, so the widget
            // stops reserving height.
            clearFocus();
            setKeyboardStatus(0, false);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measureWidth = View.getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int measureHeight = View.getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);

        int oldMeasuredWidth = measuredWidth;
        int oldMeasuredHeight = measuredHeight;

        measuredWidth = measureWidth;
        measuredHeight = measureHeight;

        // Runs before measureContent so that subclasses measure children against the updated
        // keyboardStatus.
        if (oldMeasuredWidth != measureWidth || oldMeasuredHeight != measureHeight) {
            onLayoutSizeChanged(measureWidth, oldMeasuredWidth, measureHeight, oldMeasuredHeight);
        }

        measureContent(measureWidth, measureHeight, widthMeasureSpec, heightMeasureSpec);
    }

    public BaseKeyboardLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }
}
