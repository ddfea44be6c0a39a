/*
 * Dialog that places its content inside a DialogWrappedLayout and dismisses itself when that
 * layout reports a touch outside the content, but only while both cancel flags allow it. Every
 * setContentView overload goes through setContentInternal. That method picks or builds the
 * wrapper, reads the layout type and window values from the content's DialogLayoutParams, and
 * applies those values to the window. Window sizing through DialogUtils.applyLayout first runs in
 * onCreate, after onPrepareContent. Any setContentView call made after that re-applies it at once.
 */
package libx.android.design.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatDialog;

public class ContainerDialog extends AppCompatDialog {
    /**
     * Local copies of the values given to setCancelable and setCanceledOnTouchOutside, kept so
     * dismissIfCancelable can read them; both start true.
     */
    private boolean cancelable = true;
    private boolean canceledOnTouchOutside = true;
    /**
     * Wrapper that currently carries this dialog's outside-touch listener; replacing it clears the
     * listener on the old one.
     */
    private DialogWrappedLayout containerLayout;

    /**
     * False until onCreate has run; before that, setContentInternal only records type and leaves
     * window sizing to onCreate.
     */
    private boolean contentReady;
    /**
     * Layout type taken from the content's DialogLayoutParams, 0 when there are none;
     * DialogUtils.applyLayout treats 1 and 2 specially when choosing gravity and height.
     */
    private int type;

    public ContainerDialog(Context context) {
        super(context);
        // Passing false removes the title and gives the window a transparent background.
        DialogUtils.setupWindow(getWindow(), false);
    }

    public ContainerDialog(Context context, boolean hasWindowBackground, @StyleRes int themeResId) {
        super(context, themeResId);
        DialogUtils.setupWindow(getWindow(), hasWindowBackground);
    }

    /**
     * Outside touches dismiss only when both flags are true. With setCancelable(false), an outside
     * touch does nothing even if canceledOnTouchOutside is still true.
     */
    private void dismissIfCancelable() {
        if (cancelable && canceledOnTouchOutside) {
            dismiss();
        }
    }

    private void setContainerLayout(@NonNull DialogWrappedLayout containerLayout) {
        DialogWrappedLayout that = this.containerLayout;
        this.containerLayout = containerLayout;

        // Unhooks the previous wrapper so a replaced layout can no longer dismiss this dialog.
        if (that != null) {
            that.setOnOutsideTouchListener(null);
        }
        containerLayout.setOnOutsideTouchListener(this::dismissIfCancelable);
    }

    private void setContentInternal(int layoutResID, @Nullable View view, @Nullable ViewGroup.LayoutParams params) {
        final DialogWrappedLayout.DialogLayoutParams dialogLayoutParams;
        final DialogWrappedLayout dialogLayout;
        // A view that is already a wrapper is used as it is, and its window values are read from
        // its single child.
        if (view instanceof DialogWrappedLayout) {
            dialogLayout = (DialogWrappedLayout) view;
            setContainerLayout(dialogLayout);
            dialogLayoutParams = DialogUtils.getContainerParams(dialogLayout);
        } else {
            dialogLayout = new DialogWrappedLayout(getContext());
            setContainerLayout(dialogLayout);
            View contentView = view;
            // A layout id of -1 means no resource. Inflating against dialogLayout without
            // attaching lets the wrapper build the root's layout params from XML.
            if (contentView == null && layoutResID != -1) {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                contentView = inflater.inflate(layoutResID, dialogLayout, false);
            }
            if (contentView != null) {
                // 优先使用视图的参数
                dialogLayoutParams = DialogUtils.getContainerParams(contentView);
                // Params already on the view win over the params passed in. For example, a view
                // with plain LayoutParams gets converted params for addView, but
                // dialogLayoutParams stays null, so type becomes 0 and no window values are
                // applied.
                dialogLayout.addView(contentView, dialogLayoutParams != null
                        ? dialogLayoutParams : DialogUtils.toContainerParams(params));
            } else {
                dialogLayoutParams = null;
            }
        }
        type = dialogLayoutParams != null ? dialogLayoutParams.type : 0;
        Window window = getWindow();
        super.setContentView(dialogLayout);
        if (dialogLayoutParams != null) {
            DialogUtils.applyWindowParams(window, dialogLayoutParams.aspectRatio, dialogLayoutParams.anchorId, dialogLayoutParams.anchorGravity);
        }
        // Only after onCreate; earlier calls rely on onCreate to size the window with the final
        // type.
        if (contentReady) {
            DialogUtils.applyLayout(window, type);
        }
    }

    @SuppressWarnings("UnusedParameters")
    protected void onPrepareContent(Bundle savedInstanceState) {
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Runs before contentReady is set, so setContentView calls made here only record type;
        // applyLayout then runs once, below.
        onPrepareContent(savedInstanceState);
        contentReady = true;
        DialogUtils.applyLayout(window, type);
    }

    @Override
    public void setCancelable(boolean flag) {
        // Stored before calling super so the outside-touch handler sees the new value.
        this.cancelable = flag;
        super.setCancelable(flag);
    }

    /**
     * Sets whether the dialog is canceled when touched outside the window's
     * bounds. If setting to true, the dialog is set to be cancelable if not
     * already set.
     *
     * @param cancel Whether the dialog should be canceled when touched outside
     *               the window.
     */
    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        this.canceledOnTouchOutside = cancel;
        // Turning outside-cancel on also makes the local cancelable flag true, so
        // dismissIfCancelable matches the platform rule in the Javadoc.
        if (cancel && !cancelable) {
            this.cancelable = true;
        }
        // 最后调用
        super.setCanceledOnTouchOutside(cancel);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        setContentInternal(layoutResID, null, null);
    }

    @Override
    public void setContentView(@NonNull View view) {
        setContentInternal(-1, view, null);
    }

    @Override
    public void setContentView(@NonNull View view, ViewGroup.LayoutParams params) {
        setContentInternal(-1, view, params);
    }
}
