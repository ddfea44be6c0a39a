/*
 * Wraps an inflated view tree whose root is a LibxLinearLayout and gives typed access to one
 * required child, an XImageView found by id. Both inflate overloads build the tree from a layout
 * resource and pass its root to bind. bind looks the child up, throws if it is absent, and
 * otherwise returns a holder whose fields are final and set once.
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
import com.galvavik.android.LayoutIds;
import com.galvavik.android.views.XImageView;

import libx.android.design.core.featuring.LibxLinearLayout;

public final class GalvavikLayoutLantaRenGiftBinding implements ViewBinding {
    @NonNull
    private final LibxLinearLayout rootView;

    @NonNull
    public final XImageView partyRoomMsgGiftImg;

    private GalvavikLayoutLantaRenGiftBinding(@NonNull LibxLinearLayout rootView,
                                              @NonNull XImageView partyRoomMsgGiftImg) {
        this.rootView = rootView;
        this.partyRoomMsgGiftImg = partyRoomMsgGiftImg;
    }

    @Override
    @NonNull
    public LibxLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GalvavikLayoutLantaRenGiftBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives every missing view a single exit: break skips the return and
        // lands on the throw below, with id still holding the id that was not found.
        missingId: {
            id = ResourceIds.party_room_msg_gift_img;
            XImageView partyRoomMsgGiftImg = ViewBindings.findChildViewById(rootView, id);
            if (partyRoomMsgGiftImg == null) {
                break missingId;
            }

            // The cast assumes the bound tree's root is a LibxLinearLayout. Any other root type
            // throws ClassCastException here instead of the missing-view error.
            return new GalvavikLayoutLantaRenGiftBinding((LibxLinearLayout) rootView, partyRoomMsgGiftImg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static GalvavikLayoutLantaRenGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GalvavikLayoutLantaRenGiftBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the parent supply layout params for the
        // root, while attaching is left to the step below. attachToParent true with a null parent
        // fails at addView.
        View root = inflater.inflate(LayoutIds.galvavik_layout_voice_room_gift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
