/*
 * Binds the level center layout's toolbar, tab layout, view pager, two tab labels, help icon and
 * image views to typed fields. inflate inflates the layout and passes its root to bind. bind finds
 * each of the nine views under that root in field order and throws, naming the first id it cannot
 * find, before any instance is built. This class does not connect the tab layout to the pager; it
 * only exposes both.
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

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.widget.viewpager.tablayout.LibxTabLayout;

import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.core.featuring.LibxTextView;
import libx.android.design.toolbar.LibxToolbar;
import libx.android.image.fresco.widget.LibxFrescoImageView;

/**
 * Holds typed references to the views of galvavik_activity_level_center. Both the root and
 * topBgIconView are ConstraintLayout. The root is the view passed to bind, while topBgIconView is
 * looked up under it.
 */
public final class GalvavikActivityLevelCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxFrescoImageView bottomIconView;

  @NonNull
  public final LibxToolbar idFixedToolbar;

  @NonNull
  public final LibxTabLayout idTabLayout;

  @NonNull
  public final RtlViewPager idViewPager;

  @NonNull
  public final LibxImageView ivHelp;

  @NonNull
  public final LibxTextView tabCharm;

  @NonNull
  public final LibxTextView tabWealth;

  /**
   * topBgIcon is looked up from rootView, not from topBgIconView, so it is found wherever it sits
   * below the root.
   */
  @NonNull
  public final LibxFrescoImageView topBgIcon;

  @NonNull
  public final ConstraintLayout topBgIconView;

  /**
   * The constructor is private, so every instance has passed all nine lookups in bind. Arguments
   * follow field order, and tabCharm and tabWealth share a type, so a swap would still compile.
   */
  private GalvavikActivityLevelCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxFrescoImageView bottomIconView, @NonNull LibxToolbar idFixedToolbar,
      @NonNull LibxTabLayout idTabLayout, @NonNull RtlViewPager idViewPager,
      @NonNull LibxImageView ivHelp, @NonNull LibxTextView tabCharm, @NonNull LibxTextView tabWealth,
      @NonNull LibxFrescoImageView topBgIcon, @NonNull ConstraintLayout topBgIconView) {
    this.rootView = rootView;
    this.bottomIconView = bottomIconView;
    this.idFixedToolbar = idFixedToolbar;
    this.idTabLayout = idTabLayout;
    this.idViewPager = idViewPager;
    this.ivHelp = ivHelp;
    this.tabCharm = tabCharm;
    this.tabWealth = tabWealth;
    this.topBgIcon = topBgIcon;
    this.topBgIconView = topBgIconView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikActivityLevelCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout_* attributes on the root element do not become layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikActivityLevelCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the new root is returned rather than the parent; parent still shapes the
    // root's layout params. When attachToParent is true, parent must be non-null for the addView
    // below.
    View root = inflater.inflate(ResourceIds2.galvavik_activity_level_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikActivityLevelCenterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is assigned before each lookup, so a break leaves it holding the id that failed. For
    // example, if tab_wealth is absent, the six views before it are found, id stays at
    // ResourceIds.tab_wealth, and only that name is reported; the last two views are never looked
    // up.
    missingId: {
      id = ResourceIds.bottom_icon_view;
      LibxFrescoImageView bottomIconView = ViewBindings.findChildViewById(rootView, id);
      if (bottomIconView == null) {
        break missingId;
      }

      id = ResourceIds.id_fixed_toolbar;
      LibxToolbar idFixedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (idFixedToolbar == null) {
        break missingId;
      }

      id = ResourceIds.id_tab_layout;
      LibxTabLayout idTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (idTabLayout == null) {
        break missingId;
      }

      id = ResourceIds.id_view_pager;
      RtlViewPager idViewPager = ViewBindings.findChildViewById(rootView, id);
      if (idViewPager == null) {
        break missingId;
      }

      id = ResourceIds.iv_help;
      LibxImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = ResourceIds.tab_charm;
      LibxTextView tabCharm = ViewBindings.findChildViewById(rootView, id);
      if (tabCharm == null) {
        break missingId;
      }

      id = ResourceIds.tab_wealth;
      LibxTextView tabWealth = ViewBindings.findChildViewById(rootView, id);
      if (tabWealth == null) {
        break missingId;
      }

      id = ResourceIds.top_bg_icon;
      LibxFrescoImageView topBgIcon = ViewBindings.findChildViewById(rootView, id);
      if (topBgIcon == null) {
        break missingId;
      }

      id = ResourceIds.top_bg_icon_view;
      ConstraintLayout topBgIconView = ViewBindings.findChildViewById(rootView, id);
      if (topBgIconView == null) {
        break missingId;
      }

      // The view given to bind must itself be a ConstraintLayout, or this cast throws
      // ClassCastException after all lookups have passed.
      return new GalvavikActivityLevelCenterBinding((ConstraintLayout) rootView, bottomIconView,
          idFixedToolbar, idTabLayout, idViewPager, ivHelp, tabCharm, tabWealth, topBgIcon,
          topBgIconView);
    }
    // The id is converted to its resource name so the exception text identifies the missing layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
