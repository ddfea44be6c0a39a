/*
 * Gives typed access to the toolbar, an ImageView, two icons, a tab layout and a ViewPager2 of the
 * galvavikActivityRank layout, plus its constraint-layout root. inflate builds the tree and passes
 * the root to bind. bind resolves the six ids in declaration order, throws for the first one
 * absent, and otherwise stores the views through the private constructor. Nothing here connects
 * rankTabLayout to rankViewPager; that is left to the code holding the binding.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;

import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.toolbar.LibxToolbar;

/**
 * Typed references to the views of the galvavikActivityRank layout. lottieAnimationViewBg is typed
 * as a plain ImageView, so the layout may use any ImageView subclass for it.
 */
public final class GalvavikActivityRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxToolbar idFixedToolbar;

  @NonNull
  public final ImageView lottieAnimationViewBg;

  /**
   * rankHelpIcon and rankHiddenIcon are both LibxImageView, so they differ only by id; swapping
   * the two ids in the layout would still bind without error.
   */
  @NonNull
  public final LibxImageView rankHelpIcon;

  @NonNull
  public final LibxImageView rankHiddenIcon;

  @NonNull
  public final TabLayout rankTabLayout;

  /**
   * This is the androidx ViewPager2, not the older ViewPager; any class under this id that is not
   * a ViewPager2 makes bind throw ClassCastException.
   */
  @NonNull
  public final ViewPager2 rankViewPager;

  private GalvavikActivityRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxToolbar idFixedToolbar, @NonNull ImageView lottieAnimationViewBg,
      @NonNull LibxImageView rankHelpIcon, @NonNull LibxImageView rankHiddenIcon,
      @NonNull TabLayout rankTabLayout, @NonNull ViewPager2 rankViewPager) {
    this.rootView = rootView;
    this.idFixedToolbar = idFixedToolbar;
    this.lottieAnimationViewBg = lottieAnimationViewBg;
    this.rankHelpIcon = rankHelpIcon;
    this.rankHiddenIcon = rankHiddenIcon;
    this.rankTabLayout = rankTabLayout;
    this.rankViewPager = rankViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikActivityRankBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // If the toolbar and lottieAnimationViewBg are found but rankHelpIcon is not, id is
    // ResourceIds.rankHelpIcon at the break, and the three later lookups never run.
    missingId: {
      id = ResourceIds.idFixedToolbar;
      LibxToolbar idFixedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (idFixedToolbar == null) {
        break missingId;
      }

      id = ResourceIds.lottieAnimationViewBg;
      ImageView lottieAnimationViewBg = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationViewBg == null) {
        break missingId;
      }

      id = ResourceIds.rankHelpIcon;
      LibxImageView rankHelpIcon = ViewBindings.findChildViewById(rootView, id);
      if (rankHelpIcon == null) {
        break missingId;
      }

      id = ResourceIds.rankHiddenIcon;
      LibxImageView rankHiddenIcon = ViewBindings.findChildViewById(rootView, id);
      if (rankHiddenIcon == null) {
        break missingId;
      }

      id = ResourceIds.rankTabLayout;
      TabLayout rankTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (rankTabLayout == null) {
        break missingId;
      }

      id = ResourceIds.rankViewPager;
      ViewPager2 rankViewPager = ViewBindings.findChildViewById(rootView, id);
      if (rankViewPager == null) {
        break missingId;
      }

      // The root cast runs last, so a wrong root type is reported only after all six children were
      // found.
      return new GalvavikActivityRankBinding((ConstraintLayout) rootView, idFixedToolbar,
          lottieAnimationViewBg, rankHelpIcon, rankHiddenIcon, rankTabLayout, rankViewPager);
    }
    // The id left by the break becomes a resource name for the message; the thrown type is
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GalvavikActivityRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikActivityRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the result is the layout root, which bind needs; parent only
    // lends layout params.
    View root = inflater.inflate(ResourceIds2.galvavikActivityRank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
