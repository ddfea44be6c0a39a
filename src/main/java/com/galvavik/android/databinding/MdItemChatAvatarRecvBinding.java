/*
 * Wraps the md_item_chat_avatar_recv layout, whose only view is a LibxFrescoImageView root. It has
 * no child ids to check, so bind only rejects null and casts the root.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvavik.android.ResourceIds2;

import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class MdItemChatAvatarRecvBinding implements ViewBinding {
    @NonNull
    private final LibxFrescoImageView rootView;

    private MdItemChatAvatarRecvBinding(@NonNull LibxFrescoImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LibxFrescoImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static MdItemChatAvatarRecvBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MdItemChatAvatarRecvBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached. An attached add needs a non-null parent.
        View root = inflater.inflate(ResourceIds2.md_item_chat_avatar_recv, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MdItemChatAvatarRecvBinding bind(@NonNull View rootView) {
        // Guards at runtime against a null root, since the NonNull annotation alone does not stop
        // one.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the inflated root is not a LibxFrescoImageView.
        return new MdItemChatAvatarRecvBinding((LibxFrescoImageView) rootView);
    }
}
