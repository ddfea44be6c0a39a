/*
 * Turns the galvavik_fragment_oasis_member layout into a typed holder of its toolbar, two image
 * views, swipe-refresh container and a plain marker view. Both inflate overloads end in bind. bind
 * checks each required child in a fixed order and then either builds the binding or throws with
 * the name of the first absent id, so no caller ever receives a partly filled instance.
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

import com.base.widget.swiperefresh.LibxSwipeRefreshLayout;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;

import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.toolbar.LibxToolbar;

/**
 * Holds the views of galvavik_fragment_oasis_member. Instances come only from bind, which returns
 * one only after all five lookups succeed.
 */
public final class GalvavikFragmentOasisMemberBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is the very view handed to bind, cast to
   * ConstraintLayout, not a copy or a looked-up child.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxToolbar idFixedToolbar;

  @NonNull
  public final LibxImageView ivHelp;

  @NonNull
  public final LibxImageView ivNotifyIcon;

  @NonNull
  public final LibxSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final View viewRedPoint;

  private GalvavikFragmentOasisMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxToolbar idFixedToolbar, @NonNull LibxImageView ivHelp,
      @NonNull LibxImageView ivNotifyIcon, @NonNull LibxSwipeRefreshLayout swipeRefreshLayout,
      @NonNull View viewRedPoint) {
    this.rootView = rootView;
    this.idFixedToolbar = idFixedToolbar;
    this.ivHelp = ivHelp;
    this.ivNotifyIcon = ivNotifyIcon;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.viewRedPoint = viewRedPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikFragmentOasisMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root carries no layout params
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikFragmentOasisMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the view is added by hand afterwards. parent is still
    // passed so the inflater can create layout params for it. Passing attachToParent true with a
    // null parent makes addView throw NullPointerException.
    View root = inflater.inflate(ResourceIds2.galvavik_fragment_oasis_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikFragmentOasisMemberBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that it still names the missing view when a null result
      // breaks out of the block.
      id = ResourceIds.id_fixed_toolbar;
      LibxToolbar idFixedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (idFixedToolbar == null) {
        break missingId;
      }

      id = ResourceIds.iv_help;
      LibxImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = ResourceIds.iv_notify_icon;
      LibxImageView ivNotifyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNotifyIcon == null) {
        break missingId;
      }

      id = ResourceIds.swipe_refresh_layout;
      LibxSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = ResourceIds.view_red_point;
      View viewRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewRedPoint == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after the
      // lookups have already run.
      return new GalvavikFragmentOasisMemberBinding((ConstraintLayout) rootView, idFixedToolbar,
          ivHelp, ivNotifyIcon, swipeRefreshLayout, viewRedPoint);
    }
    // For example, with iv_help absent the block exits while id equals ResourceIds.iv_help, and
    // the message ends with that id's full resource name in package:id/iv_help form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
