/*
 * Wraps an inflated view tree rooted at a ConstraintLayout and gives typed access to its required
 * children: a GradientTextView, an ImageView and two LibxTextViews. The inflate overloads create
 * the tree and pass its root to bind. bind looks up each id in a fixed order, stops at the first
 * one it cannot find, and throws with that id's resource name. Otherwise it returns a holder whose
 * fields are final and set once.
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

public final class GalvavikLayoutLantaRenMsgGiftsentNumBinding implements ViewBinding {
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

    private GalvavikLayoutLantaRenMsgGiftsentNumBinding(@NonNull ConstraintLayout rootView,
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
    public static GalvavikLayoutLantaRenMsgGiftsentNumBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order party_room_msg_gift_send_combo,
        // party_room_msg_gift_sent_img_iv, party_room_msg_gift_sent_num_tv, tv_x. For example, if
        // only the last two are missing, the break happens at the third lookup and the message
        // names party_room_msg_gift_sent_num_tv, not tv_x.
        missingId: {
            id = ResourceIds.party_room_msg_gift_send_combo;
            GradientTextView partyRoomMsgGiftSendCombo = ViewBindings.findChildViewById(rootView, id);
            if (partyRoomMsgGiftSendCombo == null) {
                break missingId;
            }

            id = ResourceIds.party_room_msg_gift_sent_img_iv;
            // The id is looked up as a plain ImageView. A view of any ImageView subclass under
            // this id is accepted.
            ImageView partyRoomMsgGiftSentImgIv = ViewBindings.findChildViewById(rootView, id);
            if (partyRoomMsgGiftSentImgIv == null) {
                break missingId;
            }

            id = ResourceIds.party_room_msg_gift_sent_num_tv;
            LibxTextView partyRoomMsgGiftSentNumTv = ViewBindings.findChildViewById(rootView, id);
            if (partyRoomMsgGiftSentNumTv == null) {
                break missingId;
            }

            // This is the last lookup, reached only when the first three views were found.
            id = ResourceIds.tv_x;
            LibxTextView tvX = ViewBindings.findChildViewById(rootView, id);
            if (tvX == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout. A root of another type throws
            // ClassCastException even after every lookup succeeded.
            return new GalvavikLayoutLantaRenMsgGiftsentNumBinding((ConstraintLayout) rootView,
                    partyRoomMsgGiftSendCombo, partyRoomMsgGiftSentImgIv, partyRoomMsgGiftSentNumTv,
                    tvX);
        }
        // This line is reached only through a break, never after the return. id holds the id of
        // the lookup that returned null, and getResourceName expands it to package:type/entry for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static GalvavikLayoutLantaRenMsgGiftsentNumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GalvavikLayoutLantaRenMsgGiftsentNumBinding inflate(@NonNull LayoutInflater inflater,
                                                                      @Nullable ViewGroup parent,
                                                                      boolean attachToParent) {
        // attachToRoot is passed as false so the parent only shapes the root's layout params. The
        // actual attach happens below, and it requires a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(LayoutIds.galvavik_layout_voice_room_msg_giftsent_num, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
