/*
 * Holds typed references to four required child views of a FrameLayout-rooted layout: an
 * AvatarImageView, a LibxView and two LibxTextViews. inflate inflates the layout without
 * attaching, adds it to the parent only when attachToParent is true, and hands the root to bind.
 * bind looks the children up in the order iv_head, shadow_avatar, tv_count, tv_role. It either
 * builds the holder or throws a NullPointerException naming the first id not found.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.avatar.AvatarImageView;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.design.core.featuring.LibxView;

public final class ViewFamilyMemberRoleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AvatarImageView ivHead;

  @NonNull
  public final LibxView shadowAvatar;

  @NonNull
  public final LibxTextView tvCount;

  @NonNull
  public final LibxTextView tvRole;

  /**
   * Private; bind is the sole caller and passes only non-null views.
   */
  private ViewFamilyMemberRoleBinding(@NonNull FrameLayout rootView,
      @NonNull AvatarImageView ivHead, @NonNull LibxView shadowAvatar,
      @NonNull LibxTextView tvCount, @NonNull LibxTextView tvRole) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.shadowAvatar = shadowAvatar;
    this.tvCount = tvCount;
    this.tvRole = tvRole;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFamilyMemberRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFamilyMemberRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params here; attaching happens below.
    View root = inflater.inflate(ResourceIds2.view_family_member_role, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFamilyMemberRoleBinding bind(@NonNull View rootView) {
    int id;
    // If, for instance, tv_count is missing, id holds ResourceIds.tv_count when the block is left,
    // so tv_role is never looked up and the message names tv_count.
    missingId: {
      id = ResourceIds.iv_head;
      AvatarImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = ResourceIds.shadow_avatar;
      LibxView shadowAvatar = ViewBindings.findChildViewById(rootView, id);
      if (shadowAvatar == null) {
        break missingId;
      }

      id = ResourceIds.tv_count;
      LibxTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = ResourceIds.tv_role;
      LibxTextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ViewFamilyMemberRoleBinding((FrameLayout) rootView, ivHead, shadowAvatar, tvCount,
          tvRole);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
