/*
 * Wraps an inflated view tree rooted at a ConstraintLayout and gives typed access to its required
 * children: a GradientTextView, an ImageView and two LibxTextViews. Its fields and lookup order
 * are the same as those in GalvavikLayoutLantaRenMsgGiftsentNumBinding; the only difference is the
 * layout resource that inflate loads. bind resolves each id in a fixed order, throws for the first
 * missing one, and otherwise returns a holder with final fields.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.LayoutIds;
import com.widget.ui.view.GradientTextView;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikLayoutLantaRenMsgGiftsentNumRtlBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final GradientTextView partyRoomMsgGiftSendCombo;

    @NonNull
    public final ImageView partyRoomMsgGiftSentImgIv;

    @NonNull
    public final LibxTextView partyRoomMsgGiftSentNumTv;

    @NonNull
    public final LibxTextView tvX;

    private GalvavikLayoutLantaRenMsgGiftsentNumRtlBinding(@NonNull ConstraintLayout rootView,
                                                           @NonNull GradientTextView partyRoomMsgGiftSendCombo,
                                                           @NonNull ImageView partyRoomMsgGiftSentImgIv,
                                                           @NonNull LibxTextView partyRoomMsgGiftSentNumTv,
                                                           @NonNull LibxTextView tvX) {
        this.rootView = rootView;
        this.partyRoomMsgGiftSendCombo = partyRoomMsgGiftSendCombo;
        this.partyRoomMsgGiftSentImgIv = partyRoomMsgGiftSentImgIv;
        this.partyRoomMsgGiftSentNumTv = partyRoomMsgGiftSentNumTv;
        this.tvX = tvX;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GalvavikLayoutLantaRenMsgGiftsentNumRtlBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block sends every failed lookup to the throw after it. Because id is
        // reassigned before each search, the message names only the first missing view in the
        // order combo, image, number, tv_x. For example, if both the image and tv_x are absent,
        // only the image is reported.
        missingId: {
            id = ResourceIds.party_room_msg_gift_send_combo;
            GradientTextView partyRoomMsgGiftSendCombo = ViewBindings.findChildViewById(rootView, id);
            if (partyRoomMsgGiftSendCombo == null) {
                break missingId;
            }

            id = ResourceIds.party_room_msg_gift_sent_img_iv;
            // The lookup is typed as plain ImageView, so any ImageView subclass with this id
            // satisfies it.
            ImageView partyRoomMsgGiftSentImgIv = ViewBindings.findChildViewById(rootView, id);
            if (partyRoomMsgGiftSentImgIv == null) {
                break missingId;
            }

            id = ResourceIds.party_room_msg_gift_sent_num_tv;
            LibxTextView partyRoomMsgGiftSentNumTv = ViewBindings.findChildViewById(rootView, id);
            if (partyRoomMsgGiftSentNumTv == null) {
                break missingId;
            }

            // This lookup runs last, and only after the first three views were found.
            id = ResourceIds.tv_x;
            LibxTextView tvX = ViewBindings.findChildViewById(rootView, id);
            if (tvX == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root. Any other root type throws
            // ClassCastException instead of the missing-view error, even when all four children
            // exist.
            return new GalvavikLayoutLantaRenMsgGiftsentNumRtlBinding((ConstraintLayout) rootView,
                    partyRoomMsgGiftSendCombo, partyRoomMsgGiftSentImgIv, partyRoomMsgGiftSentNumTv,
                    tvX);
        }
        // This line is reached only through a break. getResourceName converts the numeric id into
        // a package:type/entry name so the exception names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static GalvavikLayoutLantaRenMsgGiftsentNumRtlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GalvavikLayoutLantaRenMsgGiftsentNumRtlBinding inflate(@NonNull LayoutInflater inflater,
                                                                         @Nullable ViewGroup parent,
                                                                         boolean attachToParent) {
        // Inflating with the parent but without attaching gives the root the parent's layout
        // params. Attachment happens below and needs a non-null parent when attachToParent is
        // true, or addView fails.
        View root = inflater.inflate(LayoutIds.galvavik_layout_voice_room_msg_giftsent_num_rtl, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
