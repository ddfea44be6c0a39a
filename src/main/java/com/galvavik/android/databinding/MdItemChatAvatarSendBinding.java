/*
 * Wraps the md_item_chat_avatar_send layout, whose only view is a LibxFrescoImageView root. With
 * no children to find, bind only checks for null and casts the root.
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

public final class MdItemChatAvatarSendBinding implements ViewBinding {
    @NonNull
    private final LibxFrescoImageView rootView;

    private MdItemChatAvatarSendBinding(@NonNull LibxFrescoImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LibxFrescoImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static MdItemChatAvatarSendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MdItemChatAvatarSendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching, then added to the parent only when asked, which
        // requires a non-null parent.
        View root = inflater.inflate(ResourceIds2.md_item_chat_avatar_send, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MdItemChatAvatarSendBinding bind(@NonNull View rootView) {
        // A null root fails here with the message "rootView" instead of failing later.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type makes this cast throw ClassCastException.
        return new MdItemChatAvatarSendBinding((LibxFrescoImageView) rootView);
    }
}
