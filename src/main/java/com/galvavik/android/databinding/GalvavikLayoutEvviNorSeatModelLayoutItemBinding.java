/*
 * Wraps the views of ResourceIds2.galvavik_layout_room_tools_seat_model_layout_item in a
 * ConstraintLayout-rooted binding with seven typed child references. The inflate overloads create
 * the view hierarchy and then delegate to bind, which is also the entry point for a hierarchy
 * inflated elsewhere. bind resolves the seven children one by one in field order; the first failed
 * lookup ends the search with an exception, so a returned binding always holds every reference.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XShapeImageView;

import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikLayoutEvviNorSeatModelLayoutItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPk;

  @NonNull
  public final LinearLayout llLock;

  @NonNull
  public final XShapeImageView seatModelIcon;

  @NonNull
  public final LibxImageView selectIcon;

  @NonNull
  public final ConstraintLayout toolsRoomSeatModelParent;

  @NonNull
  public final LibxTextView toolsRoomSeatModelText;

  @NonNull
  public final LibxTextView tvLockLevel;

  private GalvavikLayoutEvviNorSeatModelLayoutItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPk, @NonNull LinearLayout llLock, @NonNull XShapeImageView seatModelIcon,
      @NonNull LibxImageView selectIcon, @NonNull ConstraintLayout toolsRoomSeatModelParent,
      @NonNull LibxTextView toolsRoomSeatModelText, @NonNull LibxTextView tvLockLevel) {
    this.rootView = rootView;
    this.ivPk = ivPk;
    this.llLock = llLock;
    this.seatModelIcon = seatModelIcon;
    this.selectIcon = selectIcon;
    this.toolsRoomSeatModelParent = toolsRoomSeatModelParent;
    this.toolsRoomSeatModelText = toolsRoomSeatModelText;
    this.tvLockLevel = tvLockLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikLayoutEvviNorSeatModelLayoutItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutEvviNorSeatModelLayoutItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the new root itself; a non-null parent still provides
    // its layout params. parent is dereferenced only when attachToParent is true, which therefore
    // requires it non-null.
    View root = inflater.inflate(ResourceIds2.galvavik_layout_room_tools_seat_model_layout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLayoutEvviNorSeatModelLayoutItemBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps past the return to the code after the block; only a full pass reaches the
    // constructor.
    missingId: {
      id = ResourceIds.iv_pk;
      // findChildViewById searches the root's children and their subtrees, not the root itself,
      // and returns null when no view carries the ID.
      ImageView ivPk = ViewBindings.findChildViewById(rootView, id);
      if (ivPk == null) {
        break missingId;
      }

      id = ResourceIds.ll_lock;
      LinearLayout llLock = ViewBindings.findChildViewById(rootView, id);
      if (llLock == null) {
        break missingId;
      }

      id = ResourceIds.seat_model_icon;
      XShapeImageView seatModelIcon = ViewBindings.findChildViewById(rootView, id);
      if (seatModelIcon == null) {
        break missingId;
      }

      id = ResourceIds.select_icon;
      LibxImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      id = ResourceIds.tools_room_seat_model_parent;
      ConstraintLayout toolsRoomSeatModelParent = ViewBindings.findChildViewById(rootView, id);
      if (toolsRoomSeatModelParent == null) {
        break missingId;
      }

      id = ResourceIds.tools_room_seat_model_text;
      LibxTextView toolsRoomSeatModelText = ViewBindings.findChildViewById(rootView, id);
      if (toolsRoomSeatModelText == null) {
        break missingId;
      }

      id = ResourceIds.tv_lock_level;
      LibxTextView tvLockLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLockLevel == null) {
        break missingId;
      }

      // rootView is cast without a check; a root of another type fails here with
      // ClassCastException even after every lookup succeeded.
      return new GalvavikLayoutEvviNorSeatModelLayoutItemBinding((ConstraintLayout) rootView, ivPk,
          llLock, seatModelIcon, selectIcon, toolsRoomSeatModelParent, toolsRoomSeatModelText,
          tvLockLevel);
    }
    // For example, a layout holding the four views before select_icon but not select_icon stops at
    // that lookup, and the message carries select_icon's resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
