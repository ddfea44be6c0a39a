/*
 * Wraps an inflated view tree rooted at a LibxLinearLayout and gives typed access to two required
 * children: a LibxFrescoImageView and a LibxTextView. The inflate overloads build the tree from a
 * layout resource and hand its root to bind. bind resolves both ids in order, throws for the first
 * one missing, and otherwise returns a holder with final fields.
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

import libx.android.design.core.featuring.LibxLinearLayout;
import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class GalvavikLayoutLantaRenMsgGiftRebateBinding implements ViewBinding {
    @NonNull
    private final LibxLinearLayout rootView;

    @NonNull
    public final LibxFrescoImageView partyRoomMsgGiftSentImgIv;

    @NonNull
    public final LibxTextView partyRoomMsgGiftSentNumTv;

    private GalvavikLayoutLantaRenMsgGiftRebateBinding(@NonNull LibxLinearLayout rootView,
                                                       @NonNull LibxFrescoImageView partyRoomMsgGiftSentImgIv,
                                                       @NonNull LibxTextView partyRoomMsgGiftSentNumTv) {
        this.rootView = rootView;
        this.partyRoomMsgGiftSentImgIv = partyRoomMsgGiftSentImgIv;
        this.partyRoomMsgGiftSentNumTv = partyRoomMsgGiftSentNumTv;
    }

    @Override
    @NonNull
    public LibxLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GalvavikLayoutLantaRenMsgGiftRebateBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block funnels every failed lookup to the throw after it. id is reassigned
        // before each lookup, so the error names the view that was actually missing.
        missingId: {
            id = ResourceIds.party_room_msg_gift_sent_img_iv;
            LibxFrescoImageView partyRoomMsgGiftSentImgIv = ViewBindings.findChildViewById(rootView, id);
            if (partyRoomMsgGiftSentImgIv == null) {
                break missingId;
            }

            // This lookup runs only after the image view was found. If both views are absent, the
            // message names only party_room_msg_gift_sent_img_iv.
            id = ResourceIds.party_room_msg_gift_sent_num_tv;
            LibxTextView partyRoomMsgGiftSentNumTv = ViewBindings.findChildViewById(rootView, id);
            if (partyRoomMsgGiftSentNumTv == null) {
                break missingId;
            }

            // The root is cast to LibxLinearLayout. A root of another type throws
            // ClassCastException even when both children were found.
            return new GalvavikLayoutLantaRenMsgGiftRebateBinding((LibxLinearLayout) rootView,
                    partyRoomMsgGiftSentImgIv, partyRoomMsgGiftSentNumTv);
        }
        // getResourceName converts the numeric id into its full package:type/entry name for the
        // exception message. This line is reached only through a break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static GalvavikLayoutLantaRenMsgGiftRebateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GalvavikLayoutLantaRenMsgGiftRebateBinding inflate(@NonNull LayoutInflater inflater,
                                                                     @Nullable ViewGroup parent,
                                                                     boolean attachToParent) {
        // Passing parent while attachToRoot is false gives the root the parent's layout params
        // without attaching it. attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(LayoutIds.galvavik_layout_voice_room_msg_gift_rebate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
