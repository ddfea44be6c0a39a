/*
 * Binds the ResourceIds2.galvavik_item_profile_settings row: a ConstraintLayout root with four
 * ImageViews, a plain View and two LibxTextViews, each kept in a public final field. inflate
 * creates the tree, optionally attaches it to parent, and hands it to bind. bind looks up the
 * seven children in a fixed order and stops at the first missing one, so a returned instance holds
 * every view.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikItemProfileSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivIconLabel;

  @NonNull
  public final ImageView ivTips;

  /**
   * Kept as a plain View, so any widget class under ResourceIds.point_view is accepted.
   */
  @NonNull
  public final View pointView;

  @NonNull
  public final LibxTextView tvTitle;

  @NonNull
  public final LibxTextView tvValue;

  private GalvavikItemProfileSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrowRight, @NonNull ImageView ivIcon, @NonNull ImageView ivIconLabel,
      @NonNull ImageView ivTips, @NonNull View pointView, @NonNull LibxTextView tvTitle,
      @NonNull LibxTextView tvValue) {
    this.rootView = rootView;
    this.ivArrowRight = ivArrowRight;
    this.ivIcon = ivIcon;
    this.ivIconLabel = ivIconLabel;
    this.ivTips = ivTips;
    this.pointView = pointView;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemProfileSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemProfileSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards, so layout params still come from parent;
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(ResourceIds2.galvavik_item_profile_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemProfileSettingsBinding bind(@NonNull View rootView) {
    // Leaving this block means the child view with the current id is missing.
    int id;
    // id changes before each lookup and the lookups run from iv_arrow_right to tv_value. For
    // example, with iv_arrow_right, iv_icon and iv_icon_label present but iv_tips absent, the
    // break leaves id at ResourceIds.iv_tips and the message names that id; later ids are never
    // checked.
    missingId: {
      id = ResourceIds.iv_arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = ResourceIds.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ResourceIds.iv_icon_label;
      ImageView ivIconLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivIconLabel == null) {
        break missingId;
      }

      id = ResourceIds.iv_tips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = ResourceIds.point_view;
      View pointView = ViewBindings.findChildViewById(rootView, id);
      if (pointView == null) {
        break missingId;
      }

      // tv_title and tv_value are assigned to LibxTextView, so a plain TextView under either id
      // throws ClassCastException at the assignment.
      id = ResourceIds.tv_title;
      LibxTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ResourceIds.tv_value;
      LibxTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a ConstraintLayout.
      return new GalvavikItemProfileSettingsBinding((ConstraintLayout) rootView, ivArrowRight, ivIcon,
          ivIconLabel, ivTips, pointView, tvTitle, tvValue);
    }
    // Only a break reaches here, so id is always the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
