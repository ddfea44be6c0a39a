/*
 * Retained variant of LibxDialogFragment. Because it implements RetainableDialog, dismiss hides
 * the fragment instead of removing it, and show on an already added instance shows it again. It
 * wraps the subclass's content view the same way, uses a ContainerDialog, and has no onStop
 * hiding.
 */
package libx.android.design.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class LibxRetainsDialogFragment extends CoreDialogFragment implements RetainableDialog {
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
    @NonNull
    protected ContainerDialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new ContainerDialog(getContext());
    }

    protected abstract View onCreateContentView(@NonNull ViewGroup container, @NonNull LayoutInflater inflater, @Nullable Bundle savedInstanceState);
}
