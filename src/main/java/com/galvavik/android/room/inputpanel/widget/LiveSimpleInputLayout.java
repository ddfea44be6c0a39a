/*
 * Input bar that adds an edit text, a status icon and the keyboard-to-widget switch on top of
 * SimpleKeyboardLayout. Tapping the status view runs toggleInputMode, which opens the widget,
 * swaps the soft keyboard for the widget, or swaps back. The size changes that follow then update
 * keyboardStatus in the base class. Each size change also stores its height difference as the
 * keyboard height and, after a keyboard-to-widget switch, resizes the widget to match. Subclasses
 * supply the ViewPager and the closed, dismissed, keyboard-height and release hooks.
 */
package com.galvavik.android.room.inputpanel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.base.sys.utils.CheckUtils;
import com.base.sys.utils.ClickThrottle;
import com.galvavik.android.ResourceIds;

import libx.android.design.core.multiple.MultiStatusImageView;

public abstract class LiveSimpleInputLayout extends com.galvavik.android.room.inputpanel.keyboard.SimpleKeyboardLayout {
    protected EditText editText;
    protected MultiStatusImageView statusView;
    protected ImageView iconView;
    /**
     * Absolute height difference of the latest size change, whatever caused it.
     */
    private int keyboardHeight;

    public interface InputCallback {
    }

    public abstract ViewPager getViewPager();

    public void setupWith(FragmentActivity activity, FragmentManager fragmentManager, InputCallback inputCallback) {
        if (CheckUtils.isNull(fragmentManager)) {
            activity.getSupportFragmentManager();
        }

        getViewPager();
    }

    public EditText getEditText() {
        return this.editText;
    }

    protected void onInputClosed() {
    }

    protected void onInputDismissed() {
    }

    protected void releaseResources() {
    }

    public void setupWith(FragmentActivity activity, InputCallback inputCallback) {
        setupWith(activity, null, inputCallback);
    }

    protected void onKeyboardHeightKnown(int keyboardHeight) {
    }

    public LiveSimpleInputLayout(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public LiveSimpleInputLayout(Context context) {
        super(context);
    }

    public LiveSimpleInputLayout(Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    /**
     * Runs inside onMeasure before measureContent, so the new widget height set on its layout
     * params is used in the same measure pass without a relayout request. Example: with the
     * keyboard up at height 1300, a switch sets status 3 and the keyboard hides, so the height
     * returns to 2000. handleSizeChange then turns 3 into 2, and the widget gets a height of 700.
     */
    protected void adjustWidgetHeight(int w, int oldw, int h, int oldh) {
        int lastKeyboardStatus = this.keyboardStatus;
        handleSizeChange(w, oldw, h, oldh);
        // switched from the soft keyboard to the widget: give the widget the keyboard's height
        if (lastKeyboardStatus == 3 && this.keyboardStatus == 2 && oldh > 0) {
            int changedHeight = Math.abs(h - oldh);
            if (changedHeight > 0) {
                LayoutParams layoutParams = this.widgetView.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.height = changedHeight;
                }
            }
        }
    }

    @Override
    protected void onLayoutSizeChanged(int w, int oldw, int h, int oldh) {
        this.keyboardHeight = Math.abs(oldh - h);
        adjustWidgetHeight(w, oldw, h, oldh);
    }

    @Override
    protected void onKeyboardClose() {
        super.onKeyboardClose();

        this.editText.clearFocus();
        // The icon is set true only when the close ended with the widget panel open (status 2),
        // and false when everything closed.
        this.statusView.setStatus(this.keyboardStatus != 0);
        onInputClosed();

    }

    @Override
    protected void onKeyboardShow() {
        super.onKeyboardShow();
        this.statusView.setStatus(false);
        // Zero means no size change has been seen yet, so the hook is skipped.
        if (this.keyboardHeight > 0) {
            onKeyboardHeightKnown(this.keyboardHeight);
        }
    }

    @Override
    protected void onOutsideTouch() {
        super.onOutsideTouch();
        // At status 1 only the keyboard is hidden, and the following size change updates the
        // status. At status 2 the widget closes directly with a relayout.
        if (this.keyboardStatus == 1) {
            this.statusView.setStatus(false);
            hideKeyboard(this.editText);
        } else if (this.keyboardStatus == 2) {
            clearFocus();
            this.statusView.setStatus(false);
            setKeyboardStatus(0, false);
            if (CheckUtils.isNotNull(null)) {
                throw null;
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        releaseResources();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (!isInEditMode()) {
            // Views are looked up only outside the layout editor, so in the editor these fields
            // stay null.
            this.editText = (EditText) findViewById(ResourceIds.input_edit_text);
            this.statusView = (MultiStatusImageView) findViewById(ResourceIds.input_status_view);
            this.iconView = (ImageView) findViewById(ResourceIds.input_icon_view);
            this.statusView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Rapid repeat taps caught by ClickThrottle are dropped, so one burst of taps
                    // toggles only once.
                    if (!ClickThrottle.isRepeatCallByClass()) {
                        toggleInputMode();
                    }
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean onKeyDown2 = false;
        // Checked before super.onKeyDown, which resets the status to 0. The flag records that back
        // closed the widget, so onInputDismissed runs after the reset.
        if (keyCode == KeyEvent.KEYCODE_BACK && this.keyboardStatus == 2) {
            this.statusView.setStatus(false);
            onKeyDown2 = true;
        }

        boolean result = super.onKeyDown(keyCode, event);

        if (onKeyDown2) {
            onInputDismissed();
        }

        return result;
    }

    protected void toggleInputMode() {
        int lastKeyboardStatus = this.keyboardStatus;
        // Status 3, a pending switch, falls to default and does nothing until the size change
        // completes it.
        switch (lastKeyboardStatus) {
            case 0:
                this.statusView.setStatus(true);
                setKeyboardStatus(2, false);
                requestFocus();
                return;
            case 1:
                // Status 3 is set without a relayout. Hiding the keyboard grows the height, then
                // handleSizeChange turns 3 into 2 and adjustWidgetHeight sizes the widget.
                setKeyboardStatus(3, true);
                this.statusView.setStatus(true);
                hideKeyboard(this.editText);
                requestFocus();
                return;
            case 2:
                clearFocus();
                this.statusView.setStatus(false);
                // The status stays 2 until the keyboard's height shrink sets it to 1.
                showKeyboard(this.editText);
                return;
            default:
        }
    }
}
