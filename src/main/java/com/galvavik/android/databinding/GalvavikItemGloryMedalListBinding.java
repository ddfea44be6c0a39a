/*
 * Inflates the galvavik_item_glory_medal_list layout and holds its ConstraintLayout root plus six
 * required children: two Fresco image views, three text views and a PAGView. Callers go through
 * inflate, which passes the new tree to bind, or call bind on an existing tree. bind looks up
 * children in a fixed order and throws on the first one it cannot find. A successful result
 * therefore never contains a null view.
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
import com.galvavik.android.ResourceIds2;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

import org.libpag.PAGView;

/**
 * All fields are final and are filled only by the private constructor, which bind calls after
 * every lookup has succeeded.
 */
public final class GalvavikItemGloryMedalListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxFrescoImageView ivIcon;

  @NonNull
  public final LibxTextView tvIconTitle;

  @NonNull
  public final LibxTextView tvTag;

  @NonNull
  public final LibxTextView tvTitleSub;

  @NonNull
  public final LibxFrescoImageView viewBackground;

  /**
   * A PAGView sits alongside the plain viewBackground image, and both are required by bind.
   */
  @NonNull
  public final PAGView viewBackgroundSelect;

  private GalvavikItemGloryMedalListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxFrescoImageView ivIcon, @NonNull LibxTextView tvIconTitle,
      @NonNull LibxTextView tvTag, @NonNull LibxTextView tvTitleSub,
      @NonNull LibxFrescoImageView viewBackground, @NonNull PAGView viewBackgroundSelect) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvIconTitle = tvIconTitle;
    this.tvTag = tvTag;
    this.tvTitleSub = tvTitleSub;
    this.viewBackground = viewBackground;
    this.viewBackgroundSelect = viewBackgroundSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, which leaves the root without
   * inflater-made layout params.
   */
  @NonNull
  public static GalvavikItemGloryMedalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or the addView call throws.
   */
  @NonNull
  public static GalvavikItemGloryMedalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is false here even when attachToParent is true, so the view is added by hand
    // below and bind runs in both cases.
    View root = inflater.inflate(ResourceIds2.galvavik_item_glory_medal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemGloryMedalListBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, and the error message is built from it.
    int id;
    // The lookup order fixes which ID is reported. Example: if both tv_tag and view_background are
    // absent, the block breaks at tv_tag, and the message names tv_tag only.
    missingId: {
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

      id = ResourceIds.tv_tag;
      LibxTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = ResourceIds.tv_title_sub;
      LibxTextView tvTitleSub = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSub == null) {
        break missingId;
      }

      id = ResourceIds.view_background;
      LibxFrescoImageView viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // Checked last, so its absence is reported only when all five earlier views were found.
      id = ResourceIds.view_background_select;
      PAGView viewBackgroundSelect = ViewBindings.findChildViewById(rootView, id);
      if (viewBackgroundSelect == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. Any other root type throws ClassCastException rather
      // than the missing-view exception.
      return new GalvavikItemGloryMedalListBinding((ConstraintLayout) rootView, ivIcon,
          tvIconTitle, tvTag, tvTitleSub, viewBackground, viewBackgroundSelect);
    }
    // A missing view surfaces as a NullPointerException whose message carries the resource name of
    // the first ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
