/*
 * Wraps the group chat gift header layout in typed references to a BorderTransView, a
 * LibxRecyclerView and an XTextView under a LibxConstraintLayout root. inflate creates the tree
 * from ResourceIds2.view_group_chat_gift_header, attaches it only when asked, and calls bind. bind
 * resolves ll_users, rv_users and tv_all_user in that order and throws a NullPointerException with
 * the first missing id's resource name. bind is the only caller of the private constructor.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.room.redpacket.ui.BorderTransView;
import com.galvavik.android.views.XTextView;

import libx.android.design.core.featuring.LibxConstraintLayout;
import libx.android.design.recyclerview.LibxRecyclerView;

public final class ViewGroupChatGiftHeaderBinding implements ViewBinding {
  @NonNull
  private final LibxConstraintLayout rootView;

  @NonNull
  public final BorderTransView llUsers;

  @NonNull
  public final LibxRecyclerView rvUsers;

  @NonNull
  public final XTextView tvAllUser;

  private ViewGroupChatGiftHeaderBinding(@NonNull LibxConstraintLayout rootView,
      @NonNull BorderTransView llUsers, @NonNull LibxRecyclerView rvUsers,
      @NonNull XTextView tvAllUser) {
    this.rootView = rootView;
    this.llUsers = llUsers;
    this.rvUsers = rvUsers;
    this.tvAllUser = tvAllUser;
  }

  @Override
  @NonNull
  public LibxConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGroupChatGiftHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGroupChatGiftHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(ResourceIds2.view_group_chat_gift_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGroupChatGiftHeaderBinding bind(@NonNull View rootView) {
    // Set before each lookup so that a break keeps the failing id.
    int id;
    missingId: {
      id = ResourceIds.ll_users;
      BorderTransView llUsers = ViewBindings.findChildViewById(rootView, id);
      if (llUsers == null) {
        break missingId;
      }

      id = ResourceIds.rv_users;
      LibxRecyclerView rvUsers = ViewBindings.findChildViewById(rootView, id);
      if (rvUsers == null) {
        break missingId;
      }

      id = ResourceIds.tv_all_user;
      XTextView tvAllUser = ViewBindings.findChildViewById(rootView, id);
      if (tvAllUser == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LibxConstraintLayout.
      return new ViewGroupChatGiftHeaderBinding((LibxConstraintLayout) rootView, llUsers, rvUsers,
          tvAllUser);
    }
    // For example, if rv_users is absent, lookup stops before tv_all_user and the message names
    // rv_users.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
