/*
 * Binds the md_include_image_crop layout to typed fields: an XLinearLayout root with two
 * XFrameLayout children, one for close and one for confirm. inflate always inflates detached and
 * attaches by hand if asked, then hands the root to bind. bind looks up the close child first and
 * the confirm child second. The first one missing aborts with a NullPointerException that carries
 * its resource name.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XFrameLayout;
import com.galvavik.android.views.XLinearLayout;

public final class MdIncludeImageCropBinding implements ViewBinding {
    @NonNull
    private final XLinearLayout rootView;

    @NonNull
    public final XFrameLayout idCloseFl;

    @NonNull
    public final XFrameLayout idConfirmFl;

    private MdIncludeImageCropBinding(@NonNull XLinearLayout rootView,
            @NonNull XFrameLayout idCloseFl, @NonNull XFrameLayout idConfirmFl) {
        this.rootView = rootView;
        this.idCloseFl = idCloseFl;
        this.idConfirmFl = idConfirmFl;
    }

    @Override
    @NonNull
    public XLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MdIncludeImageCropBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MdIncludeImageCropBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value the inflated root itself. Because attaching happens
        // here, attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(ResourceIds2.md_include_image_crop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MdIncludeImageCropBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets any failed lookup jump straight to the error path, with id still
        // set to the id that failed.
        missingId: {
            id = ResourceIds.id_close_fl;
            XFrameLayout idCloseFl = ViewBindings.findChildViewById(rootView, id);
            if (idCloseFl == null) {
                break missingId;
            }

            id = ResourceIds.id_confirm_fl;
            XFrameLayout idConfirmFl = ViewBindings.findChildViewById(rootView, id);
            if (idConfirmFl == null) {
                break missingId;
            }

            // The root must really be an XLinearLayout, or the cast throws ClassCastException.
            return new MdIncludeImageCropBinding((XLinearLayout) rootView, idCloseFl, idConfirmFl);
        }
        // Reached only after a break, so id is the close or confirm id, whichever lookup returned
        // null first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
