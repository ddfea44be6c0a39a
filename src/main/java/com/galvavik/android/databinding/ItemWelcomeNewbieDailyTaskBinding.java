/*
 * Binds the welcome daily-task item layout to thirteen typed child views under a ConstraintLayout
 * root. inflate creates the tree and passes it to bind. bind looks up each child by ID in a fixed
 * order and stops at the first one it cannot find, throwing an exception that names that ID. Only
 * when all thirteen lookups succeed does it call the private constructor. Every public field is
 * therefore set and non-null for the life of the binding. The fields themselves never change,
 * though the views they point to can be updated freely.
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
import com.galvavik.android.views.XLibxTextView;
import com.widget.ui.view.GradientTextView;

import libx.android.design.core.featuring.LibxConstraintLayout;
import libx.android.design.core.featuring.LibxTextView;
import libx.android.design.core.featuring.LibxView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class ItemWelcomeNewbieDailyTaskBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, narrowed to ConstraintLayout and exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the child found under its matching ID in bind. The fields are final
   * and assigned once in the constructor.
   */
  @NonNull
  public final ConstraintLayout clTaskNewbieProgress;

  @NonNull
  public final LibxFrescoImageView ivBg;

  @NonNull
  public final ImageView ivDiamondCurrentTaskNewbie;

  @NonNull
  public final ImageView ivDiamondTargetTaskNewbie;

  @NonNull
  public final LibxConstraintLayout progressLayout;

  @NonNull
  public final LibxView progressTaskNewbie;

  @NonNull
  public final LibxTextView tvDesc;

  @NonNull
  public final GradientTextView tvTitle;

  @NonNull
  public final LibxTextView tvTitleProgressCurrentTaskNewbie;

  @NonNull
  public final LibxTextView tvTitleProgressTargetTaskNewbie;

  @NonNull
  public final LibxTextView tvValueProgressCurrentTaskNewbie;

  @NonNull
  public final LibxTextView tvValueProgressTargetTaskNewbie;

  @NonNull
  public final XLibxTextView tvView;

  /**
   * Takes the root plus the thirteen children in the same order bind looks them up. It is private
   * so that every argument has passed its null check first.
   */
  private ItemWelcomeNewbieDailyTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTaskNewbieProgress, @NonNull LibxFrescoImageView ivBg,
      @NonNull ImageView ivDiamondCurrentTaskNewbie, @NonNull ImageView ivDiamondTargetTaskNewbie,
      @NonNull LibxConstraintLayout progressLayout, @NonNull LibxView progressTaskNewbie,
      @NonNull LibxTextView tvDesc, @NonNull GradientTextView tvTitle,
      @NonNull LibxTextView tvTitleProgressCurrentTaskNewbie,
      @NonNull LibxTextView tvTitleProgressTargetTaskNewbie,
      @NonNull LibxTextView tvValueProgressCurrentTaskNewbie,
      @NonNull LibxTextView tvValueProgressTargetTaskNewbie, @NonNull XLibxTextView tvView) {
    this.rootView = rootView;
    this.clTaskNewbieProgress = clTaskNewbieProgress;
    this.ivBg = ivBg;
    this.ivDiamondCurrentTaskNewbie = ivDiamondCurrentTaskNewbie;
    this.ivDiamondTargetTaskNewbie = ivDiamondTargetTaskNewbie;
    this.progressLayout = progressLayout;
    this.progressTaskNewbie = progressTaskNewbie;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.tvTitleProgressCurrentTaskNewbie = tvTitleProgressCurrentTaskNewbie;
    this.tvTitleProgressTargetTaskNewbie = tvTitleProgressTargetTaskNewbie;
    this.tvValueProgressCurrentTaskNewbie = tvValueProgressCurrentTaskNewbie;
    this.tvValueProgressTargetTaskNewbie = tvValueProgressTargetTaskNewbie;
    this.tvView = tvView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelcomeNewbieDailyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelcomeNewbieDailyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params because attachToRoot is false. Attaching is done
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(ResourceIds2.item_welcome_newbie_daily_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelcomeNewbieDailyTaskBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the ID reported in the exception.
    int id;
    // Thirteen lookups run in field order, and the first miss wins. For example, if both iv_bg
    // (second) and tv_view (last) are absent, id still holds ResourceIds.iv_bg when the break
    // fires, so iv_bg is the one reported.
    missingId: {
      id = ResourceIds.cl_task_newbie_progress;
      // The generic lookup's result is cast to the declared type at this assignment. A child whose
      // ID matches but whose class differs therefore throws ClassCastException here instead of
      // taking the break path.
      ConstraintLayout clTaskNewbieProgress = ViewBindings.findChildViewById(rootView, id);
      if (clTaskNewbieProgress == null) {
        break missingId;
      }

      id = ResourceIds.iv_bg;
      LibxFrescoImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = ResourceIds.iv_diamond_current_task_newbie;
      ImageView ivDiamondCurrentTaskNewbie = ViewBindings.findChildViewById(rootView, id);
      if (ivDiamondCurrentTaskNewbie == null) {
        break missingId;
      }

      id = ResourceIds.iv_diamond_target_task_newbie;
      ImageView ivDiamondTargetTaskNewbie = ViewBindings.findChildViewById(rootView, id);
      if (ivDiamondTargetTaskNewbie == null) {
        break missingId;
      }

      // progressLayout must be a LibxConstraintLayout, while clTaskNewbieProgress needs only a
      // ConstraintLayout, so the two IDs carry different type demands.
      id = ResourceIds.progress_layout;
      LibxConstraintLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = ResourceIds.progress_task_newbie;
      LibxView progressTaskNewbie = ViewBindings.findChildViewById(rootView, id);
      if (progressTaskNewbie == null) {
        break missingId;
      }

      id = ResourceIds.tv_desc;
      LibxTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // tvTitle requires a GradientTextView. tv_desc and the four progress labels require
      // LibxTextView, and tv_view requires an XLibxTextView.
      id = ResourceIds.tv_title;
      GradientTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ResourceIds.tv_title_progress_current_task_newbie;
      LibxTextView tvTitleProgressCurrentTaskNewbie = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleProgressCurrentTaskNewbie == null) {
        break missingId;
      }

      id = ResourceIds.tv_title_progress_target_task_newbie;
      LibxTextView tvTitleProgressTargetTaskNewbie = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleProgressTargetTaskNewbie == null) {
        break missingId;
      }

      id = ResourceIds.tv_value_progress_current_task_newbie;
      LibxTextView tvValueProgressCurrentTaskNewbie = ViewBindings.findChildViewById(rootView, id);
      if (tvValueProgressCurrentTaskNewbie == null) {
        break missingId;
      }

      id = ResourceIds.tv_value_progress_target_task_newbie;
      LibxTextView tvValueProgressTargetTaskNewbie = ViewBindings.findChildViewById(rootView, id);
      if (tvValueProgressTargetTaskNewbie == null) {
        break missingId;
      }

      id = ResourceIds.tv_view;
      XLibxTextView tvView = ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. Swapping two of the same type,
      // such as the four LibxTextView progress labels, would still compile but would point fields
      // at the wrong views.
      return new ItemWelcomeNewbieDailyTaskBinding((ConstraintLayout) rootView,
          clTaskNewbieProgress, ivBg, ivDiamondCurrentTaskNewbie, ivDiamondTargetTaskNewbie,
          progressLayout, progressTaskNewbie, tvDesc, tvTitle, tvTitleProgressCurrentTaskNewbie,
          tvTitleProgressTargetTaskNewbie, tvValueProgressCurrentTaskNewbie,
          tvValueProgressTargetTaskNewbie, tvView);
    }
    // Reached only through a break, so id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
