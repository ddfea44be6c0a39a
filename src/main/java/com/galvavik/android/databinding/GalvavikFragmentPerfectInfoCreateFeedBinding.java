/*
 * Binds the galvavik_fragment_perfect_info_create_feed layout to typed references to five of its
 * descendant views, under a root that must be a LibxFrameLayout. Both inflate methods lead into
 * bind, which checks the five ids in a set order. It either returns a fully populated object or
 * throws, naming the first absent id. Instances hold no state beyond these final references.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.image.select.ui.ImageSelectView;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.widget.nice.common.MentionedEditText;
import com.widget.ui.view.AutoFitGridView;

import libx.android.design.core.featuring.LibxFrameLayout;
import libx.android.design.core.featuring.LibxLinearLayout;

public final class GalvavikFragmentPerfectInfoCreateFeedBinding implements ViewBinding {
  @NonNull
  private final LibxFrameLayout rootView;

  @NonNull
  public final MentionedEditText etFeedContent;

  @NonNull
  public final AutoFitGridView gvFeedPhotos;

  @NonNull
  public final ImageSelectView imageSelectView;

  @NonNull
  public final LibxLinearLayout llContent;

  @NonNull
  public final View viewCover;

  /**
   * Every argument has already been checked non-null by bind, and no other caller can reach this
   * private constructor.
   */
  private GalvavikFragmentPerfectInfoCreateFeedBinding(@NonNull LibxFrameLayout rootView,
      @NonNull MentionedEditText etFeedContent, @NonNull AutoFitGridView gvFeedPhotos,
      @NonNull ImageSelectView imageSelectView, @NonNull LibxLinearLayout llContent,
      @NonNull View viewCover) {
    this.rootView = rootView;
    this.etFeedContent = etFeedContent;
    this.gvFeedPhotos = gvFeedPhotos;
    this.imageSelectView = imageSelectView;
    this.llContent = llContent;
    this.viewCover = viewCover;
  }

  @Override
  @NonNull
  public LibxFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikFragmentPerfectInfoCreateFeedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikFragmentPerfectInfoCreateFeedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent, and
    // bind needs that root as its argument. Attachment happens separately below.
    View root = inflater.inflate(ResourceIds2.galvavik_fragment_perfect_info_create_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikFragmentPerfectInfoCreateFeedBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      // Each id is written to the shared variable before its lookup. That way the variable names
      // the view being searched whenever a break occurs.
      id = ResourceIds.et_feed_content;
      MentionedEditText etFeedContent = ViewBindings.findChildViewById(rootView, id);
      if (etFeedContent == null) {
        break missingId;
      }

      id = ResourceIds.gv_feed_photos;
      AutoFitGridView gvFeedPhotos = ViewBindings.findChildViewById(rootView, id);
      if (gvFeedPhotos == null) {
        break missingId;
      }

      id = ResourceIds.image_select_view;
      ImageSelectView imageSelectView = ViewBindings.findChildViewById(rootView, id);
      if (imageSelectView == null) {
        break missingId;
      }

      id = ResourceIds.ll_content;
      LibxLinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = ResourceIds.view_cover;
      View viewCover = ViewBindings.findChildViewById(rootView, id);
      if (viewCover == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LibxFrameLayout. Any other root class
      // throws ClassCastException here, after all five lookups have succeeded.
      return new GalvavikFragmentPerfectInfoCreateFeedBinding((LibxFrameLayout) rootView,
          etFeedContent, gvFeedPhotos, imageSelectView, llContent, viewCover);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
