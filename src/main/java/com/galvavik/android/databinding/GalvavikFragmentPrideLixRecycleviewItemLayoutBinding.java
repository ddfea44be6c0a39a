/*
 * Binds one list-item view tree, whose root is a ConstraintLayout, to typed fields for ten child
 * views so callers skip repeated id lookups. The inflate methods build the tree from a layout
 * resource, attach it to a parent only when asked, and then pass it to bind. bind can also be
 * called directly on a tree inflated elsewhere. It looks up each child by id in a fixed order and
 * either builds the binding or throws at the first id it cannot find. All fields are final and set
 * once, so a binding points at the same views for its whole life.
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
import com.galvavik.android.views.ProgressTrackBar;
import com.galvavik.android.views.XShapeImageView;

import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class GalvavikFragmentPrideLixRecycleviewItemLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it already typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxFrescoImageView approachEnterRoomView;

  @NonNull
  public final LibxFrescoImageView bubbleView;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final LibxImageView playImageView;

  @NonNull
  public final ProgressTrackBar progressBar;

  @NonNull
  public final ConstraintLayout progressBarParent;

  @NonNull
  public final XShapeImageView rewardIcon;

  @NonNull
  public final LibxTextView rewardName;

  @NonNull
  public final LibxTextView rewardTagsView;

  /**
   * Private, so bind is the only way to get an instance, and its null checks guarantee every field
   * here is non-null.
   */
  private GalvavikFragmentPrideLixRecycleviewItemLayoutBinding(
      @NonNull ConstraintLayout rootView, @NonNull LibxFrescoImageView approachEnterRoomView,
      @NonNull LibxFrescoImageView bubbleView, @NonNull ConstraintLayout contentView,
      @NonNull ConstraintLayout parentView, @NonNull LibxImageView playImageView,
      @NonNull ProgressTrackBar progressBar, @NonNull ConstraintLayout progressBarParent,
      @NonNull XShapeImageView rewardIcon, @NonNull LibxTextView rewardName,
      @NonNull LibxTextView rewardTagsView) {
    this.rootView = rootView;
    this.approachEnterRoomView = approachEnterRoomView;
    this.bubbleView = bubbleView;
    this.contentView = contentView;
    this.parentView = parentView;
    this.playImageView = playImageView;
    this.progressBar = progressBar;
    this.progressBarParent = progressBarParent;
    this.rewardIcon = rewardIcon;
    this.rewardName = rewardName;
    this.rewardTagsView = rewardTagsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikFragmentPrideLixRecycleviewItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params generated from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikFragmentPrideLixRecycleviewItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because inflating with true would return the parent
    // instead of the item root. The parent, when given, is only used to create matching layout
    // params.
    View root = inflater.inflate(ResourceIds2.galvavik_fragment_lucky_moment_recycleview_item_layout, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikFragmentPrideLixRecycleviewItemLayoutBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a lookup fails it still holds the id that was missing.
    int id;
    // Any failed lookup breaks out of this labeled block past the return and reaches the throw
    // below. Only the path where all ten lookups succeed returns a binding.
    missingId: {
      id = ResourceIds.approach_enter_room_view;
      // The search runs in the views under rootView, and it returns null rather than throwing when
      // nothing matches.
      LibxFrescoImageView approachEnterRoomView = ViewBindings.findChildViewById(rootView, id);
      if (approachEnterRoomView == null) {
        break missingId;
      }

      id = ResourceIds.bubble_view;
      LibxFrescoImageView bubbleView = ViewBindings.findChildViewById(rootView, id);
      if (bubbleView == null) {
        break missingId;
      }

      id = ResourceIds.content_view;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = ResourceIds.parent_view;
      ConstraintLayout parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      id = ResourceIds.play_image_view;
      LibxImageView playImageView = ViewBindings.findChildViewById(rootView, id);
      if (playImageView == null) {
        break missingId;
      }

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

      id = ResourceIds.reward_icon;
      XShapeImageView rewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (rewardIcon == null) {
        break missingId;
      }

      id = ResourceIds.reward_name;
      LibxTextView rewardName = ViewBindings.findChildViewById(rootView, id);
      if (rewardName == null) {
        break missingId;
      }

      id = ResourceIds.reward_tags_view;
      LibxTextView rewardTagsView = ViewBindings.findChildViewById(rootView, id);
      if (rewardTagsView == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout. Any other root type
      // fails here with a ClassCastException.
      return new GalvavikFragmentPrideLixRecycleviewItemLayoutBinding((ConstraintLayout) rootView,
          approachEnterRoomView, bubbleView, contentView, parentView, playImageView, progressBar,
          progressBarParent, rewardIcon, rewardName, rewardTagsView);
    }
    // The numeric id is turned into its resource name for the message. For example, if bubble_view
    // is absent, id still holds that view's id, and the error names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
