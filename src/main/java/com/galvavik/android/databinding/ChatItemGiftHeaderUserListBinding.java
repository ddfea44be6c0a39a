/*
 * Binds a layout with an XShapeImageView and two plain views under a ConstraintLayout root. Both
 * inflate overloads inflate ResourceIds2.chat_item_gift_header_user_list and defer to bind. bind
 * finds iv_head, view_checked and view_cover in that order and builds the binding only when all
 * three exist.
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
import com.galvavik.android.views.XShapeImageView;

public final class ChatItemGiftHeaderUserListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XShapeImageView ivHead;

  @NonNull
  public final View viewChecked;

  @NonNull
  public final View viewCover;

  private ChatItemGiftHeaderUserListBinding(@NonNull ConstraintLayout rootView,
      @NonNull XShapeImageView ivHead, @NonNull View viewChecked, @NonNull View viewCover) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.viewChecked = viewChecked;
    this.viewCover = viewCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemGiftHeaderUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, the parent still supplies layout params while the view stays
   * detached. With true, addView attaches it, so parent must not be null.
   */
  @NonNull
  public static ChatItemGiftHeaderUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.chat_item_gift_header_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemGiftHeaderUserListBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = ResourceIds.iv_head;
      XShapeImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = ResourceIds.view_checked;
      View viewChecked = ViewBindings.findChildViewById(rootView, id);
      if (viewChecked == null) {
        break missingId;
      }

      // If view_cover is the only view missing, the two earlier lookups succeed and the block
      // exits here with id set to ResourceIds.view_cover, so the error names that resource.
      id = ResourceIds.view_cover;
      View viewCover = ViewBindings.findChildViewById(rootView, id);
      if (viewCover == null) {
        break missingId;
      }

      return new ChatItemGiftHeaderUserListBinding((ConstraintLayout) rootView, ivHead,
          viewChecked, viewCover);
    }
    // Turns the numeric id into its resource name; this runs only when the labeled block was left
    // through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
