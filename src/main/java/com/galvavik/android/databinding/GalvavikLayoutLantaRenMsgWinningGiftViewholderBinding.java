/*
 * Binds a message-row layout made of a chat bubble, a content container and its parent, a text
 * view, a check text view and the shared user-info header, which is held as its own nested
 * binding. inflate inflates the layout and passes the root to bind. bind checks the six required
 * IDs in a fixed order and either returns a fully populated instance or throws, naming the first
 * ID it could not find. The root must be a ConstraintLayout, because bind casts it.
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
import com.galvavik.android.views.XTextView;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikLayoutLantaRenMsgWinningGiftViewholderBinding implements ViewBinding {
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

  @NonNull
  public final GalvavikLayoutLantaRenMsgUserInfoBinding topLayout;

  @NonNull
  public final XTextView tvCheck;

  private GalvavikLayoutLantaRenMsgWinningGiftViewholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoomChatBubbleView bubbleView, @NonNull XConstraintLayout msgContent,
      @NonNull ConstraintLayout msgContentParent, @NonNull LibxTextView partyRoomMsgContentTv,
      @NonNull GalvavikLayoutLantaRenMsgUserInfoBinding topLayout, @NonNull XTextView tvCheck) {
    this.rootView = rootView;
    this.bubbleView = bubbleView;
    this.msgContent = msgContent;
    this.msgContentParent = msgContentParent;
    this.partyRoomMsgContentTv = partyRoomMsgContentTv;
    this.topLayout = topLayout;
    this.tvCheck = tvCheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikLayoutLantaRenMsgWinningGiftViewholderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutLantaRenMsgWinningGiftViewholderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so the inflater uses parent only to build layout parameters;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(ResourceIds2.galvavik_layout_voice_room_msg_winning_gift_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLayoutLantaRenMsgWinningGiftViewholderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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
      View topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }
      // The header is bound before tv_check is looked up. A view missing inside the header
      // therefore throws from the header's bind first, and a missing tv_check is reported only
      // when the header is complete.
      GalvavikLayoutLantaRenMsgUserInfoBinding binding_topLayout = GalvavikLayoutLantaRenMsgUserInfoBinding.bind(topLayout);

      id = ResourceIds.tv_check;
      XTextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      return new GalvavikLayoutLantaRenMsgWinningGiftViewholderBinding((ConstraintLayout) rootView,
          bubbleView, msgContent, msgContentParent, partyRoomMsgContentTv, binding_topLayout,
          tvCheck);
    }
    // id holds the lookup that failed, for example tv_check when only that view is absent, and
    // getResourceName turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
