/*
 * Binds a ConstraintLayout-rooted layout holding two ImageViews, two LibxImageViews, a
 * LibxTabLayout, a LibxViewPager and three LibxTextViews. Both inflate overloads funnel into bind,
 * which looks up all nine children by id in a fixed order and returns an instance only once every
 * lookup succeeds. The first null lookup aborts the labeled block and is reported by its resource
 * name in a NullPointerException, so no partially bound instance is ever created. The fields are
 * final and assigned once by the private constructor.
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
import com.widget.viewpager.LibxViewPager;
import com.widget.viewpager.tablayout.LibxTabLayout;

import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikFragmentRoomInnerRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView lineTop;

  @NonNull
  public final ImageView lottieAnimationViewBg;

  @NonNull
  public final LibxImageView rankHelpIcon;

  @NonNull
  public final LibxImageView rankHiddenIcon;

  @NonNull
  public final LibxTabLayout rankTabLayout;

  @NonNull
  public final LibxViewPager rankViewPager;

  @NonNull
  public final LibxTextView tabDaily;

  @NonNull
  public final LibxTextView tabOverall;

  @NonNull
  public final LibxTextView tabWeekly;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private GalvavikFragmentRoomInnerRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView lineTop, @NonNull ImageView lottieAnimationViewBg,
      @NonNull LibxImageView rankHelpIcon, @NonNull LibxImageView rankHiddenIcon,
      @NonNull LibxTabLayout rankTabLayout, @NonNull LibxViewPager rankViewPager,
      @NonNull LibxTextView tabDaily, @NonNull LibxTextView tabOverall,
      @NonNull LibxTextView tabWeekly) {
    this.rootView = rootView;
    this.lineTop = lineTop;
    this.lottieAnimationViewBg = lottieAnimationViewBg;
    this.rankHelpIcon = rankHelpIcon;
    this.rankHiddenIcon = rankHiddenIcon;
    this.rankTabLayout = rankTabLayout;
    this.rankViewPager = rankViewPager;
    this.tabDaily = tabDaily;
    this.tabOverall = tabOverall;
    this.tabWeekly = tabWeekly;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikFragmentRoomInnerRankBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikFragmentRoomInnerRankBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards keeps the returned view the layout
    // root in both cases; attachToParent true requires a non-null parent.
    View root = inflater.inflate(ResourceIds2.galvavik_fragment_room_inner_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikFragmentRoomInnerRankBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Each step stores the id first and then looks it up, so on a break, id names exactly the
      // view that was missing.
      id = ResourceIds.line_top;
      ImageView lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = ResourceIds.lottie_animation_view_bg;
      // The declared type here must match the layout's view class; any mismatch fails with
      // ClassCastException at this assignment.
      ImageView lottieAnimationViewBg = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationViewBg == null) {
        break missingId;
      }

      id = ResourceIds.rank_help_icon;
      LibxImageView rankHelpIcon = ViewBindings.findChildViewById(rootView, id);
      if (rankHelpIcon == null) {
        break missingId;
      }

      id = ResourceIds.rank_hidden_icon;
      LibxImageView rankHiddenIcon = ViewBindings.findChildViewById(rootView, id);
      if (rankHiddenIcon == null) {
        break missingId;
      }

      id = ResourceIds.rank_tab_layout;
      LibxTabLayout rankTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (rankTabLayout == null) {
        break missingId;
      }

      id = ResourceIds.rank_view_pager;
      LibxViewPager rankViewPager = ViewBindings.findChildViewById(rootView, id);
      if (rankViewPager == null) {
        break missingId;
      }

      id = ResourceIds.tab_daily;
      LibxTextView tabDaily = ViewBindings.findChildViewById(rootView, id);
      if (tabDaily == null) {
        break missingId;
      }

      id = ResourceIds.tab_overall;
      LibxTextView tabOverall = ViewBindings.findChildViewById(rootView, id);
      if (tabOverall == null) {
        break missingId;
      }

      id = ResourceIds.tab_weekly;
      LibxTextView tabWeekly = ViewBindings.findChildViewById(rootView, id);
      if (tabWeekly == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the root cast assumes the layout's
      // top element is a ConstraintLayout.
      return new GalvavikFragmentRoomInnerRankBinding((ConstraintLayout) rootView, lineTop,
          lottieAnimationViewBg, rankHelpIcon, rankHiddenIcon, rankTabLayout, rankViewPager,
          tabDaily, tabOverall, tabWeekly);
    }
    // For example, if tab_overall is absent, the seven earlier lookups succeeded, id equals
    // ResourceIds.tab_overall, tab_weekly is never checked, and the message carries the full name
    // of tab_overall.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
