/*
 * Connects the pt emoji item layout, rooted in a TouchScaleRelativeLayout, to its single
 * XFrescoImageView child. inflate turns the layout resource into a view and passes it to bind.
 * bind looks the child up by id and throws, naming the id, if it is absent; otherwise it casts the
 * root and stores both views in the immutable binding.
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
import com.galvavik.android.views.TouchScaleRelativeLayout;
import com.galvavik.android.views.XFrescoImageView;

public final class ItemLayoutPtEmojiBinding implements ViewBinding {
    @NonNull
    private final TouchScaleRelativeLayout rootView;

    @NonNull
    public final XFrescoImageView idItemImgIv;

    private ItemLayoutPtEmojiBinding(@NonNull TouchScaleRelativeLayout rootView,
                                     @NonNull XFrescoImageView idItemImgIv) {
        this.rootView = rootView;
        this.idItemImgIv = idItemImgIv;
    }

    @Override
    @NonNull
    public TouchScaleRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLayoutPtEmojiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLayoutPtEmojiBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the root is added through parent.addView after inflation, so
        // the returned binding's root already has parent as its parent.
        View root = inflater.inflate(ResourceIds2.item_layout_pt_emoji, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLayoutPtEmojiBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ResourceIds.id_item_img_iv;
            XFrescoImageView idItemImgIv = ViewBindings.findChildViewById(rootView, id);
            if (idItemImgIv == null) {
                break missingId;
            }

            // The root must actually be a TouchScaleRelativeLayout; any other view type fails this
            // cast after the child lookup has already succeeded.
            return new ItemLayoutPtEmojiBinding((TouchScaleRelativeLayout) rootView, idItemImgIv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
