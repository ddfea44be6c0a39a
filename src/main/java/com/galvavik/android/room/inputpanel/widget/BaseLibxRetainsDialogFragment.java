/*
 * Base dialog fragment that registers with the event bus from attach to detach, applies the app
 * locale on create, and inflates the subclass layout as the dialog content. When getConfig returns
 * something other than EMPTY_CONFIG, the dialog is a fits-system-windows dialog from a lazily
 * created DialogFactory; otherwise it is a plain ContainerDialog. Both kinds forward window focus
 * changes to onFocusChanged. showDialog guards against finishing activities and against failures
 * inside show.
 */
package com.galvavik.android.room.inputpanel.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.galvavik.android.sys.AppLog;
import com.galvavik.android.sys.EventBusProxy;
import com.galvavik.android.sys.LocaleManager;

import libx.android.design.dialog.LibxRetainsDialogFragment;
import libx.android.design.dialog.ContainerDialog;

public abstract class BaseLibxRetainsDialogFragment extends LibxRetainsDialogFragment implements
        InsetsHost {
    /**
     * Created on the first getInputDialog call and cleared in onDestroyView, so each view
     * lifecycle gets a factory built from the context current at that time.
     */
    private DialogFactory dialog2;

    @Override
    @NonNull
    public InsetsHost.Config getConfig() {
        // A subclass that returns any other config switches onCreateDialog to the
        // fits-system-windows dialog.
        return InsetsDefaults.EMPTY_CONFIG;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        EventBusProxy.register(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Context context = getContext();
        LocaleManager.updateContextLocale(context, getClass().getName());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        dialog2 = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        EventBusProxy.unregister(this);
    }

    @Override
    @NonNull
    protected ContainerDialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        InsetsHost.Config config = getConfig();
        // The comparison is by reference, so only the exact EMPTY_CONFIG instance selects the
        // plain dialog.
        if (config != InsetsDefaults.EMPTY_CONFIG) {
            return getInputDialog().createFitsSystemWindowsDialog(config);
        }

        return new ContainerDialog(requireContext()) {
            @Override
            public void onWindowFocusChanged(boolean hasFocus) {
                super.onWindowFocusChanged(hasFocus);

                BaseLibxRetainsDialogFragment.this.onFocusChanged(hasFocus);
            }
        };
    }

    @Override
    protected View onCreateContentView(@NonNull ViewGroup parent, @NonNull LayoutInflater inflater,
                     @Nullable Bundle savedInstanceState) {

        int layoutId = getLayoutResId();
        // Both -1 and 0 mean no layout, and the content view is then null.
        if (layoutId == -1 || layoutId == 0) {
            return null;
        }

        View view = inflater.inflate(layoutId, parent, false);
        onInflateContent(view, inflater);
        return view;
    }

    @NonNull
    protected final DialogFactory getInputDialog() {
        if (dialog2 == null) {
            dialog2 = new DialogFactory(requireContext()) {
                @Override
                protected void onDialogFocusChanged(boolean hasFocus) {
                    super.onDialogFocusChanged(hasFocus);

                    BaseLibxRetainsDialogFragment.this.onFocusChanged(hasFocus);
                }
            };
        }

        return dialog2;
    }

    protected void onFocusChanged(boolean hasFocus) {
    }

    public void showDialog(@NonNull FragmentActivity activity, String tag) {
        // A finishing or destroyed activity is only logged. Any throwable from show is caught and
        // logged, so callers never see a failure from this method.
        if (activity.isFinishing() || activity.isDestroyed()) {
            AppLog.INSTANCE.info("activity is invalid! activity = " + activity + ", tag = " + tag);
            return;
        }

        try {
            FragmentManager fm = activity.getSupportFragmentManager();
            super.show(fm, tag);
        } catch (Throwable ex) {
            AppLog.INSTANCE.info("show() error! activity = " + activity + ", tag = " + tag);
        }
    }

    @LayoutRes
    protected abstract int getLayoutResId();

    protected abstract void onInflateContent(@NonNull View contentView, @NonNull LayoutInflater inflater);
}
