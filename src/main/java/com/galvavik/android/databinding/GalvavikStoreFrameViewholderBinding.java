/*
 * Binds a store layout that shows an AvatarImageView and an AvatarHeadgearView inside a
 * ConstraintLayout, keeping all three with the root in final fields. Both inflate overloads end in
 * bind. bind resolves the children in field order and builds the binding only when all of them
 * exist, otherwise it throws and names the first missing id.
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
import com.galvavik.android.views.avatar.AvatarHeadgearView;
import com.galvavik.android.views.avatar.AvatarImageView;

public final class GalvavikStoreFrameViewholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarImageView avatarImageView;

  /**
   * The field is typed AvatarHeadgearView even though its id is frameImageView, so a view with
   * this id of another class fails with ClassCastException in bind.
   */
  @NonNull
  public final AvatarHeadgearView frameImageView;

  @NonNull
  public final ConstraintLayout headParentLayout;

  /**
   * Reached only from bind, so every argument has already been checked for null.
   */
  private GalvavikStoreFrameViewholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarImageView avatarImageView, @NonNull AvatarHeadgearView frameImageView,
      @NonNull ConstraintLayout headParentLayout) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.frameImageView = frameImageView;
    this.headParentLayout = headParentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikStoreFrameViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent lets the inflater build layout params for the root; attaching happens through addView
   * only when attachToParent is true.
   */
  @NonNull
  public static GalvavikStoreFrameViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.galvavik_store_frame_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikStoreFrameViewholderBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the id that failed.
    int id;
    missingId: {
      id = ResourceIds.avatarImageView;
      AvatarImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = ResourceIds.frameImageView;
      AvatarHeadgearView frameImageView = ViewBindings.findChildViewById(rootView, id);
      if (frameImageView == null) {
        break missingId;
      }

      // Example: if avatarImageView and frameImageView are found but headParentLayout is not, id
      // holds ResourceIds.headParentLayout and the exception names that resource.
      id = ResourceIds.headParentLayout;
      ConstraintLayout headParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (headParentLayout == null) {
        break missingId;
      }

      return new GalvavikStoreFrameViewholderBinding((ConstraintLayout) rootView, avatarImageView,
          frameImageView, headParentLayout);
    }
    // The local String and the label share the name missingId; labels and variables are separate
    // in Java, so both compile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
