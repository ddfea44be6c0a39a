/*
 * Inflates galvavik_view_room_member_label and binds three children of its ConstraintLayout root:
 * background, icon and tvLevel. bind searches for them in that order, and the first absent one
 * ends the search with a NullPointerException naming its id. Otherwise bind builds the binding
 * through the private constructor, which nothing else calls.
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
import com.galvavik.android.ResourceLayouts;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.design.core.featuring.LibxView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class GalvavikViewRoomMemberLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LibxView, so bind casts the view found under this id to that class.
   */
  @NonNull
  public final LibxView background;

  @NonNull
  public final LibxFrescoImageView icon;

  @NonNull
  public final LibxTextView tvLevel;

  private GalvavikViewRoomMemberLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxView background, @NonNull LibxFrescoImageView icon,
      @NonNull LibxTextView tvLevel) {
    this.rootView = rootView;
    this.background = background;
    this.icon = icon;
    this.tvLevel = tvLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikViewRoomMemberLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikViewRoomMemberLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; addView below does it when requested. So
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(ResourceLayouts.galvavik_view_room_member_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikViewRoomMemberLabelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = ResourceIds.background;
      LibxView background = (LibxView) ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      // Only reached once background was found. If icon is absent too, id now holds
      // ResourceIds.icon and tvLevel is never searched.
      id = ResourceIds.icon;
      LibxFrescoImageView icon = (LibxFrescoImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.tvLevel;
      LibxTextView tvLevel = (LibxTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      return new GalvavikViewRoomMemberLabelBinding((ConstraintLayout) rootView, background, icon,
          tvLevel);
    }
    // The message is the fixed prefix plus the resource name of whichever id was current at the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
