/*
 * Binds the room item layout's constraint-layout root and its eight children to final public
 * fields for direct access. Both inflate overloads end in bind. bind walks the ids in declared
 * field order, stops at the first child it cannot find and throws a NullPointerException carrying
 * that id's resource name. Only when all eight are found is the root cast and the binding built,
 * so the object never holds a null field.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.views.XShapeImageView;
import com.galvavik.android.views.XSimpleDrawView;

import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikLayoutItemMainRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XShapeImageView ivCover;

  @NonNull
  public final XSimpleDrawView ivIconLabel;

  @NonNull
  public final LinearLayout llLabel;

  @NonNull
  public final LinearLayout llUsers;

  @NonNull
  public final LibxImageView rightLockTable;

  @NonNull
  public final LibxTextView tvLabel;

  @NonNull
  public final LibxTextView tvName;

  @NonNull
  public final LibxTextView tvUserCount;

  private GalvavikLayoutItemMainRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull XShapeImageView ivCover, @NonNull XSimpleDrawView ivIconLabel,
      @NonNull LinearLayout llLabel, @NonNull LinearLayout llUsers,
      @NonNull LibxImageView rightLockTable, @NonNull LibxTextView tvLabel,
      @NonNull LibxTextView tvName, @NonNull LibxTextView tvUserCount) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivIconLabel = ivIconLabel;
    this.llLabel = llLabel;
    this.llUsers = llUsers;
    this.rightLockTable = rightLockTable;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
    this.tvUserCount = tvUserCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikLayoutItemMainRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutItemMainRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is the layout root, while parent,
    // when present, still shapes its layout parameters; a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(LayoutIds.galvavik_layout_item_main_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLayoutItemMainRoomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the root's children and their subtrees, not the
      // root itself. Its generic result is cast to the local's type, so a view of another class
      // under the id throws ClassCastException rather than breaking out.
      id = ResourceIds.iv_cover;
      XShapeImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = ResourceIds.iv_icon_label;
      XSimpleDrawView ivIconLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivIconLabel == null) {
        break missingId;
      }

      id = ResourceIds.ll_label;
      LinearLayout llLabel = ViewBindings.findChildViewById(rootView, id);
      if (llLabel == null) {
        break missingId;
      }

      id = ResourceIds.ll_users;
      LinearLayout llUsers = ViewBindings.findChildViewById(rootView, id);
      if (llUsers == null) {
        break missingId;
      }

      id = ResourceIds.right_lock_table;
      LibxImageView rightLockTable = ViewBindings.findChildViewById(rootView, id);
      if (rightLockTable == null) {
        break missingId;
      }

      id = ResourceIds.tv_label;
      LibxTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = ResourceIds.tv_name;
      LibxTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = ResourceIds.tv_user_count;
      LibxTextView tvUserCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCount == null) {
        break missingId;
      }

      // The root cast comes last here, so a missing child is reported before a root of the wrong
      // type.
      return new GalvavikLayoutItemMainRoomBinding((ConstraintLayout) rootView, ivCover, ivIconLabel,
          llLabel, llUsers, rightLockTable, tvLabel, tvName, tvUserCount);
    }
    // Only reachable by a break; for example, if ll_label and tv_name are both absent, ll_label is
    // reported because it is checked third and tv_name seventh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
