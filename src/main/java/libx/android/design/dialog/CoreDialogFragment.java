/*
 * Fragment that shows its view inside a Dialog instead of a container. prepareDialog creates the
 * dialog from onGetLayoutInflater through onCreateDialog. The view is moved into the dialog once
 * the view lifecycle owner appears, and the dialog is shown in onStart and released in
 * onDestroyView. Closing goes through dismissDialog, which removes the fragment, or only dismisses
 * the dialog and hides the fragment when the subclass is a RetainableDialog. The flags dismissed,
 * dismissInProgress and showPending keep the dialog's own dismissal, explicit dismiss calls and
 * view teardown from handling the same close or show twice.
 */
package libx.android.design.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

abstract class CoreDialogFragment extends Fragment implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {
    private boolean cancelable = true;
    private boolean canceledOnTouchOutside = true;
    /**
     * Set once a remove transaction is issued or the view is destroyed, so the dismiss listener no
     * longer calls dismissDialog; onStart clears it.
     */
    private boolean dismissed;
    /**
     * Set when an add transaction is issued, so a second show before attach does nothing; onAttach
     * and onDetach reset it.
     */
    private boolean showPending;
    /**
     * True only while onCreateDialog runs, so any onGetLayoutInflater call made during it returns
     * the plain inflater instead of re-entering prepareDialog.
     */
    private boolean preparing;
    /**
     * Reset in onDestroyView, so each new view gets a freshly created dialog.
     */
    private boolean dialogPrepared;
    /**
     * Guards against handling one close twice; showFragment clears it before the fragment is added
     * or shown again.
     */
    private boolean dismissInProgress;
    private Dialog dialog;

    /**
     * Runs when the view lifecycle owner changes. A non-null owner means onCreateView has produced
     * the view, which is then made the dialog's content. A view that already has a parent, because
     * the fragment was added to a container, is rejected.
     */
    private final Observer<LifecycleOwner> viewObserver = new Observer<LifecycleOwner>() {
        @Override
        public void onChanged(LifecycleOwner lifecycleOwner) {
            if (lifecycleOwner != null) {
                View contentView = getView();
                if (contentView != null) {
                    if (contentView.getParent() != null) {
                        throw new IllegalStateException("DialogFragment can not be attached to a container view");
                    }
                    if (dialog != null) {
                        dialog.setContentView(contentView);
                    }
                }
            }
        }
    };

    /**
     * Forwards cancel events to onCancel with the held dialog, and ignores them once the dialog
     * has been released.
     */
    private final DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(@Nullable DialogInterface dialogInterface) {
            if (dialog != null) {
                CoreDialogFragment.this.onCancel(dialog);
            }
        }
    };

    private final DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(@Nullable DialogInterface dialogInterface) {
            // 只有在创建过 Dialog 后才可以进入这里
            if (dialog != null) {
                CoreDialogFragment.this.onDismiss(dialog);
                // 对话框自行消失时，同步关闭 fragment
                if (!dismissed) {
                    // Passing bySelf as true keeps dismissDialog from calling onDismiss a second
                    // time.
                    CoreDialogFragment.this.dismissDialog(true, true);
                }
            }
        }
    };

    /**
     * Outside-touch cancel is passed as cancelable && canceledOnTouchOutside. For example,
     * setCancelable(false) after setCanceledOnTouchOutside(true) still gives the dialog false for
     * both.
     */
    private void applyDialogOptions() {
        if (dialog != null) {
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable && canceledOnTouchOutside);
        }
    }

    /**
     * bySelf is true when the dialog closed on its own and onDismiss has already run.
     * allowStateLoss chooses between an immediate commit and a queued commit.
     */
    private void dismissDialog(boolean bySelf, boolean allowStateLoss) {
        if (!dismissInProgress) {
            // 标记正在关闭，避免重复处理
            dismissInProgress = true;
            if (this instanceof RetainableDialog) {
                // This keeps the dismiss listener, so onDismiss runs through dismissListener. Its
                // dismissDialog call then returns early because dismissInProgress is already set.
                DialogUtils.dismissQuietly(dialog);
                DialogUtils.hideFragment(this, allowStateLoss);
            } else {
                if (dialog != null) {
                    DialogUtils.dismissSilently(dialog);
                    if (!bySelf) {
                        onDismiss(dialog);
                    }
                }
                // 防止重复触发
                FragmentManager fragmentManager = DialogUtils.getParentManager(this);
                // getParentManager returns null when the fragment is not attached; then nothing is
                // removed and dismissed stays unchanged.
                if (fragmentManager != null) {
                    dismissed = true;
                    DialogUtils.removeFragment(fragmentManager, this, allowStateLoss);
                }
            }
        }
    }

    @NonNull
    protected abstract Dialog onCreateDialog(@Nullable Bundle savedInstanceState);

    private void prepareDialog(@Nullable Bundle savedInstanceState) {
        // The dialog is created once per view; onDestroyView clears dialogPrepared.
        if (dialogPrepared) return;
        try {
            preparing = true;
            dialog = onCreateDialog(savedInstanceState);
            Context context = getContext();
            if (context instanceof Activity) {
                dialog.setOwnerActivity((Activity) context);
            }
            applyDialogOptions();
            dialog.setOnCancelListener(cancelListener);
            dialog.setOnDismissListener(dismissListener);
            // Set only after every step succeeds, so an exception from onCreateDialog leaves the
            // next call free to retry; finally always clears preparing.
            dialogPrepared = true;
        } finally {
            preparing = false;
        }
    }

    private void showFragment(@NonNull FragmentManager manager, String tag, boolean allowStateLoss) {
        // An unadded fragment is added and marked pending; an added RetainableDialog is shown
        // again. An added fragment of any other kind is left as it is.
        if (!showPending) {
            if (!isAdded()) {
                dismissInProgress = false;
                showPending = true;
                DialogUtils.addFragment(manager, this, tag, allowStateLoss);
            } else if (this instanceof RetainableDialog) {
                dismissInProgress = false;
                DialogUtils.showFragmentNow(manager, this, allowStateLoss);
            }
        }
    }

    /**
     * @return the current dialog.
     */
    @Nullable
    public Dialog getDialog() {
        return this.dialog;
    }

    // region Dialog

    public void dismiss() {
        dismissDialog(false, true);
    }

    public void dismissWithCommit(boolean allowStateLoss) {
        dismissDialog(false, allowStateLoss);
    }

    /**
     * Outside-cancel forces cancelable on; for example, (false, true) is stored as (true, true)
     * before being pushed to the dialog.
     */
    public final void setCancelOptions(boolean cancelable, boolean canceledOnTouchOutside) {
        this.cancelable = cancelable;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        if (canceledOnTouchOutside && !cancelable) {
            this.cancelable = true;
        }

        applyDialogOptions();
    }

    public boolean isCancelable() {
        return cancelable;
    }

    /**
     * 设置对话框是否可以取消。不可取消时，点击对话框外部区域也不会取消对话框。
     *
     * @param cancelable true 如果应该可以取消对话框
     */
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        applyDialogOptions();
    }

    /**
     * Sets whether the dialog is canceled when touched outside, if
     * canceled-on-touch-outside is set to <var>true</var> then cancelable is also set to <var>true</var>.
     *
     * @param canceledOnTouchOutside {@code true} if the dialog is canceled when touched outside.
     */
    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        // Keeps the current cancelable value and goes through the same forcing rule as
        // setCancelOptions.
        setCancelOptions(cancelable, canceledOnTouchOutside);
    }

    /**
     * @param manager FragmentManager 实例
     * @param tag     Fragment 标记
     */
    public void show(@NonNull FragmentManager manager, String tag) {
        // Always allows state loss, which makes addFragment commit synchronously.
        showFragment(manager, tag, true);
    }

    // endregion

    // region DialogInterface.OnCancelListener

    @Override
    public void onCancel(DialogInterface dialog) {

    }

    // endregion

    // region DialogInterface.OnDismissListener

    @Override
    public void onDismiss(DialogInterface dialog) {

    }

    // endregion

    // region Fragment

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        showPending = false;
        // observeForever is paired with removeObserver in onDetach, so the observer outlives view
        // lifecycles but not the attachment.
        getViewLifecycleOwnerLiveData().observeForever(viewObserver);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Absent keys mean the default of true, matching onSaveInstanceState, which writes only
        // false values.
        if (savedInstanceState != null) {
            cancelable = savedInstanceState.getBoolean("android:cancelable", true);
            canceledOnTouchOutside = savedInstanceState.getBoolean("android:canceledOnTouchOutside", true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Marks the fragment closed so no later dismiss event tries to remove it again.
        dismissed = true;
        // Dialog 的生命周期跟随 View 的生命周期，直接释放引用
        if (dialog != null) {
            DialogUtils.dismissSilently(dialog);
            // onDismiss runs here only if no explicit dismissal already handled it.
            if (!dismissInProgress) {
                dismissInProgress = true;
                onDismiss(dialog);
            }
            dialog = null;
        }

        // Lets the next onGetLayoutInflater build a new dialog for the next view.
        dialogPrepared = false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        showPending = false;
        getViewLifecycleOwnerLiveData().removeObserver(viewObserver);
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A call made while onCreateDialog runs must not create a second dialog.
        if (preparing) {
            return inflater;
        }

        prepareDialog(savedInstanceState);
        return inflater;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // For retainable fragments, hiding dismisses the dialog with its listener kept.
        // dismissInProgress is set first so the listener's dismissDialog call does nothing;
        // showing calls showDialog again.
        if (this instanceof RetainableDialog) {
            if (hidden) {
                if (!dismissInProgress) {
                    dismissInProgress = true;
                    DialogUtils.dismissQuietly(dialog);
                }
            } else {
                DialogUtils.showDialog(this);
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (dialog != null) {
            Bundle dialogState = dialog.onSaveInstanceState();
            // Saved as not showing, so restoring the state does not show the dialog by itself;
            // showing is left to onStart.
            dialogState.putBoolean("android:dialogShowing", false);
            outState.putBundle("android:savedDialogState", dialogState);
        }

        // Only non-default false values are written, so restored state falls back to true.
        if (!cancelable) {
            // Only add this if it's not the default value
            outState.putBoolean("android:cancelable", false);
        }
        if (!canceledOnTouchOutside) {
            // Only add this if it's not the default value
            outState.putBoolean("android:canceledOnTouchOutside", false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Clears dismissed so that a later close of the dialog on its own removes the fragment
        // again.
        if (dialog != null) {
            dismissed = false;
            DialogUtils.showDialog(this);
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // The dialog already exists here because onGetLayoutInflater prepared it before the view
        // was created.
        if (savedInstanceState != null && dialog != null) {
            Bundle dialogState = savedInstanceState.getBundle("android:savedDialogState");
            if (dialogState != null) {
                dialog.onRestoreInstanceState(dialogState);
            }
        }
    }

    // endregion
}
