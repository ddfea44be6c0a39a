/*
 * Binds the md_item_feed_create layout: a FrameLayout root containing two ImageViews, a
 * LibxFrescoImageView and a further FrameLayout whose id is root_view. Because that child takes
 * the field name rootView, the layout's real root is kept in rootView_, and only rootView_ is
 * returned by getRoot. bind checks id_video_iv, iv_delete, iv_feed_pic and root_view in order,
 * throwing a NullPointerException for the first one missing.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;

import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class MdItemFeedCreateBinding implements ViewBinding {
    /**
     * The inflated top-level view, which is what getRoot returns, not the rootView field.
     */
    @NonNull
    private final FrameLayout rootView_;

    @NonNull
    public final ImageView idVideoIv;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final LibxFrescoImageView ivFeedPic;

    /**
     * A child found by the root_view id, a separate view from the binding's root.
     */
    @NonNull
    public final FrameLayout rootView;

    private MdItemFeedCreateBinding(@NonNull FrameLayout rootView_, @NonNull ImageView idVideoIv,
            @NonNull ImageView ivDelete, @NonNull LibxFrescoImageView ivFeedPic,
            @NonNull FrameLayout rootView) {
        this.rootView_ = rootView_;
        this.idVideoIv = idVideoIv;
        this.ivDelete = ivDelete;
        this.ivFeedPic = ivFeedPic;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static MdItemFeedCreateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MdItemFeedCreateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so bind receives the top-level FrameLayout. Adding it by hand
        // needs a non-null parent.
        View root = inflater.inflate(ResourceIds2.md_item_feed_create, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MdItemFeedCreateBinding bind(@NonNull View rootView) {
        int id;
        // id always ends on the lookup that failed. For example, if iv_delete is absent, the check
        // stops there, iv_feed_pic and root_view are never searched, and the message names
        // iv_delete.
        missingId: {
            id = ResourceIds.id_video_iv;
            ImageView idVideoIv = ViewBindings.findChildViewById(rootView, id);
            if (idVideoIv == null) {
                break missingId;
            }

            id = ResourceIds.iv_delete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = ResourceIds.iv_feed_pic;
            LibxFrescoImageView ivFeedPic = ViewBindings.findChildViewById(rootView, id);
            if (ivFeedPic == null) {
                break missingId;
            }

            id = ResourceIds.root_view;
            // The search is for a descendant of the root. The top-level view goes into rootView_,
            // and this found view goes into the public rootView field.
            FrameLayout feedContainer = ViewBindings.findChildViewById(rootView, id);
            if (feedContainer == null) {
                break missingId;
            }

            // The cast needs a FrameLayout top-level view. The constructor's last argument fills
            // the public rootView field.
            return new MdItemFeedCreateBinding((FrameLayout) rootView, idVideoIv, ivDelete,
                ivFeedPic, feedContainer);
        }
        // Reached only after a break, with id still on the missing child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
