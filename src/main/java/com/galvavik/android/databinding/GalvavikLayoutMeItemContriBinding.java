/*
 * Binds a ConstraintLayout-rooted layout holding two avatar views, an AvatarHeadgearView and an
 * AvatarImageView, to typed fields. Both inflate overloads defer to bind, which looks up
 * iv_avatar_dress first and then iv_head. The first one absent ends the search with a
 * NullPointerException naming it, and the root must be a ConstraintLayout or the final cast fails.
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

public final class GalvavikLayoutMeItemContriBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarHeadgearView ivAvatarDress;

  @NonNull
  public final AvatarImageView ivHead;

  private GalvavikLayoutMeItemContriBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarHeadgearView ivAvatarDress, @NonNull AvatarImageView ivHead) {
    this.rootView = rootView;
    this.ivAvatarDress = ivAvatarDress;
    this.ivHead = ivHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikLayoutMeItemContriBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutMeItemContriBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.galvavik_layout_me_item_contri, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLayoutMeItemContriBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.iv_avatar_dress;
      // findChildViewById searches the children of rootView, not rootView itself, so an ID placed
      // on the root element would not be found here and binding would fail.
      AvatarHeadgearView ivAvatarDress = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarDress == null) {
        break missingId;
      }

      id = ResourceIds.iv_head;
      AvatarImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      return new GalvavikLayoutMeItemContriBinding((ConstraintLayout) rootView, ivAvatarDress,
          ivHead);
    }
    // For example, if the layout lacks iv_head, id still holds ResourceIds.iv_head when the block
    // exits, so the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
