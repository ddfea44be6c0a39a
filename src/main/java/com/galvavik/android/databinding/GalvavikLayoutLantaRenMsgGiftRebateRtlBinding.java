/*
 * Wraps an inflated view tree rooted at a LibxLinearLayout and gives typed access to two required
 * children: a LibxFrescoImageView and a LibxTextView. Its fields and lookup order are the same as
 * those in GalvavikLayoutLantaRenMsgGiftRebateBinding; the only difference is the layout resource
 * it inflates. bind resolves both ids in order, throws for the first missing one, and otherwise
 * returns a holder with final fields.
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

public final class GalvavikLayoutLantaRenMsgGiftRebateRtlBinding implements ViewBinding {
    @NonNull
    private final LibxLinearLayout rootView;

    @NonNull
    public final LibxFrescoImageView partyRoomMsgGiftSentImgIv;

    @NonNull
    public final LibxTextView partyRoomMsgGiftSentNumTv;

    private GalvavikLayoutLantaRenMsgGiftRebateRtlBinding(@NonNull LibxLinearLayout rootView,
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
    public static GalvavikLayoutLantaRenMsgGiftRebateRtlBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup reassigns id before searching, so a break leaves id at the view that was not
        // found, and the throw below reports exactly that one.
        missingId: {
            id = ResourceIds.party_room_msg_gift_sent_img_iv;
            LibxFrescoImageView partyRoomMsgGiftSentImgIv = ViewBindings.findChildViewById(rootView, id);
            if (partyRoomMsgGiftSentImgIv == null) {
                break missingId;
            }

            // This lookup is reached only when the image view exists. If both views are absent,
            // the image view's id is the one reported.
            id = ResourceIds.party_room_msg_gift_sent_num_tv;
            LibxTextView partyRoomMsgGiftSentNumTv = ViewBindings.findChildViewById(rootView, id);
            if (partyRoomMsgGiftSentNumTv == null) {
                break missingId;
            }

            // The cast requires the root to be a LibxLinearLayout. Any other root throws
            // ClassCastException rather than the missing-view error.
            return new GalvavikLayoutLantaRenMsgGiftRebateRtlBinding((LibxLinearLayout) rootView,
                    partyRoomMsgGiftSentImgIv, partyRoomMsgGiftSentNumTv);
        }
        // This line is reached only through a break. getResourceName turns the int id into a
        // package:type/entry string so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static GalvavikLayoutLantaRenMsgGiftRebateRtlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GalvavikLayoutLantaRenMsgGiftRebateRtlBinding inflate(@NonNull LayoutInflater inflater,
                                                                        @Nullable ViewGroup parent,
                                                                        boolean attachToParent) {
        // The parent only supplies layout params during inflation, and attaching is done
        // separately below. attachToParent true needs a non-null parent, or addView fails.
        View root = inflater.inflate(LayoutIds.galvavik_layout_voice_room_msg_gift_rebate_rtl, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
