/*
 * Non-retained dialog fragment that wraps the subclass's content view in a DialogWrappedLayout,
 * which CoreDialogFragment then moves into a ContainerDialog. The dialog is hidden, not dismissed,
 * on onStop while autoHide is true, and onStart shows it again. autoHide is restored from saved
 * state, where it is written only when false.
 */
package libx.android.design.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class LibxDialogFragment extends CoreDialogFragment {
    /**
     * Defaults to true; only restored state can make it false here.
     */
    private boolean autoHide = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            autoHide = savedInstanceState.getBoolean("android:autoHideWhenStop", true);
        }
    }

    /**
     * The container is ignored. Returning the wrapper lets ContainerDialog read window values from
     * the content's DialogLayoutParams.
     */
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogWrappedLayout dialogWrappedLayout = new DialogWrappedLayout(getContext());
        View contentView = onCreateContentView(dialogWrappedLayout, inflater, savedInstanceState);
        if (contentView != null) {
            dialogWrappedLayout.addView(contentView);
        }
        return dialogWrappedLayout;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (!autoHide) {
            outState.putBoolean("android:autoHideWhenStop", false);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (autoHide) {
            // Hiding keeps the dialog alive, so onStart can show it again without rebuilding it.
            DialogUtils.hideDialog(getDialog());
        }
    }

    @Override
    @NonNull
    protected ContainerDialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new ContainerDialog(getContext());
    }

    protected abstract View onCreateContentView(@NonNull ViewGroup container, @NonNull LayoutInflater inflater, @Nullable Bundle savedInstanceState);
}
