/*
 * Wraps one inflated message-row layout and keeps direct references to its ten required child
 * views, plus a nested binding for the included user-info header. Callers either use inflate,
 * which inflates the layout resource and then calls bind, or call bind on a view that is already
 * inflated. bind looks up each ID under the root in a fixed order and throws at the first one that
 * is absent. The private constructor is called only from bind, after every lookup has succeeded,
 * so each field of a returned instance is non-null.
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
import com.galvavik.android.ResourceIds2;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class GalvavikLayoutLantaRenMsgUserTextWithBtnViewholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxFrescoImageView btnImgView;

  @NonNull
  public final ConstraintLayout btnParentView;

  @NonNull
  public final LibxTextView btnView;

  @NonNull
  public final RoomChatBubbleView bubbleView;

  @NonNull
  public final LibxFrescoImageView followBtnImgView;

  @NonNull
  public final ConstraintLayout followBtnParentView;

  @NonNull
  public final LibxTextView followBtnView;

  @NonNull
  public final ConstraintLayout msgContentContainer;

  @NonNull
  public final LibxTextView partyRoomMsgContentTv;

  @NonNull
  public final ConstraintLayout partyRoomMsgContentTvParent;

  @NonNull
  public final GalvavikLayoutLantaRenMsgUserInfoBinding topLayout;

  private GalvavikLayoutLantaRenMsgUserTextWithBtnViewholderBinding(
      @NonNull ConstraintLayout rootView, @NonNull LibxFrescoImageView btnImgView,
      @NonNull ConstraintLayout btnParentView, @NonNull LibxTextView btnView,
      @NonNull RoomChatBubbleView bubbleView, @NonNull LibxFrescoImageView followBtnImgView,
      @NonNull ConstraintLayout followBtnParentView, @NonNull LibxTextView followBtnView,
      @NonNull ConstraintLayout msgContentContainer, @NonNull LibxTextView partyRoomMsgContentTv,
      @NonNull ConstraintLayout partyRoomMsgContentTvParent,
      @NonNull GalvavikLayoutLantaRenMsgUserInfoBinding topLayout) {
    this.rootView = rootView;
    this.btnImgView = btnImgView;
    this.btnParentView = btnParentView;
    this.btnView = btnView;
    this.bubbleView = bubbleView;
    this.followBtnImgView = followBtnImgView;
    this.followBtnParentView = followBtnParentView;
    this.followBtnView = followBtnView;
    this.msgContentContainer = msgContentContainer;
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
  public static GalvavikLayoutLantaRenMsgUserTextWithBtnViewholderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout parameters for;
    // use the three-argument overload when those parameters matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutLantaRenMsgUserTextWithBtnViewholderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by addView below; passing
    // parent still lets the root's layout parameters be built for that container. If
    // attachToParent is true with a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(ResourceIds2.galvavik_layout_voice_room_msg_user_text_with_btn_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLayoutLantaRenMsgUserTextWithBtnViewholderBinding bind(@NonNull View rootView) {
    // Overwritten before each lookup, so after a break it still holds the ID of the view that was
    // missing.
    int id;
    // Labelled block with a single exit for every failed lookup: a null result breaks out to the
    // throw, and full success returns from inside the block, so the first missing view in this
    // order is the one reported.
    missingId: {
      id = ResourceIds.btn_img_view;
      LibxFrescoImageView btnImgView = ViewBindings.findChildViewById(rootView, id);
      if (btnImgView == null) {
        break missingId;
      }

      id = ResourceIds.btn_parent_view;
      ConstraintLayout btnParentView = ViewBindings.findChildViewById(rootView, id);
      if (btnParentView == null) {
        break missingId;
      }

      id = ResourceIds.btn_view;
      LibxTextView btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = ResourceIds.bubble_view;
      RoomChatBubbleView bubbleView = ViewBindings.findChildViewById(rootView, id);
      if (bubbleView == null) {
        break missingId;
      }

      id = ResourceIds.follow_btn_img_view;
      LibxFrescoImageView followBtnImgView = ViewBindings.findChildViewById(rootView, id);
      if (followBtnImgView == null) {
        break missingId;
      }

      id = ResourceIds.follow_btn_parent_view;
      ConstraintLayout followBtnParentView = ViewBindings.findChildViewById(rootView, id);
      if (followBtnParentView == null) {
        break missingId;
      }

      id = ResourceIds.follow_btn_view;
      LibxTextView followBtnView = ViewBindings.findChildViewById(rootView, id);
      if (followBtnView == null) {
        break missingId;
      }

      id = ResourceIds.msg_content_container;
      ConstraintLayout msgContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (msgContentContainer == null) {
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
      // The header's bind can throw on its own if a view inside the header is missing.
      GalvavikLayoutLantaRenMsgUserInfoBinding binding_topLayout = GalvavikLayoutLantaRenMsgUserInfoBinding.bind(topLayout);

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even though every child lookup succeeded.
      return new GalvavikLayoutLantaRenMsgUserTextWithBtnViewholderBinding((ConstraintLayout) rootView, btnImgView, btnParentView, btnView, bubbleView, followBtnImgView, followBtnParentView, followBtnView, msgContentContainer, partyRoomMsgContentTv, partyRoomMsgContentTvParent, binding_topLayout);
    }
    // getResourceName turns the integer ID into its full package:type/entry name, so a missing
    // bubble_view gives a message ending in id/bubble_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
