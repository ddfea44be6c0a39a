/*
 * Binds a layout whose root is a LinearLayout with no id-referenced children, so the binding holds
 * only the root. bind skips any id lookups and simply checks and casts the view it receives.
 * inflate produces that view from the layout resource and hands it to bind.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvavik.android.ResourceIds2;

public final class ItemLayoutImageSelectSpinnerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ItemLayoutImageSelectSpinnerBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLayoutImageSelectSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLayoutImageSelectSpinnerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ResourceIds2.item_layout_image_select_spinner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLayoutImageSelectSpinnerBinding bind(@NonNull View rootView) {
        // With no child lookups there is no missing-id path. Without this check, a null root would
        // pass the cast and produce a binding whose getRoot returns null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemLayoutImageSelectSpinnerBinding((LinearLayout) rootView);
    }
}
