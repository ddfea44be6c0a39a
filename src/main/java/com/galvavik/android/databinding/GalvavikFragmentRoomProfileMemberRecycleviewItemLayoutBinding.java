/*
 * Binds the views of a member list item layout to typed fields so callers avoid repeated lookups.
 * The two inflate methods build the view tree from the layout resource and pass its root to bind.
 * bind finds the avatar, the inner ConstraintLayout and the role image by id, then passes them
 * with the root to the private constructor. Each instance holds fixed references into one view
 * tree, so a binding belongs to exactly one inflated item.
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

import com.galvavik.android.R;
import com.galvavik.android.views.avatar.AvatarImageView;

import libx.android.design.core.featuring.LibxImageView;

public final class GalvavikFragmentRoomProfileMemberRecycleviewItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarImageView headView;

  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final LibxImageView roleView;

  private GalvavikFragmentRoomProfileMemberRecycleviewItemLayoutBinding(
      @NonNull ConstraintLayout rootView, @NonNull AvatarImageView headView,
      @NonNull ConstraintLayout parentView, @NonNull LibxImageView roleView) {
    this.rootView = rootView;
    this.headView = headView;
    this.parentView = parentView;
    this.roleView = roleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikFragmentRoomProfileMemberRecycleviewItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikFragmentRoomProfileMemberRecycleviewItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from parent
    // without adding the view. Attaching is done by hand just below.
    View root = inflater.inflate(R.layout.galvavik_fragment_room_profile_member_recycleview_item_layout, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikFragmentRoomProfileMemberRecycleviewItemLayoutBinding bind(
      @NonNull View rootView) {
    // Breaks out at the first missing child view so its resource name can be reported.
    int id;
    missingId: {
      // The lookup order decides which id is reported. If both head_view and role_view are
      // missing, the error names head_view, because it is checked first.
      id = R.id.head_view;
      AvatarImageView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.parent_view;
      ConstraintLayout parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.role_view;
      LibxImageView roleView = ViewBindings.findChildViewById(rootView, id);
      if (roleView == null) {
        break missingId;
      }

      return new GalvavikFragmentRoomProfileMemberRecycleviewItemLayoutBinding((ConstraintLayout) rootView, headView, parentView, roleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
