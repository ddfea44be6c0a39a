/*
 * Wraps the emoji-panel tab layout, a FrameLayout root with one required image child, so callers
 * reach that child through a final field instead of looking it up each time. Both inflate
 * overloads funnel into bind, which finds the child by id, casts the root and builds the holder.
 * No binding is returned unless the child exists.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;

import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class ItemLayoutChattingEmojipanelTabBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LibxFrescoImageView idEmojiCoverIv;

    private ItemLayoutChattingEmojipanelTabBinding(@NonNull FrameLayout rootView, @NonNull LibxFrescoImageView idEmojiCoverIv) {
        this.rootView = rootView;
        this.idEmojiCoverIv = idEmojiCoverIv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLayoutChattingEmojipanelTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLayoutChattingEmojipanelTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can create matching layout params. Attaching
        // is always done by hand below, and asking to attach with a null parent throws from
        // parent.addView.
        View root = inflater.inflate(ResourceIds2.item_layout_chatting_emojipanel_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLayoutChattingEmojipanelTabBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labeled block skips the return and falls to the error path, with id
        // still holding the view that was not found.
        missingId: {
            id = ResourceIds.id_emoji_cover_iv;
            LibxFrescoImageView idEmojiCoverIv = ViewBindings.findChildViewById(rootView, id);
            if (idEmojiCoverIv == null) {
                break missingId;
            }

            return new ItemLayoutChattingEmojipanelTabBinding((FrameLayout) rootView, idEmojiCoverIv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
