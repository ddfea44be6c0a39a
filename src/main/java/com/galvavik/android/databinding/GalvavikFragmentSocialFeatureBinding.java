/*
 * Binds the social feature layout, which combines views it holds directly with three included
 * sub-layouts. inflate builds the tree from the layout resource and passes its root to bind. bind
 * finds a loading view and a swipe refresh container directly. For each included layout, it finds
 * that layout's root view by id and hands it to the included layout's own binding class, keeping
 * the resulting binding object rather than the raw view. Lookups run in a fixed order, and the
 * first missing id ends bind with a NullPointerException that names it.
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
import com.galvavik.android.main.me.ui.me.MeLibxSwipeRefreshLayout;
import com.galvavik.android.main.social.widget.HomeLoadingView;

public final class GalvavikFragmentSocialFeatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HomeLoadingView homeLoadingView;

  /**
   * Holds a binding object for an included layout, not a view. Its inner views are reached through
   * that binding's own members.
   */
  @NonNull
  public final LayoutNopermissionLocationBinding idNoPermissionView;

  @NonNull
  public final MeLibxSwipeRefreshLayout mRecyclerView;

  @NonNull
  public final GalvavikLayoutEmptySocialSignalBinding galvavikLayoutEmptySocialSignal;

  @NonNull
  public final GalvavikLayoutErrorBinding galvavikLayoutError;

  private GalvavikFragmentSocialFeatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull HomeLoadingView homeLoadingView,
      @NonNull LayoutNopermissionLocationBinding idNoPermissionView,
      @NonNull MeLibxSwipeRefreshLayout mRecyclerView,
      @NonNull GalvavikLayoutEmptySocialSignalBinding galvavikLayoutEmptySocialSignal,
      @NonNull GalvavikLayoutErrorBinding galvavikLayoutError) {
    this.rootView = rootView;
    this.homeLoadingView = homeLoadingView;
    this.idNoPermissionView = idNoPermissionView;
    this.mRecyclerView = mRecyclerView;
    this.galvavikLayoutEmptySocialSignal = galvavikLayoutEmptySocialSignal;
    this.galvavikLayoutError = galvavikLayoutError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikFragmentSocialFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikFragmentSocialFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, only contributes layout params here. The view is attached by hand below
    // when attachToParent asks for it.
    View root = inflater.inflate(R.layout.galvavik_fragment_social_feature, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikFragmentSocialFeatureBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing child view so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.homeLoadingView;
      HomeLoadingView homeLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (homeLoadingView == null) {
        break missingId;
      }

      id = R.id.id_no_permission_view;
      // Kept as a plain View first. The nested binding is created from it on the next line, once
      // it is known to be non-null.
      View idNoPermissionView = ViewBindings.findChildViewById(rootView, id);
      if (idNoPermissionView == null) {
        break missingId;
      }
      // This nested bind runs before the later lookups. Any exception it throws leaves the
      // remaining children of this layout unchecked.
      LayoutNopermissionLocationBinding binding_idNoPermissionView = LayoutNopermissionLocationBinding.bind(idNoPermissionView);

      id = R.id.mRecyclerView;
      MeLibxSwipeRefreshLayout mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.galvavik_layout_empty_social_signal;
      View galvavikLayoutEmptySocialSignal = ViewBindings.findChildViewById(rootView, id);
      if (galvavikLayoutEmptySocialSignal == null) {
        break missingId;
      }
      // Example: if only galvavik_layout_error is absent, every lookup up to and including this
      // bind succeeds, and the break further down reports galvavik_layout_error.
      GalvavikLayoutEmptySocialSignalBinding binding_galvavikLayoutEmptySocialSignal = GalvavikLayoutEmptySocialSignalBinding.bind(galvavikLayoutEmptySocialSignal);

      id = R.id.galvavik_layout_error;
      View galvavikLayoutError = ViewBindings.findChildViewById(rootView, id);
      if (galvavikLayoutError == null) {
        break missingId;
      }
      GalvavikLayoutErrorBinding binding_galvavikLayoutError = GalvavikLayoutErrorBinding.bind(galvavikLayoutError);

      // The raw included views are not kept. Only their bindings are passed to the constructor,
      // and getRoot still returns the outer root.
      return new GalvavikFragmentSocialFeatureBinding((ConstraintLayout) rootView, homeLoadingView,
          binding_idNoPermissionView, mRecyclerView, binding_galvavikLayoutEmptySocialSignal,
          binding_galvavikLayoutError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
