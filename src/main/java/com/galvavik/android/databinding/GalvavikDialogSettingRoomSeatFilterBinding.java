/*
 * Wraps an inflated dialog layout whose root is a ConstraintLayout and exposes seven required
 * child views as final fields, so callers reach them without their own lookups. The inflate
 * overloads build the view hierarchy and pass it to bind, and callers that already hold an
 * inflated view can call bind directly. bind resolves each child by resource ID in a fixed order
 * and constructs the object only when all seven are found; otherwise it throws and names the first
 * missing ID. Instances keep no state beyond the view references set once in the private
 * constructor.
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
import com.galvavik.android.ResourceLayouts;
import com.galvavik.android.views.XTextView;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikDialogSettingRoomSeatFilterBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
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
  public final LibxTextView tvDesc;

  @NonNull
  public final LibxTextView tvItemAdmin;

  @NonNull
  public final LibxTextView tvItemEveryone;

  @NonNull
  public final LibxTextView tvTitle;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private GalvavikDialogSettingRoomSeatFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull XTextView idNextStepMsiv, @NonNull ImageView lineTop,
      @NonNull LinearLayout llItems, @NonNull LibxTextView tvDesc,
      @NonNull LibxTextView tvItemAdmin, @NonNull LibxTextView tvItemEveryone,
      @NonNull LibxTextView tvTitle) {
    this.rootView = rootView;
    this.idNextStepMsiv = idNextStepMsiv;
    this.lineTop = lineTop;
    this.llItems = llItems;
    this.tvDesc = tvDesc;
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
  public static GalvavikDialogSettingRoomSeatFilterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout parameters from a container and is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogSettingRoomSeatFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root from its
    // XML attributes. Attaching is deferred to the next step, and when attachToParent is true the
    // parent must be non-null or addView fails.
    View root = inflater.inflate(ResourceLayouts.galvavik_dialog_setting_room_seat_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogSettingRoomSeatFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the same order as the fields, so if both line_top and tv_title were absent,
      // the exception would name line_top.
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

      id = ResourceIds.tv_desc;
      LibxTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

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

      // The cast assumes the layout's root element is a ConstraintLayout. A root of another type
      // would raise ClassCastException here instead of the missing-view error.
      return new GalvavikDialogSettingRoomSeatFilterBinding((ConstraintLayout) rootView,
          idNextStepMsiv, lineTop, llItems, tvDesc, tvItemAdmin, tvItemEveryone, tvTitle);
    }
    // Reached only through a break, with id still holding the resource of the lookup that failed.
    // getResourceName turns it into a readable name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
