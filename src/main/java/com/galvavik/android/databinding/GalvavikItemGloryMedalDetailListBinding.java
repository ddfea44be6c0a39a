/*
 * Inflates the galvavik_item_glory_medal_detail_list layout and keeps typed references to its root
 * and five required child views. Both inflate overloads build the view tree and then pass it to
 * bind; callers that already hold an inflated tree can call bind directly. bind looks up each
 * child by resource ID in a fixed order and stops at the first absent one, so any instance it
 * returns holds all five views.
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
import libx.android.image.fresco.widget.LibxFrescoImageView;

/**
 * The constructor is private, so instances come only from bind, and every field is final and set
 * once.
 */
public final class GalvavikItemGloryMedalDetailListBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, as ViewBinding requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LibxFrescoImageView ivIcon;

  @NonNull
  public final LibxTextView tvIconTitle;

  @NonNull
  public final LibxTextView tvTitle;

  @NonNull
  public final LibxFrescoImageView viewBackground;

  /**
   * Takes views that bind has already found and checked for null; it does no lookups or checks of
   * its own.
   */
  private GalvavikItemGloryMedalDetailListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull LibxFrescoImageView ivIcon,
      @NonNull LibxTextView tvIconTitle, @NonNull LibxTextView tvTitle,
      @NonNull LibxFrescoImageView viewBackground) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.tvIconTitle = tvIconTitle;
    this.tvTitle = tvTitle;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater creates no layout params for the root, so a container that adds
   * the view later supplies them.
   */
  @NonNull
  public static GalvavikItemGloryMedalDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static GalvavikItemGloryMedalDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build layout params from it, but attachment is
    // left false here and done below by hand.
    View root = inflater.inflate(ResourceIds2.galvavik_item_glory_medal_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemGloryMedalDetailListBinding bind(@NonNull View rootView) {
    // Before each lookup, id is set to the ID about to be checked, so after a break it names the
    // view that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block and skips to the error path below.
    // Example: if iv_arrow is found but iv_icon is not, id holds iv_icon's ID when the block
    // exits.
    missingId: {
      id = ResourceIds.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = ResourceIds.iv_icon;
      LibxFrescoImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ResourceIds.tv_icon_title;
      LibxTextView tvIconTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIconTitle == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      LibxTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ResourceIds.view_background;
      LibxFrescoImageView viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new GalvavikItemGloryMedalDetailListBinding((ConstraintLayout) rootView, ivArrow, ivIcon,
          tvIconTitle, tvTitle, viewBackground);
    }
    // Turns the numeric ID into its full resource name so the exception message shows which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
