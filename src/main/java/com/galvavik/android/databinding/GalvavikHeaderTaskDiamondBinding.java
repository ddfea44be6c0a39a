/*
 * Binds the task-diamond header layout. inflate builds the tree from
 * LayoutIds.galvavik_header_task_diamond, and bind resolves twelve required children by id in
 * declaration order before the private constructor stores them in public final fields. Callers
 * either inflate a new tree or call bind on a view tree they already have; both paths end in the
 * same lookups and the same exception when a view is absent. No state beyond the view references
 * is kept.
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

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikHeaderTaskDiamondBinding implements ViewBinding {
  /**
   * Root view cast from the argument of bind; exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clJoin;

  @NonNull
  public final ImageView ivAgencyJoinBanner;

  @NonNull
  public final ImageView ivFilterTypeArrow;

  @NonNull
  public final ImageView ivHelpWeeklyReceiveGifts;

  @NonNull
  public final LinearLayout llFilter;

  /**
   * The binding sets no adapter or layout manager on this RecyclerView; that is left to the
   * caller.
   */
  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final LibxTextView tvContentAgencyJoin;

  @NonNull
  public final LibxTextView tvFilter;

  @NonNull
  public final LibxTextView tvJoin;

  @NonNull
  public final LibxTextView tvTitleAgencyJoin;

  @NonNull
  public final LibxTextView tvTitleDailyTask;

  @NonNull
  public final LibxTextView tvWeeklyReceiveGifts;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field can end up null.
   */
  private GalvavikHeaderTaskDiamondBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clJoin, @NonNull ImageView ivAgencyJoinBanner,
      @NonNull ImageView ivFilterTypeArrow, @NonNull ImageView ivHelpWeeklyReceiveGifts,
      @NonNull LinearLayout llFilter, @NonNull RecyclerView mRecyclerView,
      @NonNull LibxTextView tvContentAgencyJoin, @NonNull LibxTextView tvFilter,
      @NonNull LibxTextView tvJoin, @NonNull LibxTextView tvTitleAgencyJoin,
      @NonNull LibxTextView tvTitleDailyTask, @NonNull LibxTextView tvWeeklyReceiveGifts) {
    this.rootView = rootView;
    this.clJoin = clJoin;
    this.ivAgencyJoinBanner = ivAgencyJoinBanner;
    this.ivFilterTypeArrow = ivFilterTypeArrow;
    this.ivHelpWeeklyReceiveGifts = ivHelpWeeklyReceiveGifts;
    this.llFilter = llFilter;
    this.mRecyclerView = mRecyclerView;
    this.tvContentAgencyJoin = tvContentAgencyJoin;
    this.tvFilter = tvFilter;
    this.tvJoin = tvJoin;
    this.tvTitleAgencyJoin = tvTitleAgencyJoin;
    this.tvTitleDailyTask = tvTitleDailyTask;
    this.tvWeeklyReceiveGifts = tvWeeklyReceiveGifts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attaching, so the returned root has no parent
   * layout params and must be added by the caller.
   */
  @NonNull
  public static GalvavikHeaderTaskDiamondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikHeaderTaskDiamondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so bind receives the layout's own root rather
    // than the parent, which inflate would return when attaching; the addView below then does the
    // attaching if requested.
    View root = inflater.inflate(LayoutIds.galvavik_header_task_diamond, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikHeaderTaskDiamondBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block serves as a single exit for failure: id is updated before every lookup, so
    // after a break it names exactly the view that was missing.
    missingId: {
      id = ResourceIds.cl_join;
      ConstraintLayout clJoin = ViewBindings.findChildViewById(rootView, id);
      if (clJoin == null) {
        break missingId;
      }

      id = ResourceIds.iv_agency_join_banner;
      ImageView ivAgencyJoinBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivAgencyJoinBanner == null) {
        break missingId;
      }

      id = ResourceIds.iv_filter_type_arrow;
      ImageView ivFilterTypeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterTypeArrow == null) {
        break missingId;
      }

      id = ResourceIds.iv_help_weekly_receive_gifts;
      ImageView ivHelpWeeklyReceiveGifts = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpWeeklyReceiveGifts == null) {
        break missingId;
      }

      id = ResourceIds.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = ResourceIds.m_recycler_view;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = ResourceIds.tv_content_agency_join;
      LibxTextView tvContentAgencyJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvContentAgencyJoin == null) {
        break missingId;
      }

      id = ResourceIds.tv_filter;
      LibxTextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = ResourceIds.tv_join;
      LibxTextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = ResourceIds.tv_title_agency_join;
      LibxTextView tvTitleAgencyJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAgencyJoin == null) {
        break missingId;
      }

      id = ResourceIds.tv_title_daily_task;
      LibxTextView tvTitleDailyTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDailyTask == null) {
        break missingId;
      }

      id = ResourceIds.tv_weekly_receive_gifts;
      LibxTextView tvWeeklyReceiveGifts = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyReceiveGifts == null) {
        break missingId;
      }

      // The layout's root element must be a ConstraintLayout, or this cast throws a
      // ClassCastException.
      return new GalvavikHeaderTaskDiamondBinding((ConstraintLayout) rootView, clJoin,
          ivAgencyJoinBanner, ivFilterTypeArrow, ivHelpWeeklyReceiveGifts, llFilter, mRecyclerView,
          tvContentAgencyJoin, tvFilter, tvJoin, tvTitleAgencyJoin, tvTitleDailyTask,
          tvWeeklyReceiveGifts);
    }
    // Resolves the id to its full resource name so the exception text identifies the missing view;
    // if tv_filter were absent, the message would end with id/tv_filter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
