/*
 * Binds the rank parent screen's layout to typed fields: a tab layout, a view pager and three text
 * tabs whose ids name them daily, weekly and month. Either inflate overload ends in bind. bind
 * finds each child by id in a fixed order and throws a NullPointerException naming the first
 * absent id. Fields are final and assigned once, so the binding stays tied to one inflated tree.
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
import com.widget.viewpager.LibxViewPager;
import com.widget.viewpager.tablayout.LibxTabLayout;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikFragmentRankParentBinding implements ViewBinding {
  /**
   * The inflated layout root, handed back by getRoot. bind fills it by casting the incoming view
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxTabLayout dayAndWeekRankTabLayout;

  @NonNull
  public final LibxViewPager dayAndWeekRankViewPager;

  @NonNull
  public final LibxTextView tabDaily;

  @NonNull
  public final LibxTextView tabMonth;

  @NonNull
  public final LibxTextView tabWeekly;

  private GalvavikFragmentRankParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxTabLayout dayAndWeekRankTabLayout, @NonNull LibxViewPager dayAndWeekRankViewPager,
      @NonNull LibxTextView tabDaily, @NonNull LibxTextView tabMonth,
      @NonNull LibxTextView tabWeekly) {
    this.rootView = rootView;
    this.dayAndWeekRankTabLayout = dayAndWeekRankTabLayout;
    this.dayAndWeekRankViewPager = dayAndWeekRankViewPager;
    this.tabDaily = tabDaily;
    this.tabMonth = tabMonth;
    this.tabWeekly = tabWeekly;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent, so no container supplies layout params and nothing is attached.
   */
  @NonNull
  public static GalvavikFragmentRankParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes attachToRoot false to the inflater and attaches manually, so layout params come from
   * the parent whether or not the root is attached. Passing attachToParent true requires a
   * non-null parent, or addView throws.
   */
  @NonNull
  public static GalvavikFragmentRankParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.galvavik_fragment_rank_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikFragmentRankParentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id left at the missing view's resource id, which gives a
    // single place that builds the error.
    missingId: {
      id = ResourceIds.day_and_week_rank_tab_layout;
      LibxTabLayout dayAndWeekRankTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (dayAndWeekRankTabLayout == null) {
        break missingId;
      }

      id = ResourceIds.day_and_week_rank_view_pager;
      LibxViewPager dayAndWeekRankViewPager = ViewBindings.findChildViewById(rootView, id);
      if (dayAndWeekRankViewPager == null) {
        break missingId;
      }

      id = ResourceIds.tab_daily;
      LibxTextView tabDaily = ViewBindings.findChildViewById(rootView, id);
      if (tabDaily == null) {
        break missingId;
      }

      id = ResourceIds.tab_month;
      LibxTextView tabMonth = ViewBindings.findChildViewById(rootView, id);
      if (tabMonth == null) {
        break missingId;
      }

      id = ResourceIds.tab_weekly;
      LibxTextView tabWeekly = ViewBindings.findChildViewById(rootView, id);
      if (tabWeekly == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new GalvavikFragmentRankParentBinding((ConstraintLayout) rootView,
          dayAndWeekRankTabLayout, dayAndWeekRankViewPager, tabDaily, tabMonth, tabWeekly);
    }
    // Resolves the id to its resource name, so the message names the missing view instead of
    // giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
