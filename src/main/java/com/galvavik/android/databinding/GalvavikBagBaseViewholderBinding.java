/*
 * Binds the seven required children of LayoutIds.galvavik_bag_base_viewholder to final fields: a
 * GradientTextView, two LibxTextViews, two nested ConstraintLayouts, an ImageView and a
 * LibxImageView. inflate produces the tree and defers to bind. bind resolves the IDs one after
 * another and builds the binding only if none is missing. Each instance holds nothing but these
 * references and its root.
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

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.widget.ui.view.GradientTextView;

import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikBagBaseViewholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GradientTextView countView;

  @NonNull
  public final LibxTextView leftTime;

  @NonNull
  public final LibxTextView name;

  /**
   * This and projectView are two separate ConstraintLayout children inside the root; neither can
   * be the root itself, because findChildViewById does not match rootView.
   */
  @NonNull
  public final ConstraintLayout projectShowLayout;

  @NonNull
  public final ConstraintLayout projectView;

  /**
   * The only field typed as android.widget.ImageView; the view at ResourceIds.red_point must be
   * assignable to it.
   */
  @NonNull
  public final ImageView redPoint;

  @NonNull
  public final LibxImageView timeIv;

  /**
   * The argument order matches both the field order and the lookup order in bind.
   */
  private GalvavikBagBaseViewholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull GradientTextView countView, @NonNull LibxTextView leftTime,
      @NonNull LibxTextView name, @NonNull ConstraintLayout projectShowLayout,
      @NonNull ConstraintLayout projectView, @NonNull ImageView redPoint,
      @NonNull LibxImageView timeIv) {
    this.rootView = rootView;
    this.countView = countView;
    this.leftTime = leftTime;
    this.name = name;
    this.projectShowLayout = projectShowLayout;
    this.projectView = projectView;
    this.redPoint = redPoint;
    this.timeIv = timeIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikBagBaseViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikBagBaseViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params for the root even though the inflater does not
    // attach it here.
    View root = inflater.inflate(LayoutIds.galvavik_bag_base_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikBagBaseViewholderBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // For example, if count_view, left_time and name resolve but project_show_layout does not, id
    // is ResourceIds.project_show_layout at the break, and the last three lookups are skipped.
    missingId: {
      id = ResourceIds.count_view;
      GradientTextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = ResourceIds.left_time;
      LibxTextView leftTime = ViewBindings.findChildViewById(rootView, id);
      if (leftTime == null) {
        break missingId;
      }

      id = ResourceIds.name;
      LibxTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = ResourceIds.project_show_layout;
      ConstraintLayout projectShowLayout = ViewBindings.findChildViewById(rootView, id);
      if (projectShowLayout == null) {
        break missingId;
      }

      id = ResourceIds.project_view;
      ConstraintLayout projectView = ViewBindings.findChildViewById(rootView, id);
      if (projectView == null) {
        break missingId;
      }

      id = ResourceIds.red_point;
      ImageView redPoint = ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      id = ResourceIds.time_iv;
      LibxImageView timeIv = ViewBindings.findChildViewById(rootView, id);
      if (timeIv == null) {
        break missingId;
      }

      return new GalvavikBagBaseViewholderBinding((ConstraintLayout) rootView, countView, leftTime,
          name, projectShowLayout, projectView, redPoint, timeIv);
    }
    // If the ID has no resource name, getResourceName throws Resources.NotFoundException, and that
    // exception replaces the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
