/*
 * Wraps one inflated galvavik_activity_charm_level tree in typed, final view references. Control
 * runs one way: inflate() builds the views, the three-argument inflate may attach them to a
 * parent, and both paths end in bind(). bind() finds ten children by ID and calls the private
 * constructor only when all of them are present. Callers then reach views through the public
 * fields and the root through getRoot(). No field changes after construction.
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
 * Holds the views of layout galvavik_activity_charm_level. Instances come only from bind or
 * inflate, so every public field is non-null whenever an instance exists.
 */
public final class GalvavikActivityCharmLevelBinding implements ViewBinding {
  /**
   * The layout's root, kept private and reached only through getRoot(), whose ConstraintLayout
   * return type narrows the View type that ViewBinding declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxFrescoImageView bottomIconView;

  @NonNull
  public final XImageView charmLevelBackIcon;

  @NonNull
  public final LibxImageView charmLevelHelpIcon;

  @NonNull
  public final ConstraintLayout charmLevelHelpParent;

  @NonNull
  public final LibxTextView charmLevelTitle;

  @NonNull
  public final ConstraintLayout charmLevelToolbar;

  @NonNull
  public final ConstraintLayout contentParentView;

  @NonNull
  public final ConstraintLayout fragmentContainer;

  @NonNull
  public final LibxFrescoImageView topBgIcon;

  @NonNull
  public final ConstraintLayout topBgIconView;

  /**
   * Parameter order must match the argument order in bind(). rootView and five child parameters
   * are all ConstraintLayout, and two are LibxFrescoImageView, so swapping two of them would still
   * compile but would bind the wrong views.
   */
  private GalvavikActivityCharmLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxFrescoImageView bottomIconView, @NonNull XImageView charmLevelBackIcon,
      @NonNull LibxImageView charmLevelHelpIcon, @NonNull ConstraintLayout charmLevelHelpParent,
      @NonNull LibxTextView charmLevelTitle, @NonNull ConstraintLayout charmLevelToolbar,
      @NonNull ConstraintLayout contentParentView, @NonNull ConstraintLayout fragmentContainer,
      @NonNull LibxFrescoImageView topBgIcon, @NonNull ConstraintLayout topBgIconView) {
    this.rootView = rootView;
    this.bottomIconView = bottomIconView;
    this.charmLevelBackIcon = charmLevelBackIcon;
    this.charmLevelHelpIcon = charmLevelHelpIcon;
    this.charmLevelHelpParent = charmLevelHelpParent;
    this.charmLevelTitle = charmLevelTitle;
    this.charmLevelToolbar = charmLevelToolbar;
    this.contentParentView = contentParentView;
    this.fragmentContainer = fragmentContainer;
    this.topBgIcon = topBgIcon;
    this.topBgIconView = topBgIconView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikActivityCharmLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikActivityCharmLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // parent, which bind() needs. A non-null parent still supplies the root's layout params, and
    // the attach, when asked for, happens separately below.
    View root = inflater.inflate(R.layout.galvavik_activity_charm_level, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException; the one-argument inflate passes null and false, so it skips this
    // branch.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so if a view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static GalvavikActivityCharmLevelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the return, leaving id holding
    // the ID that was not found.
    missingId: {
      id = R.id.bottom_icon_view;
      // The generic result is cast to LibxFrescoImageView at this assignment, so a view of another
      // class under this ID throws ClassCastException here rather than yielding null.
      LibxFrescoImageView bottomIconView = ViewBindings.findChildViewById(rootView, id);
      if (bottomIconView == null) {
        break missingId;
      }

      id = R.id.charm_level_back_icon;
      XImageView charmLevelBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (charmLevelBackIcon == null) {
        break missingId;
      }

      id = R.id.charm_level_help_icon;
      LibxImageView charmLevelHelpIcon = ViewBindings.findChildViewById(rootView, id);
      if (charmLevelHelpIcon == null) {
        break missingId;
      }

      id = R.id.charm_level_help_parent;
      ConstraintLayout charmLevelHelpParent = ViewBindings.findChildViewById(rootView, id);
      if (charmLevelHelpParent == null) {
        break missingId;
      }

      id = R.id.charm_level_title;
      LibxTextView charmLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (charmLevelTitle == null) {
        break missingId;
      }

      id = R.id.charm_level_toolbar;
      ConstraintLayout charmLevelToolbar = ViewBindings.findChildViewById(rootView, id);
      if (charmLevelToolbar == null) {
        break missingId;
      }

      id = R.id.content_parent_view;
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

      // The root cast requires the layout's top element to be a ConstraintLayout; a tree whose
      // children all match but whose root is another class throws ClassCastException here.
      return new GalvavikActivityCharmLevelBinding((ConstraintLayout) rootView, bottomIconView,
          charmLevelBackIcon, charmLevelHelpIcon, charmLevelHelpParent, charmLevelTitle,
          charmLevelToolbar, contentParentView, fragmentContainer, topBgIcon, topBgIconView);
    }
    // Example: if charm_level_help_icon is absent, the first two lookups succeed and id is
    // R.id.charm_level_help_icon when the break runs. The message then ends with that ID's full
    // resource name, in package:id/charm_level_help_icon form. Only the first missing ID in lookup
    // order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
