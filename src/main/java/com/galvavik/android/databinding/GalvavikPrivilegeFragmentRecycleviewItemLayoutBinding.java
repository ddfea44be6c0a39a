/*
 * Holds references into a list-item layout rooted at a ConstraintLayout: two text views, an image
 * view and an inner ConstraintLayout. inflate creates the item view, optionally adds it to a
 * parent, and hands it to bind; bind can also be called directly on an already inflated view. bind
 * resolves the four children in a fixed order and stops at the first one that is missing, so the
 * object exists only when all four were found.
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

import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikPrivilegeFragmentRecycleviewItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxTextView contentFirst;

  @NonNull
  public final LibxTextView contentSecond;

  @NonNull
  public final LibxImageView iconView;

  @NonNull
  public final ConstraintLayout privilegeItemParent;

  /**
   * Private so that bind is the only route to an instance, which is what lets every field be
   * marked non-null.
   */
  private GalvavikPrivilegeFragmentRecycleviewItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxTextView contentFirst, @NonNull LibxTextView contentSecond,
      @NonNull LibxImageView iconView, @NonNull ConstraintLayout privilegeItemParent) {
    this.rootView = rootView;
    this.contentFirst = contentFirst;
    this.contentSecond = contentSecond;
    this.iconView = iconView;
    this.privilegeItemParent = privilegeItemParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikPrivilegeFragmentRecycleviewItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikPrivilegeFragmentRecycleviewItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.galvavik_privilege_fragment_recycleview_item_layout,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikPrivilegeFragmentRecycleviewItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so when a break leaves the block, id names the
    // view that was missing; with several missing, the first in this order (content_first,
    // content_second, icon_view, privilege_item_parent) is the one reported.
    missingId: {
      id = ResourceIds.content_first;
      LibxTextView contentFirst = ViewBindings.findChildViewById(rootView, id);
      if (contentFirst == null) {
        break missingId;
      }

      id = ResourceIds.content_second;
      LibxTextView contentSecond = ViewBindings.findChildViewById(rootView, id);
      if (contentSecond == null) {
        break missingId;
      }

      id = ResourceIds.icon_view;
      LibxImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ResourceIds.privilege_item_parent;
      ConstraintLayout privilegeItemParent = ViewBindings.findChildViewById(rootView, id);
      if (privilegeItemParent == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type would fail
      // here with a ClassCastException rather than with the missing-view message.
      return new GalvavikPrivilegeFragmentRecycleviewItemLayoutBinding((ConstraintLayout) rootView,
          contentFirst, contentSecond, iconView, privilegeItemParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
