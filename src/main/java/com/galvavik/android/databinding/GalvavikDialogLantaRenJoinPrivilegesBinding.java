/*
 * Binds the view tree of one dialog layout: a ConstraintLayout root and ten typed child views,
 * among them a RecyclerView, two nested ConstraintLayouts and several text and image views from
 * the libx and local view packages. Both inflate methods lead into bind, which looks up each child
 * by id in a fixed order. It either returns a fully populated instance or throws a
 * NullPointerException naming the first id it could not find. Once built, an instance only exposes
 * the views and keeps no other state.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XShapeImageView;
import com.galvavik.android.views.XTextView;

import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikDialogLantaRenJoinPrivilegesBinding implements ViewBinding {
  /**
   * Returned by getRoot. Unlike the child views it is not public, so callers reach the root only
   * through that method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XTextView idNextStepMsiv;

  @NonNull
  public final LibxImageView ivArrowRight;

  @NonNull
  public final XShapeImageView ivRoomCover;

  @NonNull
  public final ImageView lineTop;

  @NonNull
  public final LibxTextView memberPrivilegeTitle;

  @NonNull
  public final LibxTextView roomNameView;

  @NonNull
  public final ConstraintLayout roomProfileParent;

  @NonNull
  public final RecyclerView rvPrivilege;

  @NonNull
  public final ConstraintLayout topRoomProfileView;

  @NonNull
  public final LibxTextView tvMemberCount;

  /**
   * Private, so instances come only from bind, after each of the ten lookups has returned a
   * non-null view.
   */
  private GalvavikDialogLantaRenJoinPrivilegesBinding(@NonNull ConstraintLayout rootView,
      @NonNull XTextView idNextStepMsiv, @NonNull LibxImageView ivArrowRight,
      @NonNull XShapeImageView ivRoomCover, @NonNull ImageView lineTop,
      @NonNull LibxTextView memberPrivilegeTitle, @NonNull LibxTextView roomNameView,
      @NonNull ConstraintLayout roomProfileParent, @NonNull RecyclerView rvPrivilege,
      @NonNull ConstraintLayout topRoomProfileView, @NonNull LibxTextView tvMemberCount) {
    this.rootView = rootView;
    this.idNextStepMsiv = idNextStepMsiv;
    this.ivArrowRight = ivArrowRight;
    this.ivRoomCover = ivRoomCover;
    this.lineTop = lineTop;
    this.memberPrivilegeTitle = memberPrivilegeTitle;
    this.roomNameView = roomNameView;
    this.roomProfileParent = roomProfileParent;
    this.rvPrivilege = rvPrivilege;
    this.topRoomProfileView = topRoomProfileView;
    this.tvMemberCount = tvMemberCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikDialogLantaRenJoinPrivilegesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes have no container to build
    // LayoutParams from, and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogLantaRenJoinPrivilegesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent but false, so the parent only generates the root's layout parameters.
    // Attaching is done by addView below, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(ResourceIds2.galvavik_dialog_voice_room_join_privileges, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogLantaRenJoinPrivilegesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in a fixed order, and id always holds the one being tried, so the message names
    // the earliest missing view. For example, if both iv_room_cover and rv_privilege are absent,
    // the block is left at iv_room_cover and the rest are never checked.
    missingId: {
      id = ResourceIds.id_next_step_msiv;
      // findChildViewById returns a generic type. A view that has this id but is of another class
      // therefore fails with ClassCastException at this assignment, not with the missing-view
      // exception.
      XTextView idNextStepMsiv = ViewBindings.findChildViewById(rootView, id);
      if (idNextStepMsiv == null) {
        break missingId;
      }

      id = ResourceIds.iv_arrow_right;
      LibxImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = ResourceIds.iv_room_cover;
      XShapeImageView ivRoomCover = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomCover == null) {
        break missingId;
      }

      id = ResourceIds.line_top;
      ImageView lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = ResourceIds.member_privilege_title;
      LibxTextView memberPrivilegeTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberPrivilegeTitle == null) {
        break missingId;
      }

      id = ResourceIds.room_name_view;
      LibxTextView roomNameView = ViewBindings.findChildViewById(rootView, id);
      if (roomNameView == null) {
        break missingId;
      }

      id = ResourceIds.room_profile_parent;
      ConstraintLayout roomProfileParent = ViewBindings.findChildViewById(rootView, id);
      if (roomProfileParent == null) {
        break missingId;
      }

      id = ResourceIds.rv_privilege;
      RecyclerView rvPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (rvPrivilege == null) {
        break missingId;
      }

      id = ResourceIds.top_room_profile_view;
      ConstraintLayout topRoomProfileView = ViewBindings.findChildViewById(rootView, id);
      if (topRoomProfileView == null) {
        break missingId;
      }

      id = ResourceIds.tv_member_count;
      LibxTextView tvMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCount == null) {
        break missingId;
      }

      // The root cast happens only after all ten children are found; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new GalvavikDialogLantaRenJoinPrivilegesBinding((ConstraintLayout) rootView,
          idNextStepMsiv, ivArrowRight, ivRoomCover, lineTop, memberPrivilegeTitle, roomNameView,
          roomProfileParent, rvPrivilege, topRoomProfileView, tvMemberCount);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
