/*
 * Holds typed references to the views of layout galvavik_dialog_setting_room_apply: a top image, a
 * title, a LinearLayout of items with admin and everyone entries, and an XTextView
 * id_next_step_msiv. inflate produces the tree and always ends in bind. bind finds each child in
 * turn and builds the binding only when none is missing. The lookup order decides which id the
 * exception reports when several are absent.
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
import com.galvavik.android.views.XTextView;

import libx.android.design.core.featuring.LibxTextView;

/**
 * Binding for galvavik_dialog_setting_room_apply. All six child views are required, and a missing
 * one stops bind with a NullPointerException.
 */
public final class GalvavikDialogSettingRoomApplyBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private, so callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XTextView idNextStepMsiv;

  @NonNull
  public final ImageView lineTop;

  @NonNull
  public final LinearLayout llItems;

  @NonNull
  public final LibxTextView tvItemAdmin;

  @NonNull
  public final LibxTextView tvItemEveryone;

  @NonNull
  public final LibxTextView tvTitle;

  private GalvavikDialogSettingRoomApplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull XTextView idNextStepMsiv, @NonNull ImageView lineTop,
      @NonNull LinearLayout llItems, @NonNull LibxTextView tvItemAdmin,
      @NonNull LibxTextView tvItemEveryone, @NonNull LibxTextView tvTitle) {
    this.rootView = rootView;
    this.idNextStepMsiv = idNextStepMsiv;
    this.lineTop = lineTop;
    this.llItems = llItems;
    this.tvItemAdmin = tvItemAdmin;
    this.tvItemEveryone = tvItemEveryone;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikDialogSettingRoomApplyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout params during inflation. The view is added with addView
   * afterwards when attachToParent is true, and either way the binding's root is the inflated
   * layout.
   */
  @NonNull
  public static GalvavikDialogSettingRoomApplyBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.galvavik_dialog_setting_room_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogSettingRoomApplyBinding bind(@NonNull View rootView) {
    // The labeled block lets every failed lookup jump to one shared throw. id is updated before
    // each lookup so the throw knows which view was missing.
    int id;
    missingId: {
      id = ResourceIds.id_next_step_msiv;
      XTextView idNextStepMsiv = ViewBindings.findChildViewById(rootView, id);
      if (idNextStepMsiv == null) {
        break missingId;
      }

      id = ResourceIds.line_top;
      ImageView lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = ResourceIds.ll_items;
      LinearLayout llItems = ViewBindings.findChildViewById(rootView, id);
      if (llItems == null) {
        break missingId;
      }

      // tv_item_admin is checked before tv_item_everyone, so if both are missing the message names
      // tv_item_admin.
      id = ResourceIds.tv_item_admin;
      LibxTextView tvItemAdmin = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAdmin == null) {
        break missingId;
      }

      id = ResourceIds.tv_item_everyone;
      LibxTextView tvItemEveryone = ViewBindings.findChildViewById(rootView, id);
      if (tvItemEveryone == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      LibxTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a missing child is reported before
      // a wrong root type would be.
      return new GalvavikDialogSettingRoomApplyBinding((ConstraintLayout) rootView, idNextStepMsiv,
          lineTop, llItems, tvItemAdmin, tvItemEveryone, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
