/*
 * Wraps the lucky gift holder layout: a ConstraintLayout root with a chat bubble view, two
 * containers, a text view and a top_layout section exposed as its own nested binding. The inflate
 * overloads load the layout resource and hand the root to bind. bind looks up each of the five
 * required children in a fixed order and stops at the first one missing, throwing with that id's
 * resource name. The binding is built only when all five lookups succeed, so none of its fields is
 * null.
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
import com.galvavik.android.views.XConstraintLayout;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikLayoutLantaRenMsgLuckyGiftHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoomChatBubbleView bubbleView;

  @NonNull
  public final XConstraintLayout msgContent;

  @NonNull
  public final ConstraintLayout msgContentParent;

  @NonNull
  public final LibxTextView partyRoomMsgContentTv;

  /**
   * Views inside the top_layout section are reached through this nested binding, not through
   * fields of this class.
   */
  @NonNull
  public final GalvavikLayoutLantaRenMsgUserInfoBinding topLayout;

  private GalvavikLayoutLantaRenMsgLuckyGiftHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoomChatBubbleView bubbleView, @NonNull XConstraintLayout msgContent,
      @NonNull ConstraintLayout msgContentParent, @NonNull LibxTextView partyRoomMsgContentTv,
      @NonNull GalvavikLayoutLantaRenMsgUserInfoBinding topLayout) {
    this.rootView = rootView;
    this.bubbleView = bubbleView;
    this.msgContent = msgContent;
    this.msgContentParent = msgContentParent;
    this.partyRoomMsgContentTv = partyRoomMsgContentTv;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikLayoutLantaRenMsgLuckyGiftHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutLantaRenMsgLuckyGiftHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies LayoutParams. The view is added by hand next,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(ResourceIds2.galvavik_layout_voice_room_msg_lucky_gift_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLayoutLantaRenMsgLuckyGiftHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order decides which id is reported. If both msg_content and top_layout are absent,
      // the exception names msg_content because that check runs first.
      id = ResourceIds.bubble_view;
      RoomChatBubbleView bubbleView = ViewBindings.findChildViewById(rootView, id);
      if (bubbleView == null) {
        break missingId;
      }

      id = ResourceIds.msg_content;
      XConstraintLayout msgContent = ViewBindings.findChildViewById(rootView, id);
      if (msgContent == null) {
        break missingId;
      }

      id = ResourceIds.msg_content_parent;
      ConstraintLayout msgContentParent = ViewBindings.findChildViewById(rootView, id);
      if (msgContentParent == null) {
        break missingId;
      }

      id = ResourceIds.party_room_msg_content_tv;
      LibxTextView partyRoomMsgContentTv = ViewBindings.findChildViewById(rootView, id);
      if (partyRoomMsgContentTv == null) {
        break missingId;
      }

      id = ResourceIds.top_layout;
      // Fetched as a plain View, then wrapped by the user-info binding's own bind before being
      // stored as topLayout.
      View topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }
      GalvavikLayoutLantaRenMsgUserInfoBinding binding_topLayout = GalvavikLayoutLantaRenMsgUserInfoBinding.bind(topLayout);

      // Casting the root to ConstraintLayout means binding a root of any other type throws
      // ClassCastException.
      return new GalvavikLayoutLantaRenMsgLuckyGiftHolderBinding((ConstraintLayout) rootView,
          bubbleView, msgContent, msgContentParent, partyRoomMsgContentTv, binding_topLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
