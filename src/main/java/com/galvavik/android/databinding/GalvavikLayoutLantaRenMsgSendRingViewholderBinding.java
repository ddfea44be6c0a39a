/*
 * Binds one chat-message row layout to typed view references. inflate() builds the view tree and
 * hands its root to bind(), which looks up six required descendants by ID and wraps them in one
 * object whose fields never change. The user-info block is found as a plain View and passed to
 * GalvavikLayoutLantaRenMsgUserInfoBinding.bind, so this object also holds a second binding for
 * that subtree. If a view is missing, construction stops with a NullPointerException that names
 * the first absent ID. Callers reach the row through getRoot() and the public final fields.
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

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.commercialization.ui.RoomChatBubbleView;
import com.galvavik.android.views.XConstraintLayout;
import com.galvavik.android.views.XTextView;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikLayoutLantaRenMsgSendRingViewholderBinding implements ViewBinding {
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
   * This is not a view but the binding for the included user-info subtree, built by
   * GalvavikLayoutLantaRenMsgUserInfoBinding.bind while bind() runs.
   */
  @NonNull
  public final GalvavikLayoutLantaRenMsgUserInfoBinding topLayout;

  @NonNull
  public final XTextView tvCheck;

  private GalvavikLayoutLantaRenMsgSendRingViewholderBinding(@NonNull ConstraintLayout rootView,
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
  public static GalvavikLayoutLantaRenMsgSendRingViewholderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent from which to generate layout params for the
    // root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutLantaRenMsgSendRingViewholderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attachment is
    // forced off here and done separately below, so root is always the row itself, not the parent.
    View root = inflater.inflate(ResourceIds2.galvavik_layout_voice_room_msg_send_ring_viewholder, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLayoutLantaRenMsgSendRingViewholderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    // In this labeled block, each failed lookup breaks out with id still holding the ID that
    // failed, so the code after the block knows what to report. For example, if bubble_view is
    // found but msg_content is not, id equals ResourceIds.msg_content at the break.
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
      // This view is fetched as a plain View because it is the root of an included block. Its
      // children are resolved next by the user-info binding, which throws its own
      // NullPointerException if one of them is missing.
      View topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }
      GalvavikLayoutLantaRenMsgUserInfoBinding binding_topLayout = GalvavikLayoutLantaRenMsgUserInfoBinding.bind(topLayout);

      id = ResourceIds.tv_check;
      XTextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // with a ClassCastException.
      return new GalvavikLayoutLantaRenMsgSendRingViewholderBinding((ConstraintLayout) rootView,
          bubbleView, msgContent, msgContentParent, partyRoomMsgContentTv, binding_topLayout,
          tvCheck);
    }
    // getResourceName turns the numeric ID held in id into its readable package:type/name form for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
