/*
 * Holds typed references to the thirteen child views of the anchor-task item layout: a button,
 * arrow and title icons, a background image, several text views, a gradient title and a
 * RecyclerView. inflate produces the view tree from the layout resource and always ends in bind.
 * bind walks the thirteen ids in a fixed sequence and aborts at the first absent one. Callers keep
 * the returned binding and reach views through its public fields, using getRoot to obtain the
 * ConstraintLayout that an adapter or container displays.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.widget.ui.view.GradientTextView;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

/**
 * Instances come only from bind, which guarantees that all thirteen public fields are non-null.
 */
public final class GalvavikItemAnchorTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxTextView button;

  @NonNull
  public final ImageView ivArrowNext;

  @NonNull
  public final ImageView ivArrowPre;

  @NonNull
  public final LibxFrescoImageView ivBackground;

  @NonNull
  public final ImageView ivTitleReward;

  @NonNull
  public final ImageView ivTitleTarget;

  @NonNull
  public final LinearLayout llTvLeft;

  @NonNull
  public final LibxTextView tvCurrentProgress;

  @NonNull
  public final LibxTextView tvTimeLeft;

  @NonNull
  public final GradientTextView tvTitle;

  @NonNull
  public final LibxTextView tvTitleReward;

  @NonNull
  public final LibxTextView tvTitleTarget;

  /**
   * Declared as a RecyclerView, so anything stored under view_pager must be a RecyclerView or a
   * subclass, or binding fails with ClassCastException.
   */
  @NonNull
  public final RecyclerView viewPager;

  private GalvavikItemAnchorTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxTextView button, @NonNull ImageView ivArrowNext, @NonNull ImageView ivArrowPre,
      @NonNull LibxFrescoImageView ivBackground, @NonNull ImageView ivTitleReward,
      @NonNull ImageView ivTitleTarget, @NonNull LinearLayout llTvLeft,
      @NonNull LibxTextView tvCurrentProgress, @NonNull LibxTextView tvTimeLeft,
      @NonNull GradientTextView tvTitle, @NonNull LibxTextView tvTitleReward,
      @NonNull LibxTextView tvTitleTarget, @NonNull RecyclerView viewPager) {
    this.rootView = rootView;
    this.button = button;
    this.ivArrowNext = ivArrowNext;
    this.ivArrowPre = ivArrowPre;
    this.ivBackground = ivBackground;
    this.ivTitleReward = ivTitleReward;
    this.ivTitleTarget = ivTitleTarget;
    this.llTvLeft = llTvLeft;
    this.tvCurrentProgress = tvCurrentProgress;
    this.tvTimeLeft = tvTimeLeft;
    this.tvTitle = tvTitle;
    this.tvTitleReward = tvTitleReward;
    this.tvTitleTarget = tvTitleTarget;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemAnchorTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the three-argument form with a null parent and no attachment, so the caller adds the
    // returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemAnchorTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource id comes from the second resource-id class, while every child id in bind comes
    // from the first.
    View root = inflater.inflate(ResourceIds2.galvavik_item_anchor_task, parent, false);
    // addView is called on parent only in this branch, so passing true with a null parent throws
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemAnchorTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step overwrites id before its lookup. For example, if button is present but
    // iv_arrow_next is missing, the block is left with id set to iv_arrow_next, and view_pager is
    // never searched.
    missingId: {
      id = ResourceIds.button;
      LibxTextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ResourceIds.iv_arrow_next;
      ImageView ivArrowNext = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowNext == null) {
        break missingId;
      }

      id = ResourceIds.iv_arrow_pre;
      ImageView ivArrowPre = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowPre == null) {
        break missingId;
      }

      id = ResourceIds.iv_background;
      LibxFrescoImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = ResourceIds.iv_title_reward;
      ImageView ivTitleReward = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleReward == null) {
        break missingId;
      }

      id = ResourceIds.iv_title_target;
      ImageView ivTitleTarget = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleTarget == null) {
        break missingId;
      }

      id = ResourceIds.ll_tv_left;
      LinearLayout llTvLeft = ViewBindings.findChildViewById(rootView, id);
      if (llTvLeft == null) {
        break missingId;
      }

      id = ResourceIds.tv_current_progress;
      LibxTextView tvCurrentProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentProgress == null) {
        break missingId;
      }

      id = ResourceIds.tv_time_left;
      LibxTextView tvTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLeft == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      // The generic lookup returns whatever view has tv_title, and this assignment casts it to
      // GradientTextView, so a plain text view there throws ClassCastException.
      GradientTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ResourceIds.tv_title_reward;
      LibxTextView tvTitleReward = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleReward == null) {
        break missingId;
      }

      id = ResourceIds.tv_title_target;
      LibxTextView tvTitleTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTarget == null) {
        break missingId;
      }

      id = ResourceIds.view_pager;
      RecyclerView viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all thirteen lookups have found
      // their views.
      return new GalvavikItemAnchorTaskBinding((ConstraintLayout) rootView, button, ivArrowNext,
          ivArrowPre, ivBackground, ivTitleReward, ivTitleTarget, llTvLeft, tvCurrentProgress,
          tvTimeLeft, tvTitle, tvTitleReward, tvTitleTarget, viewPager);
    }
    // getResourceName needs an id the app's resources know. Since every id comes from the
    // generated table, the message carries the readable name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
