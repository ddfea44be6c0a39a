/*
 * Gives typed access to the views of one tab layout: a marker image, an inner container and a
 * label. Either inflate overload creates the layout from a ResourceIds2 constant and passes its
 * root to bind. bind requires all three children and throws on the first that is absent. The
 * private constructor is reached only after every lookup succeeds, so none of the final fields is
 * ever null.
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

public final class GalvavikRoomPrivilegeTabViewLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to ConstraintLayout, which is separate
   * from the tabParent ConstraintLayout found inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxImageView redPoint;

  @NonNull
  public final ConstraintLayout tabParent;

  @NonNull
  public final LibxTextView tabTextView;

  private GalvavikRoomPrivilegeTabViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxImageView redPoint, @NonNull ConstraintLayout tabParent,
      @NonNull LibxTextView tabTextView) {
    this.rootView = rootView;
    this.redPoint = redPoint;
    this.tabParent = tabParent;
    this.tabTextView = tabTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikRoomPrivilegeTabViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikRoomPrivilegeTabViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params, and attaching is done manually below.
    // attachToParent set to true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(ResourceIds2.galvavik_room_privilege_tab_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikRoomPrivilegeTabViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The order is red_point, tab_parent, tab_text_view, with id updated before each lookup. If
    // red_point is present but tab_parent is missing, id equals ResourceIds.tab_parent at the
    // break, and tab_text_view is never looked up.
    missingId: {
      id = ResourceIds.red_point;
      LibxImageView redPoint = ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      id = ResourceIds.tab_parent;
      ConstraintLayout tabParent = ViewBindings.findChildViewById(rootView, id);
      if (tabParent == null) {
        break missingId;
      }

      id = ResourceIds.tab_text_view;
      LibxTextView tabTextView = ViewBindings.findChildViewById(rootView, id);
      if (tabTextView == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null.
      return new GalvavikRoomPrivilegeTabViewLayoutBinding((ConstraintLayout) rootView, redPoint,
          tabParent, tabTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
