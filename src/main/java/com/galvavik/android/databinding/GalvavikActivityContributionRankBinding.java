/*
 * Binds a layout that holds a toolbar, a background image, two icons, a tab layout, a view pager
 * and three text tabs to typed fields. inflate inflates the layout without attaching it, adds it
 * to a parent on request and passes the root to bind. bind resolves nine children in a fixed order
 * and stops at the first one not found, reporting it by resource name. Otherwise it passes all
 * nine to the private constructor, so no public field is ever null.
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
import libx.android.design.toolbar.LibxToolbar;

public final class GalvavikActivityContributionRankBinding implements ViewBinding {
  /**
   * Holds the exact view passed to bind, cast to ConstraintLayout; it is reachable only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxToolbar idFixedToolbar;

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

  /**
   * tabDaily, tabOverall and tabWeekly are separate views, each looked up by its own id; nothing
   * in this class links them to rankTabLayout or rankViewPager.
   */
  @NonNull
  public final LibxTextView tabDaily;

  @NonNull
  public final LibxTextView tabOverall;

  @NonNull
  public final LibxTextView tabWeekly;

  /**
   * Only bind calls this, and only after all nine lookups have returned non-null. The arguments
   * follow the order in which the fields are declared.
   */
  private GalvavikActivityContributionRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxToolbar idFixedToolbar, @NonNull ImageView lottieAnimationViewBg,
      @NonNull LibxImageView rankHelpIcon, @NonNull LibxImageView rankHiddenIcon,
      @NonNull LibxTabLayout rankTabLayout, @NonNull LibxViewPager rankViewPager,
      @NonNull LibxTextView tabDaily, @NonNull LibxTextView tabOverall,
      @NonNull LibxTextView tabWeekly) {
    this.rootView = rootView;
    this.idFixedToolbar = idFixedToolbar;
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
  public static GalvavikActivityContributionRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikActivityContributionRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value as the new root rather than the
    // parent, while still letting the parent supply layout params.
    View root = inflater.inflate(ResourceIds2.galvavik_activity_contribution_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikActivityContributionRankBinding bind(@NonNull View rootView) {
    // Every required child view must exist; the first missing one is reported by its resource name.
    int id;
    // Each lookup stores its id before searching, so breaking out leaves id naming exactly the
    // child that failed.
    missingId: {
      id = ResourceIds.id_fixed_toolbar;
      LibxToolbar idFixedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (idFixedToolbar == null) {
        break missingId;
      }

      id = ResourceIds.lottie_animation_view_bg;
      // findChildViewById returns null when no child has this id. A view that has the id but is of
      // another type does not take the null path; it fails the assignment with ClassCastException.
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

      // The three tabs are checked in the order daily, overall, weekly. If both tab_overall and
      // tab_weekly are missing, only tab_overall is reported, because the block is left at the
      // first failure.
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

      // The root itself must be a ConstraintLayout. bind accepts any View, so a root of another
      // type fails here with ClassCastException, even after every child was found.
      return new GalvavikActivityContributionRankBinding((ConstraintLayout) rootView, idFixedToolbar,
          lottieAnimationViewBg, rankHelpIcon, rankHiddenIcon, rankTabLayout, rankViewPager,
          tabDaily, tabOverall, tabWeekly);
    }
    // Example: if only rank_view_pager is absent, the six checks before it pass and id holds
    // ResourceIds.rank_view_pager. The exception then names that resource instead of returning a
    // partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
