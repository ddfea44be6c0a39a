/*
 * Binds the GIF panel item layout, whose root is a LibxFrameLayout, to its loading view, GIF image
 * and hot-indicator row, held as final fields. Inflation goes through bind, which resolves the
 * three children in a fixed order and stops at the first one missing. Callers then use the fields
 * directly, and getRoot supplies the root view.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.widget.ui.view.ProgressView;

import libx.android.design.core.featuring.LibxFrameLayout;
import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class ItemLayoutChattingGifpanelBinding implements ViewBinding {
    @NonNull
    private final LibxFrameLayout rootView;

    @NonNull
    public final ProgressView idGifLoadingView;

    @NonNull
    public final LibxFrescoImageView idGifMiv;

    @NonNull
    public final LinearLayout idIndicatorHotLl;

    private ItemLayoutChattingGifpanelBinding(@NonNull LibxFrameLayout rootView,
                                              @NonNull ProgressView idGifLoadingView, @NonNull LibxFrescoImageView idGifMiv,
                                              @NonNull LinearLayout idIndicatorHotLl) {
        this.rootView = rootView;
        this.idGifLoadingView = idGifLoadingView;
        this.idGifMiv = idGifMiv;
        this.idIndicatorHotLl = idIndicatorHotLl;
    }

    @Override
    @NonNull
    public LibxFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLayoutChattingGifpanelBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater cannot resolve the root's layout params against a container,
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLayoutChattingGifpanelBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so the binding is built from the layout's own root. When
        // attachToParent is true the view is added to parent afterwards, which requires parent to
        // be non-null.
        View root = inflater.inflate(ResourceIds2.item_layout_chatting_gifpanel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLayoutChattingGifpanelBinding bind(@NonNull View rootView) {
        int id;
        // Each step records the id before searching. For example, if the GIF image is absent, the
        // block exits with id equal to ResourceIds.id_gif_miv, and the loading view found before
        // it is discarded.
        missingId: {
            id = ResourceIds.id_gif_loading_view;
            ProgressView idGifLoadingView = ViewBindings.findChildViewById(rootView, id);
            if (idGifLoadingView == null) {
                break missingId;
            }

            id = ResourceIds.id_gif_miv;
            LibxFrescoImageView idGifMiv = ViewBindings.findChildViewById(rootView, id);
            if (idGifMiv == null) {
                break missingId;
            }

            id = ResourceIds.id_indicator_hot_ll;
            LinearLayout idIndicatorHotLl = ViewBindings.findChildViewById(rootView, id);
            if (idIndicatorHotLl == null) {
                break missingId;
            }

            return new ItemLayoutChattingGifpanelBinding((LibxFrameLayout) rootView, idGifLoadingView,
                    idGifMiv, idIndicatorHotLl);
        }
        // Turns the failing id into its resource name so the exception identifies which required
        // child the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
