/*
 * Inflates an item layout whose root is a CardView and binds five required descendants, one of
 * which has the id root_view. That descendant takes the field name rootView, so the real root is
 * kept in rootView_ and returned by getRoot. The public rootView field is the XConstraintLayout
 * found inside it. inflate forwards to bind, which looks the children up in order and throws a
 * NullPointerException naming the first missing id.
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

public final class GalvavikItemSingleChatContentShareRoomBinding implements ViewBinding {
  /**
   * This is the outer CardView and the view getRoot returns, not the public rootView field.
   */
  @NonNull
  private final CardView rootView_;

  @NonNull
  public final XShapeImageView ivBackground;

  @NonNull
  public final ImageView ivLiving;

  /**
   * A descendant found by the root_view id, not the root. Code that wants the outer view must call
   * getRoot.
   */
  @NonNull
  public final XConstraintLayout rootView;

  @NonNull
  public final LibxTextView tvRoomId;

  @NonNull
  public final LibxTextView tvRoomTitle;

  private GalvavikItemSingleChatContentShareRoomBinding(@NonNull CardView rootView_,
      @NonNull XShapeImageView ivBackground, @NonNull ImageView ivLiving,
      @NonNull XConstraintLayout rootView, @NonNull LibxTextView tvRoomId,
      @NonNull LibxTextView tvRoomTitle) {
    this.rootView_ = rootView_;
    this.ivBackground = ivBackground;
    this.ivLiving = ivLiving;
    this.rootView = rootView;
    this.tvRoomId = tvRoomId;
    this.tvRoomTitle = tvRoomTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns rootView_, the CardView, and never the rootView field.
    return rootView_;
  }

  @NonNull
  public static GalvavikItemSingleChatContentShareRoomBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemSingleChatContentShareRoomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.galvavik_item_single_chat_content_share_room, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemSingleChatContentShareRoomBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a failed lookup reports its resource name.
    int id;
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
      // Held in a local named rootLayout because the parameter rootView already names the outer
      // root here. This view becomes the public rootView field.
      XConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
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

      // The parameter rootView is cast to CardView and becomes rootView_, while rootLayout fills
      // the public rootView field.
      return new GalvavikItemSingleChatContentShareRoomBinding((CardView) rootView, ivBackground,
          ivLiving, rootLayout, tvRoomId, tvRoomTitle);
    }
    // For example, a layout without tv_room_id leaves id at ResourceIds.tv_room_id, so the message
    // names that resource and tv_room_title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
