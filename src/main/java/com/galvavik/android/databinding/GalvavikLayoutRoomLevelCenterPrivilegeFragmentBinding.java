/*
 * Binds ResourceIds2.galvavik_layout_room_level_center_privilege_fragment, whose ConstraintLayout
 * root must contain one required RecyclerView. inflate creates the hierarchy and hands its root to
 * bind, which looks up that single child and either returns the binding or throws.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;

public final class GalvavikLayoutRoomLevelCenterPrivilegeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView privilegeLevelRecyclerView;

  private GalvavikLayoutRoomLevelCenterPrivilegeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView privilegeLevelRecyclerView) {
    this.rootView = rootView;
    this.privilegeLevelRecyclerView = privilegeLevelRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikLayoutRoomLevelCenterPrivilegeFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutRoomLevelCenterPrivilegeFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root itself; attaching is done by hand below and needs a non-null
    // parent when requested.
    View root = inflater.inflate(ResourceIds2.galvavik_layout_room_level_center_privilege_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLayoutRoomLevelCenterPrivilegeFragmentBinding bind(@NonNull View rootView) {
    // With only one child to check, no labeled block is needed and the failure is handled inline.
    int id = ResourceIds.privilege_level_recycler_view;
    RecyclerView privilegeLevelRecyclerView = ViewBindings.findChildViewById(rootView, id);
    if (privilegeLevelRecyclerView == null) {
      // The message ends with the resource name of privilege_level_recycler_view as returned by
      // getResourceName.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a ConstraintLayout fails this cast with ClassCastException.
    return new GalvavikLayoutRoomLevelCenterPrivilegeFragmentBinding((ConstraintLayout) rootView,
        privilegeLevelRecyclerView);
  }
}
