/*
 * Binding for the load-detail footer layout, which exposes no child views. inflate builds the tree
 * from ResourceIds2.galvavik_layout_custom_load_detail_footer, and bind only checks the root for
 * null and casts it to LinearLayout.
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

public final class GalvavikLayoutCustomLoadDetailFooterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private GalvavikLayoutCustomLoadDetailFooterBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GalvavikLayoutCustomLoadDetailFooterBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GalvavikLayoutCustomLoadDetailFooterBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here; attaching happens through addView, so
        // bind receives the footer root itself.
        View root = inflater.inflate(ResourceIds2.galvavik_layout_custom_load_detail_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GalvavikLayoutCustomLoadDetailFooterBinding bind(@NonNull View rootView) {
        // With no children to look up, this null check is the only validation; a root that is not
        // a LinearLayout fails next at the cast with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new GalvavikLayoutCustomLoadDetailFooterBinding((LinearLayout) rootView);
    }
}
