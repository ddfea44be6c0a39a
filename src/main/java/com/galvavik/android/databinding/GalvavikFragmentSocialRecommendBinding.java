/*
 * Binds a layout holding a loading view, a swipe refresh container and two included sub-layouts.
 * The sub-layouts are wrapped by GalvavikLayoutEmptySocialSignalBinding and
 * GalvavikLayoutErrorBinding. inflate builds the view tree from the layout resource and calls
 * bind. bind looks up children by id in a fixed order; each included layout is found as a plain
 * view and then bound by its own class, and those binding objects become fields here. The first id
 * not found stops bind with a NullPointerException naming that resource.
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

public final class GalvavikFragmentSocialRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HomeLoadingView homeLoadingView;

  @NonNull
  public final MeLibxSwipeRefreshLayout mRecyclerView;

  /**
   * A binding of an included layout rather than a view. Its inner views are reached through its
   * own fields.
   */
  @NonNull
  public final GalvavikLayoutEmptySocialSignalBinding galvavikLayoutEmptySocialSignal;

  @NonNull
  public final GalvavikLayoutErrorBinding galvavikLayoutError;

  private GalvavikFragmentSocialRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull HomeLoadingView homeLoadingView, @NonNull MeLibxSwipeRefreshLayout mRecyclerView,
      @NonNull GalvavikLayoutEmptySocialSignalBinding galvavikLayoutEmptySocialSignal,
      @NonNull GalvavikLayoutErrorBinding galvavikLayoutError) {
    this.rootView = rootView;
    this.homeLoadingView = homeLoadingView;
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
  public static GalvavikFragmentSocialRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikFragmentSocialRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false to the inflater so that the returned view is the layout's
    // root, which is what bind expects.
    View root = inflater.inflate(R.layout.galvavik_fragment_social_recommend, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikFragmentSocialRecommendBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing child view so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.homeLoadingView;
      HomeLoadingView homeLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (homeLoadingView == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      MeLibxSwipeRefreshLayout mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.galvavik_layout_empty_social_signal;
      // Checked for null before wrapping, so the nested bind on the next step is never handed
      // null.
      View galvavikLayoutEmptySocialSignal = ViewBindings.findChildViewById(rootView, id);
      if (galvavikLayoutEmptySocialSignal == null) {
        break missingId;
      }
      GalvavikLayoutEmptySocialSignalBinding binding_galvavikLayoutEmptySocialSignal = GalvavikLayoutEmptySocialSignalBinding.bind(galvavikLayoutEmptySocialSignal);

      id = R.id.galvavik_layout_error;
      View galvavikLayoutError = ViewBindings.findChildViewById(rootView, id);
      if (galvavikLayoutError == null) {
        break missingId;
      }
      // An exception thrown inside this nested bind propagates out of this bind unchanged, not
      // through the missing-id report below.
      GalvavikLayoutErrorBinding binding_galvavikLayoutError = GalvavikLayoutErrorBinding.bind(galvavikLayoutError);

      // Reached only after all four lookups and both nested binds succeed. The cast requires the
      // root to be a ConstraintLayout.
      return new GalvavikFragmentSocialRecommendBinding((ConstraintLayout) rootView, homeLoadingView,
          mRecyclerView, binding_galvavikLayoutEmptySocialSignal, binding_galvavikLayoutError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
