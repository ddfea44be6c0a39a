/*
 * Binds the md_include_image_crop_new layout: a LinearLayout root with close and confirm children
 * typed as plain FrameLayout. It looks up the same two ids as MdIncludeImageCropBinding but
 * expects platform widget types instead of the X views. The flow is the same: inflate detached,
 * optionally attach by hand, then bind checks each id in order and throws on the first one
 * missing.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;

public final class MdIncludeImageCropNewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout idCloseFl;

    @NonNull
    public final FrameLayout idConfirmFl;

    private MdIncludeImageCropNewBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout idCloseFl, @NonNull FrameLayout idConfirmFl) {
        this.rootView = rootView;
        this.idCloseFl = idCloseFl;
        this.idConfirmFl = idConfirmFl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MdIncludeImageCropNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MdIncludeImageCropNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so it returns the layout root. This keeps the
        // root passed to bind the same whether or not a parent is given.
        View root = inflater.inflate(ResourceIds2.md_include_image_crop_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MdIncludeImageCropNewBinding bind(@NonNull View rootView) {
        int id;
        // If the close child is missing, the confirm lookup is skipped and the message names
        // id_close_fl.
        missingId: {
            id = ResourceIds.id_close_fl;
            FrameLayout idCloseFl = ViewBindings.findChildViewById(rootView, id);
            if (idCloseFl == null) {
                break missingId;
            }

            id = ResourceIds.id_confirm_fl;
            // The generic lookup is cast to FrameLayout on assignment, so a child with this id of
            // an unrelated type throws ClassCastException rather than returning null.
            FrameLayout idConfirmFl = ViewBindings.findChildViewById(rootView, id);
            if (idConfirmFl == null) {
                break missingId;
            }

            // The root is cast to LinearLayout and must be one.
            return new MdIncludeImageCropNewBinding((LinearLayout) rootView, idCloseFl,
                idConfirmFl);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
