/*
 * Binds the beauty item layout: a ConstraintLayout root with an icon, a switch image, a name
 * label, two background views and a line view. bind checks the six children in a fixed order and
 * stops at the first one missing with an exception naming its id. The root is stored twice:
 * privately as rootLayout, which getRoot returns, and publicly as rootView. Callers reading either
 * get the same ConstraintLayout.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.widget.ui.view.GradientTextView;

import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.core.featuring.LibxView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class ItemLiveBeautyBeautyBinding implements ViewBinding {
    /**
     * Named rootLayout because the public field rootView already takes that name; after bind both
     * hold the same ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final LibxFrescoImageView ivIcon;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LibxImageView switchBeauty;

    @NonNull
    public final GradientTextView tvName;

    @NonNull
    public final LibxView viewBackground;

    @NonNull
    public final LibxView viewBackgroundSelect;

    @NonNull
    public final View viewLine;

    /**
     * The constructor's rootView parameter lands in rootLayout, and rootView2 lands in the public
     * rootView field. bind passes the same view for both.
     */
    private ItemLiveBeautyBeautyBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull LibxFrescoImageView ivIcon, @NonNull ConstraintLayout rootView2,
                                        @NonNull LibxImageView switchBeauty, @NonNull GradientTextView tvName,
                                        @NonNull LibxView viewBackground,
                                        @NonNull LibxView viewBackgroundSelect, @NonNull View viewLine) {
        this.rootLayout = rootView;
        this.ivIcon = ivIcon;
        this.rootView = rootView2;
        this.switchBeauty = switchBeauty;
        this.tvName = tvName;
        this.viewBackground = viewBackground;
        this.viewBackgroundSelect = viewBackgroundSelect;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemLiveBeautyBeautyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLiveBeautyBeautyBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ResourceIds2.item_live_beauty_beauty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLiveBeautyBeautyBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ResourceIds.iv_icon;
            LibxFrescoImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            // This cast sits after the icon lookup, so a root of the wrong type is only detected
            // once the icon is found. A missing icon is reported as a missing view instead.
            ConstraintLayout rootView2 = (ConstraintLayout) rootView;
            id = ResourceIds.switch_beauty;
            LibxImageView switchBeauty = ViewBindings.findChildViewById(rootView, id);
            if (switchBeauty == null) {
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

            id = ResourceIds.view_line;
            // viewLine is typed as a plain View, so any view carrying this id satisfies the
            // lookup. The other typed assignments throw ClassCastException when the found view has
            // a different type.
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // Both root arguments refer to the same view: one is cast here and rootView2 was cast
            // earlier from the same rootView.
            return new ItemLiveBeautyBeautyBinding((ConstraintLayout) rootView, ivIcon, rootView2,
                    switchBeauty, tvName, viewBackground, viewBackgroundSelect, viewLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
