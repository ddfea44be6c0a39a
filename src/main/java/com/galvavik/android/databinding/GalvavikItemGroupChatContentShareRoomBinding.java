/*
 * Binds the views of a shared-room chat item, either by inflating
 * galvavik_item_group_chat_content_share_room or by wrapping an existing root. bind looks up five
 * required children in order and stores them in final fields. It casts the root to CardView, which
 * getRoot() returns. A missing child ends in a NullPointerException that names its id.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.views.XConstraintLayout;
import com.galvavik.android.views.XShapeImageView;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikItemGroupChatContentShareRoomBinding implements ViewBinding {
  /**
   * Named rootCard because the public field rootView holds a different view: the XConstraintLayout
   * child with id root_view, not the card that getRoot() returns.
   */
  @NonNull
  private final CardView rootCard;

  @NonNull
  public final XShapeImageView ivBackground;

  @NonNull
  public final ImageView ivLiving;

  @NonNull
  public final XConstraintLayout rootView;

  @NonNull
  public final LibxTextView tvRoomId;

  @NonNull
  public final LibxTextView tvRoomTitle;

  private GalvavikItemGroupChatContentShareRoomBinding(@NonNull CardView rootCard,
      @NonNull XShapeImageView ivBackground, @NonNull ImageView ivLiving,
      @NonNull XConstraintLayout rootView, @NonNull LibxTextView tvRoomId,
      @NonNull LibxTextView tvRoomTitle) {
    this.rootCard = rootCard;
    this.ivBackground = ivBackground;
    this.ivLiving = ivLiving;
    this.rootView = rootView;
    this.tvRoomId = tvRoomId;
    this.tvRoomTitle = tvRoomTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootCard;
  }

  @NonNull
  public static GalvavikItemGroupChatContentShareRoomBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemGroupChatContentShareRoomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params, then adds the view
    // explicitly when asked. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(LayoutIds.galvavik_item_group_chat_content_share_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemGroupChatContentShareRoomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is set before each lookup, so a break leaves it on the first missing view. For example,
    // when the three earlier views exist but tv_room_id does not, the message names tv_room_id and
    // tv_room_title is never checked.
    missingId: {
      id = ResourceIds.iv_background;
      XShapeImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = ResourceIds.iv_living;
      ImageView ivLiving = ViewBindings.findChildViewById(rootView, id);
      if (ivLiving == null) {
        break missingId;
      }

      id = ResourceIds.root_view;
      // The trailing underscore keeps this child apart from the rootView parameter, which the
      // remaining lookups and the final cast still need.
      XConstraintLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = ResourceIds.tv_room_id;
      LibxTextView tvRoomId = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomId == null) {
        break missingId;
      }

      id = ResourceIds.tv_room_title;
      LibxTextView tvRoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomTitle == null) {
        break missingId;
      }

      return new GalvavikItemGroupChatContentShareRoomBinding((CardView) rootView, ivBackground,
          ivLiving, rootView_, tvRoomId, tvRoomTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
