/*
 * Wraps one inflated layout tree whose root is a ConstraintLayout and exposes 24 of its
 * descendants as typed, final fields. Both inflate overloads delegate to bind. bind looks up each
 * child by id in field order and either returns a complete instance or throws, naming the first id
 * it could not resolve. Every lookup here is required, so a constructed instance has no null
 * fields. The binding only holds references: it sets no listeners, adapters or text, and leaves
 * all of that to callers.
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
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.XLibxTextView;
import com.galvavik.android.views.XShapeImageView;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.design.core.featuring.LibxView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

/**
 * Each instance belongs to one root. Calling bind again on the same root does fresh lookups and
 * returns a separate instance that points at the same child views.
 */
public final class GalvavikFamilyDetailHeaderViewBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; bind stores here the very view it searched, after
   * casting it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final XImageView ivCopy;

  @NonNull
  public final XShapeImageView ivCover;

  @NonNull
  public final LibxFrescoImageView ivFamily;

  @NonNull
  public final LibxFrescoImageView ivFamilyLevel;

  /**
   * The child with this id is taken as a LinearLayout, so a view of another class under that id
   * makes bind fail with ClassCastException.
   */
  @NonNull
  public final LinearLayout llMembers;

  @NonNull
  public final LibxView progressBackground;

  @NonNull
  public final LibxView progressFront;

  /**
   * Only the reference is stored; this class attaches no adapter and no layout manager.
   */
  @NonNull
  public final RecyclerView rvRoomMembers;

  @NonNull
  public final LibxTextView tvFamilyId;

  @NonNull
  public final LibxTextView tvFamilyLevel;

  @NonNull
  public final LibxTextView tvFamilyLevelValue;

  @NonNull
  public final LibxTextView tvIntro;

  @NonNull
  public final XLibxTextView tvName;

  @NonNull
  public final LibxTextView tvRankDaily;

  @NonNull
  public final LibxTextView tvRankDailyTips;

  @NonNull
  public final LibxTextView tvRankWeekly;

  @NonNull
  public final LibxTextView tvRankWeeklyTips;

  @NonNull
  public final LibxTextView tvTitleHonor;

  @NonNull
  public final LibxTextView tvTitleRoomMembers;

  /**
   * These four fields are typed as plain View, so any View subclass in the layout satisfies the
   * lookup, and callers get only the View API.
   */
  @NonNull
  public final View viewBackground;

  @NonNull
  public final View viewBackgroundRankDaily;

  @NonNull
  public final View viewBackgroundRankWeekly;

  @NonNull
  public final View viewBackgroundTask;

  /**
   * Reached only through bind, which calls it once all 24 lookups are non-null; the arguments
   * follow the order in which the fields are declared.
   */
  private GalvavikFamilyDetailHeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull XImageView ivCopy, @NonNull XShapeImageView ivCover,
      @NonNull LibxFrescoImageView ivFamily, @NonNull LibxFrescoImageView ivFamilyLevel,
      @NonNull LinearLayout llMembers, @NonNull LibxView progressBackground,
      @NonNull LibxView progressFront, @NonNull RecyclerView rvRoomMembers,
      @NonNull LibxTextView tvFamilyId, @NonNull LibxTextView tvFamilyLevel,
      @NonNull LibxTextView tvFamilyLevelValue, @NonNull LibxTextView tvIntro,
      @NonNull XLibxTextView tvName, @NonNull LibxTextView tvRankDaily,
      @NonNull LibxTextView tvRankDailyTips, @NonNull LibxTextView tvRankWeekly,
      @NonNull LibxTextView tvRankWeeklyTips, @NonNull LibxTextView tvTitleHonor,
      @NonNull LibxTextView tvTitleRoomMembers, @NonNull View viewBackground,
      @NonNull View viewBackgroundRankDaily, @NonNull View viewBackgroundRankWeekly,
      @NonNull View viewBackgroundTask) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivCopy = ivCopy;
    this.ivCover = ivCover;
    this.ivFamily = ivFamily;
    this.ivFamilyLevel = ivFamilyLevel;
    this.llMembers = llMembers;
    this.progressBackground = progressBackground;
    this.progressFront = progressFront;
    this.rvRoomMembers = rvRoomMembers;
    this.tvFamilyId = tvFamilyId;
    this.tvFamilyLevel = tvFamilyLevel;
    this.tvFamilyLevelValue = tvFamilyLevelValue;
    this.tvIntro = tvIntro;
    this.tvName = tvName;
    this.tvRankDaily = tvRankDaily;
    this.tvRankDailyTips = tvRankDailyTips;
    this.tvRankWeekly = tvRankWeekly;
    this.tvRankWeeklyTips = tvRankWeeklyTips;
    this.tvTitleHonor = tvTitleHonor;
    this.tvTitleRoomMembers = tvTitleRoomMembers;
    this.viewBackground = viewBackground;
    this.viewBackgroundRankDaily = viewBackgroundRankDaily;
    this.viewBackgroundRankWeekly = viewBackgroundRankWeekly;
    this.viewBackgroundTask = viewBackgroundTask;
  }

  /**
   * Returns the root handed to bind, which is the same object the inflate overloads created.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the new tree is not attached and its root layout_
   * attributes are not applied against any parent.
   */
  @NonNull
  public static GalvavikFamilyDetailHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static GalvavikFamilyDetailHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so the inflater may use parent to create layout params but does
    // not attach. Attaching is done separately below, which means the same root reaches bind
    // either way.
    View root = inflater.inflate(ResourceIds2.galvavik_family_detail_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root that was already added stays in parent, because the add has already
    // happened.
    return bind(root);
  }

  @NonNull
  public static GalvavikFamilyDetailHeaderViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labelled block ends only through the return at its end or through a break. The code
    // after it therefore runs only after a failed lookup, with id still set to that lookup's id.
    missingId: {
      id = ResourceIds.iv_arrow;
      // The generic result is cast to the declared type at this assignment. A view of an unrelated
      // class under this id throws ClassCastException instead of breaking out of the block.
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = ResourceIds.iv_copy;
      XImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = ResourceIds.iv_cover;
      XShapeImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = ResourceIds.iv_family;
      LibxFrescoImageView ivFamily = ViewBindings.findChildViewById(rootView, id);
      if (ivFamily == null) {
        break missingId;
      }

      id = ResourceIds.iv_family_level;
      LibxFrescoImageView ivFamilyLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyLevel == null) {
        break missingId;
      }

      id = ResourceIds.ll_members;
      LinearLayout llMembers = ViewBindings.findChildViewById(rootView, id);
      if (llMembers == null) {
        break missingId;
      }

      id = ResourceIds.progress_background;
      LibxView progressBackground = ViewBindings.findChildViewById(rootView, id);
      if (progressBackground == null) {
        break missingId;
      }

      id = ResourceIds.progress_front;
      LibxView progressFront = ViewBindings.findChildViewById(rootView, id);
      if (progressFront == null) {
        break missingId;
      }

      id = ResourceIds.rv_room_members;
      RecyclerView rvRoomMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvRoomMembers == null) {
        break missingId;
      }

      // For example, if every view up to rvRoomMembers resolves but this one does not, the checks
      // stop here, the exception names tv_family_id, and later ids are never looked up.
      id = ResourceIds.tv_family_id;
      LibxTextView tvFamilyId = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyId == null) {
        break missingId;
      }

      id = ResourceIds.tv_family_level;
      LibxTextView tvFamilyLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyLevel == null) {
        break missingId;
      }

      id = ResourceIds.tv_family_level_value;
      LibxTextView tvFamilyLevelValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyLevelValue == null) {
        break missingId;
      }

      id = ResourceIds.tv_intro;
      LibxTextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = ResourceIds.tv_name;
      XLibxTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = ResourceIds.tv_rank_daily;
      LibxTextView tvRankDaily = ViewBindings.findChildViewById(rootView, id);
      if (tvRankDaily == null) {
        break missingId;
      }

      id = ResourceIds.tv_rank_daily_tips;
      LibxTextView tvRankDailyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRankDailyTips == null) {
        break missingId;
      }

      id = ResourceIds.tv_rank_weekly;
      LibxTextView tvRankWeekly = ViewBindings.findChildViewById(rootView, id);
      if (tvRankWeekly == null) {
        break missingId;
      }

      id = ResourceIds.tv_rank_weekly_tips;
      LibxTextView tvRankWeeklyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRankWeeklyTips == null) {
        break missingId;
      }

      id = ResourceIds.tv_title_honor;
      LibxTextView tvTitleHonor = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHonor == null) {
        break missingId;
      }

      id = ResourceIds.tv_title_room_members;
      LibxTextView tvTitleRoomMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRoomMembers == null) {
        break missingId;
      }

      id = ResourceIds.view_background;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      id = ResourceIds.view_background_rank_daily;
      View viewBackgroundRankDaily = ViewBindings.findChildViewById(rootView, id);
      if (viewBackgroundRankDaily == null) {
        break missingId;
      }

      id = ResourceIds.view_background_rank_weekly;
      View viewBackgroundRankWeekly = ViewBindings.findChildViewById(rootView, id);
      if (viewBackgroundRankWeekly == null) {
        break missingId;
      }

      // This is the last required lookup; reaching the return below means all 24 references are
      // non-null.
      id = ResourceIds.view_background_task;
      View viewBackgroundTask = ViewBindings.findChildViewById(rootView, id);
      if (viewBackgroundTask == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, and that is checked only
      // after every child has been found.
      return new GalvavikFamilyDetailHeaderViewBinding((ConstraintLayout) rootView, ivArrow, ivCopy,
          ivCover, ivFamily, ivFamilyLevel, llMembers, progressBackground, progressFront,
          rvRoomMembers, tvFamilyId, tvFamilyLevel, tvFamilyLevelValue, tvIntro, tvName,
          tvRankDaily, tvRankDailyTips, tvRankWeekly, tvRankWeeklyTips, tvTitleHonor,
          tvTitleRoomMembers, viewBackground, viewBackgroundRankDaily, viewBackgroundRankWeekly,
          viewBackgroundTask);
    }
    // The resource name has the package:type/entry form, so the message names the missing view by
    // its layout id rather than by its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning a binding with a null field, makes callers see the
    // failure when bind runs instead of at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
