/*
 * Inflates the galvavik_item_glory_ride_wall layout and holds its FrameLayout root with seven
 * required children. These include two ConstraintLayout containers, a ProgressTrackBar with its
 * parent layout, a play image, an in-use tag text and a name text. inflate produces the tree and
 * passes it to bind. bind checks the children in a fixed order and throws, naming the first absent
 * ID, before anything is constructed.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.ProgressTrackBar;

import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

/**
 * Every child field is final and non-null once built, because the private constructor is reached
 * only after all seven lookups succeed.
 */
public final class GalvavikItemGloryRideWallBinding implements ViewBinding {
  /**
   * The outer FrameLayout. contentView is a separate ConstraintLayout found inside it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final LibxFrescoImageView ivCoin;

  @NonNull
  public final LibxImageView playImageView;

  /**
   * A ProgressTrackBar from the app's own views package. Its container is bound separately as
   * progressBarParent.
   */
  @NonNull
  public final ProgressTrackBar progressBar;

  @NonNull
  public final ConstraintLayout progressBarParent;

  @NonNull
  public final LibxTextView tagInUse;

  @NonNull
  public final LibxTextView tvName;

  private GalvavikItemGloryRideWallBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull LibxFrescoImageView ivCoin,
      @NonNull LibxImageView playImageView, @NonNull ProgressTrackBar progressBar,
      @NonNull ConstraintLayout progressBarParent, @NonNull LibxTextView tagInUse,
      @NonNull LibxTextView tvName) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.ivCoin = ivCoin;
    this.playImageView = playImageView;
    this.progressBar = progressBar;
    this.progressBarParent = progressBarParent;
    this.tagInUse = tagInUse;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root receives no layout params until a container adds it.
   */
  @NonNull
  public static GalvavikItemGloryRideWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calls addView on parent when attachToParent is true, so parent must not be null in that case.
   */
  @NonNull
  public static GalvavikItemGloryRideWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the code below, so the same bind call runs whether or not the view is
    // attached.
    View root = inflater.inflate(ResourceIds2.galvavik_item_glory_ride_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemGloryRideWallBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up. After a break it still holds the failed one, because nothing
    // reassigns it on the way out.
    int id;
    // The order is content_view, iv_coin, play_image_view, progress_bar, progress_bar_parent,
    // tag_in_use, tv_name. Example: if progress_bar and tv_name are both absent, the error names
    // progress_bar, the fourth ID.
    missingId: {
      id = ResourceIds.content_view;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = ResourceIds.iv_coin;
      LibxFrescoImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = ResourceIds.play_image_view;
      LibxImageView playImageView = ViewBindings.findChildViewById(rootView, id);
      if (playImageView == null) {
        break missingId;
      }

      // Looked up before its container progress_bar_parent. Both searches start from the root, so
      // finding one does not depend on the other.
      id = ResourceIds.progress_bar;
      ProgressTrackBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.progress_bar_parent;
      ConstraintLayout progressBarParent = ViewBindings.findChildViewById(rootView, id);
      if (progressBarParent == null) {
        break missingId;
      }

      id = ResourceIds.tag_in_use;
      LibxTextView tagInUse = ViewBindings.findChildViewById(rootView, id);
      if (tagInUse == null) {
        break missingId;
      }

      id = ResourceIds.tv_name;
      LibxTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException for any other root type.
      return new GalvavikItemGloryRideWallBinding((FrameLayout) rootView, contentView, ivCoin,
          playImageView, progressBar, progressBarParent, tagInUse, tvName);
    }
    // Builds the message from the full resource name of the ID that broke the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
