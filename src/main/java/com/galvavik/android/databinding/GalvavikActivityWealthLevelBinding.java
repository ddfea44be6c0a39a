/*
 * Binds the wealth level screen layout to typed fields. inflate builds
 * galvavik_activity_wealth_level and passes its root to bind, which finds ten required views by id
 * and hands them with the root to the private constructor. The root must be a ConstraintLayout and
 * every id must resolve below it, or bind throws before any binding object exists. Each call
 * returns a new, independent object, and nothing is cached between calls.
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

import com.galvavik.android.R;
import com.galvavik.android.views.XImageView;

import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

/**
 * Holds the views of galvavik_activity_wealth_level. Several fields are ConstraintLayouts that
 * differ only by id, so a swapped id in the layout still binds without error.
 */
public final class GalvavikActivityWealthLevelBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, which narrows the View return type of the
   * ViewBinding interface so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxFrescoImageView bottomIconView;

  @NonNull
  public final ConstraintLayout contentParentView;

  @NonNull
  public final ConstraintLayout fragmentContainer;

  @NonNull
  public final LibxFrescoImageView topBgIcon;

  @NonNull
  public final ConstraintLayout topBgIconView;

  @NonNull
  public final XImageView wealthLevelBackIcon;

  @NonNull
  public final LibxImageView wealthLevelHelpIcon;

  @NonNull
  public final ConstraintLayout wealthLevelHelpParent;

  @NonNull
  public final LibxTextView wealthLevelTitle;

  @NonNull
  public final ConstraintLayout wealthLevelToolbar;

  private GalvavikActivityWealthLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxFrescoImageView bottomIconView, @NonNull ConstraintLayout contentParentView,
      @NonNull ConstraintLayout fragmentContainer, @NonNull LibxFrescoImageView topBgIcon,
      @NonNull ConstraintLayout topBgIconView, @NonNull XImageView wealthLevelBackIcon,
      @NonNull LibxImageView wealthLevelHelpIcon, @NonNull ConstraintLayout wealthLevelHelpParent,
      @NonNull LibxTextView wealthLevelTitle, @NonNull ConstraintLayout wealthLevelToolbar) {
    this.rootView = rootView;
    this.bottomIconView = bottomIconView;
    this.contentParentView = contentParentView;
    this.fragmentContainer = fragmentContainer;
    this.topBgIcon = topBgIcon;
    this.topBgIconView = topBgIconView;
    this.wealthLevelBackIcon = wealthLevelBackIcon;
    this.wealthLevelHelpIcon = wealthLevelHelpIcon;
    this.wealthLevelHelpParent = wealthLevelHelpParent;
    this.wealthLevelTitle = wealthLevelTitle;
    this.wealthLevelToolbar = wealthLevelToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikActivityWealthLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the inflater creates no layout params for the root from a parent, and
    // the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikActivityWealthLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded, because with attachment the inflater would return the
    // parent rather than the new view. The inflater only uses parent to create matching layout
    // params, and attaching is left to the explicit addView so that bind always receives the
    // inflated root itself.
    View root = inflater.inflate(R.layout.galvavik_activity_wealth_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikActivityWealthLevelBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block when a required view is missing; id then names that view.
    int id;
    // Views are checked in the order listed, top to bottom, and the first null ends the search.
    // With both top_bg_icon and wealth_level_title missing, only top_bg_icon is named.
    missingId: {
      id = R.id.bottom_icon_view;
      LibxFrescoImageView bottomIconView = ViewBindings.findChildViewById(rootView, id);
      if (bottomIconView == null) {
        break missingId;
      }

      id = R.id.contentParentView;
      // findChildViewById is generic, so the cast to ConstraintLayout happens at this assignment.
      // A view with this id but of another type throws ClassCastException here instead of breaking
      // out.
      ConstraintLayout contentParentView = ViewBindings.findChildViewById(rootView, id);
      if (contentParentView == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      ConstraintLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.top_bg_icon;
      LibxFrescoImageView topBgIcon = ViewBindings.findChildViewById(rootView, id);
      if (topBgIcon == null) {
        break missingId;
      }

      id = R.id.top_bg_icon_view;
      ConstraintLayout topBgIconView = ViewBindings.findChildViewById(rootView, id);
      if (topBgIconView == null) {
        break missingId;
      }

      id = R.id.wealth_level_back_icon;
      XImageView wealthLevelBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (wealthLevelBackIcon == null) {
        break missingId;
      }

      id = R.id.wealth_level_help_icon;
      LibxImageView wealthLevelHelpIcon = ViewBindings.findChildViewById(rootView, id);
      if (wealthLevelHelpIcon == null) {
        break missingId;
      }

      id = R.id.wealth_level_help_parent;
      ConstraintLayout wealthLevelHelpParent = ViewBindings.findChildViewById(rootView, id);
      if (wealthLevelHelpParent == null) {
        break missingId;
      }

      id = R.id.wealth_level_title;
      LibxTextView wealthLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (wealthLevelTitle == null) {
        break missingId;
      }

      id = R.id.wealth_level_toolbar;
      ConstraintLayout wealthLevelToolbar = ViewBindings.findChildViewById(rootView, id);
      if (wealthLevelToolbar == null) {
        break missingId;
      }

      // Reached only when all ten views are non-null; the root cast can still throw
      // ClassCastException if the layout's root is another type.
      return new GalvavikActivityWealthLevelBinding((ConstraintLayout) rootView, bottomIconView,
          contentParentView, fragmentContainer, topBgIcon, topBgIconView, wealthLevelBackIcon,
          wealthLevelHelpIcon, wealthLevelHelpParent, wealthLevelTitle, wealthLevelToolbar);
    }
    // id holds the lookup that failed. getResourceName turns it into text such as a name ending in
    // id/wealth_level_toolbar, which the thrown NullPointerException carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
