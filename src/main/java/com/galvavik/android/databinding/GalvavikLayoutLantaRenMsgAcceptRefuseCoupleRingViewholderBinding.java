/*
 * Wraps an inflated view tree rooted at a ConstraintLayout and gives typed access to its required
 * child views, one of which is exposed as a nested binding rather than a raw view. The inflate
 * overloads create the tree and hand its root to bind. bind resolves each id in a fixed order and
 * stops at the first one it cannot find. The nested binding is built over the found top_layout
 * view, so both holders refer to views in the same tree.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.commercialization.ui.RoomChatBubbleView;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.LayoutIds;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikLayoutLantaRenMsgAcceptRefuseCoupleRingViewholderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoomChatBubbleView bubbleView;

    @NonNull
    public final LibxTextView partyRoomMsgContentTv;

    @NonNull
    public final ConstraintLayout partyRoomMsgContentTvParent;

    /**
     * This field holds a binding, not a view. It is created by calling the nested class's bind on
     * the top_layout child, so that child's own views are reached through it.
     */
    @NonNull
    public final GalvavikLayoutLantaRenMsgUserInfoBinding topLayout;

    private GalvavikLayoutLantaRenMsgAcceptRefuseCoupleRingViewholderBinding(
            @NonNull ConstraintLayout rootView, @NonNull RoomChatBubbleView bubbleView,
            @NonNull LibxTextView partyRoomMsgContentTv,
            @NonNull ConstraintLayout partyRoomMsgContentTvParent,
            @NonNull GalvavikLayoutLantaRenMsgUserInfoBinding topLayout) {
        this.rootView = rootView;
        this.bubbleView = bubbleView;
        this.partyRoomMsgContentTv = partyRoomMsgContentTv;
        this.partyRoomMsgContentTvParent = partyRoomMsgContentTvParent;
        this.topLayout = topLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GalvavikLayoutLantaRenMsgAcceptRefuseCoupleRingViewholderBinding bind(
            @NonNull View rootView) {
        int id;
        // Lookups run in the order bubble_view, party_room_msg_content_tv,
        // party_room_msg_content_tv_parent, top_layout. id is reassigned before each one. For
        // example, a layout missing only top_layout finds the first three, breaks on the fourth,
        // and reports top_layout.
        missingId: {
            id = ResourceIds.bubble_view;
            RoomChatBubbleView bubbleView = ViewBindings.findChildViewById(rootView, id);
            if (bubbleView == null) {
                break missingId;
            }

            id = ResourceIds.party_room_msg_content_tv;
            LibxTextView partyRoomMsgContentTv = ViewBindings.findChildViewById(rootView, id);
            if (partyRoomMsgContentTv == null) {
                break missingId;
            }

            id = ResourceIds.party_room_msg_content_tv_parent;
            ConstraintLayout partyRoomMsgContentTvParent = ViewBindings.findChildViewById(rootView, id);
            if (partyRoomMsgContentTvParent == null) {
                break missingId;
            }

            id = ResourceIds.top_layout;
            View topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }
            // The nested bind runs only after top_layout itself was found. Any exception it throws
            // for its own children propagates straight out of this method and does not pass
            // through the missingId exit.
            GalvavikLayoutLantaRenMsgUserInfoBinding binding_topLayout = GalvavikLayoutLantaRenMsgUserInfoBinding.bind(topLayout);

            // The root is cast to ConstraintLayout. A root of another type throws
            // ClassCastException even when every child was found.
            return new GalvavikLayoutLantaRenMsgAcceptRefuseCoupleRingViewholderBinding((ConstraintLayout) rootView, bubbleView,
                    partyRoomMsgContentTv, partyRoomMsgContentTvParent, binding_topLayout);
        }
        // This line is reached only through a break, never after the return. getResourceName turns
        // the numeric id into its full package:type/entry name so the message names the view that
        // was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static GalvavikLayoutLantaRenMsgAcceptRefuseCoupleRingViewholderBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GalvavikLayoutLantaRenMsgAcceptRefuseCoupleRingViewholderBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for layout params during inflation. Attaching happens below, and
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(LayoutIds.galvavik_layout_voice_room_msg_accept_refuse_couple_ring_viewholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
