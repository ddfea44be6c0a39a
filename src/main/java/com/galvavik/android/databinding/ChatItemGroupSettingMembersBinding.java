/*
 * Binds a small layout holding a LibxFrescoImageView and a UserSubTagView under a ConstraintLayout
 * root. inflate builds it from ResourceIds2.chat_item_group_setting_members and calls bind. bind
 * looks up iv_avatar, then user_tag_view, and constructs the binding only if both are found;
 * otherwise it throws NullPointerException naming the missing id.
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
import com.galvavik.android.widget.UserSubTagView;

import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class ChatItemGroupSettingMembersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxFrescoImageView ivAvatar;

  @NonNull
  public final UserSubTagView userTagView;

  private ChatItemGroupSettingMembersBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxFrescoImageView ivAvatar, @NonNull UserSubTagView userTagView) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.userTagView = userTagView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemGroupSettingMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, addView appends the view to the parent's children, so parent must
   * be non-null.
   */
  @NonNull
  public static ChatItemGroupSettingMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.chat_item_group_setting_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemGroupSettingMembersBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // With iv_avatar present and user_tag_view absent, id is ResourceIds.user_tag_view when the
    // block exits; with iv_avatar absent, user_tag_view is never searched.
    missingId: {
      id = ResourceIds.iv_avatar;
      LibxFrescoImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = ResourceIds.user_tag_view;
      UserSubTagView userTagView = ViewBindings.findChildViewById(rootView, id);
      if (userTagView == null) {
        break missingId;
      }

      // Reached only when both lookups return non-null, so the binding's two public fields never
      // hold null.
      return new ChatItemGroupSettingMembersBinding((ConstraintLayout) rootView, ivAvatar,
          userTagView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
