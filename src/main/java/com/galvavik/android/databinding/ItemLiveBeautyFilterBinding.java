/*
 * Holds the views of the live beauty filter item under a ConstraintLayout root: a download
 * ImageView, an XShapeImageView icon, a ProgressBar, a name label and two background views. The
 * inflate overloads inflate the layout and delegate to bind. bind fetches the six children in
 * order and either builds the binding or throws, naming the first id it could not find. The
 * binding only stores references and changes no view state.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XShapeImageView;
import com.widget.ui.view.GradientTextView;

import libx.android.design.core.featuring.LibxView;

public final class ItemLiveBeautyFilterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivDownload;

    @NonNull
    public final XShapeImageView ivIcon;

    @NonNull
    public final ProgressBar pbLoading;

    @NonNull
    public final GradientTextView tvName;

    @NonNull
    public final LibxView viewBackground;

    @NonNull
    public final LibxView viewBackgroundSelect;

    private ItemLiveBeautyFilterBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull ImageView ivDownload, @NonNull XShapeImageView ivIcon,
                                        @NonNull ProgressBar pbLoading, @NonNull GradientTextView tvName,
                                        @NonNull LibxView viewBackground, @NonNull LibxView viewBackgroundSelect) {
        this.rootView = rootView;
        this.ivDownload = ivDownload;
        this.ivIcon = ivIcon;
        this.pbLoading = pbLoading;
        this.tvName = tvName;
        this.viewBackground = viewBackground;
        this.viewBackgroundSelect = viewBackgroundSelect;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLiveBeautyFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLiveBeautyFilterBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only to build layout params, and attaching waits until after
        // inflation. With attachToParent false, the caller must add getRoot itself.
        View root = inflater.inflate(ResourceIds2.item_live_beauty_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLiveBeautyFilterBinding bind(@NonNull View rootView) {
        int id;
        // A lookup returns null for an id with no matching child, which breaks to the error path.
        // A child with the right id but another type instead throws ClassCastException at the
        // typed assignment.
        missingId: {
            id = ResourceIds.iv_download;
            ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
            if (ivDownload == null) {
                break missingId;
            }

            // iv_icon, tv_name, view_background and view_background_select are the same id fields
            // the beauty item binding uses. Here iv_icon is bound to an XShapeImageView rather
            // than a LibxFrescoImageView.
            id = ResourceIds.iv_icon;
            XShapeImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = ResourceIds.pb_loading;
            ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbLoading == null) {
                break missingId;
            }

            id = ResourceIds.tv_name;
            GradientTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = ResourceIds.view_background;
            LibxView viewBackground = ViewBindings.findChildViewById(rootView, id);
            if (viewBackground == null) {
                break missingId;
            }

            id = ResourceIds.view_background_select;
            LibxView viewBackgroundSelect = ViewBindings.findChildViewById(rootView, id);
            if (viewBackgroundSelect == null) {
                break missingId;
            }

            // Reached only when all six lookups have succeeded; the root cast to ConstraintLayout
            // is the last check.
            return new ItemLiveBeautyFilterBinding((ConstraintLayout) rootView, ivDownload, ivIcon,
                    pbLoading, tvName, viewBackground, viewBackgroundSelect);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
