/*
 * Gives typed access to the children of the rocket-rank layout: the mine-rank container, the
 * toolbar, the swipe-refresh container, the empty-state text and the included rank row, which is
 * wrapped in its own binding. Both inflate overloads inflate the layout and pass its root to bind.
 * bind can also be called directly on a view inflated elsewhere. bind resolves each child in a
 * fixed order and only then calls the private constructor.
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
import com.galvavik.android.R;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.design.toolbar.LibxToolbar;

/**
 * Binds layout galvavik_dialog_rocket_rank. layoutMineRank is held as a nested binding of an
 * included layout, not as a view.
 */
public final class GalvavikDialogBrideDorBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMineRank;

  @NonNull
  public final LibxToolbar idFixedToolbar;

  @NonNull
  public final GalvavikViewholdeRankRocketContributionrBinding layoutMineRank;

  @NonNull
  public final LibxSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final LibxTextView tvEmpty;

  private GalvavikDialogBrideDorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMineRank, @NonNull LibxToolbar idFixedToolbar,
      @NonNull GalvavikViewholdeRankRocketContributionrBinding layoutMineRank,
      @NonNull LibxSwipeRefreshLayout swipeRefresh, @NonNull LibxTextView tvEmpty) {
    this.rootView = rootView;
    this.clMineRank = clMineRank;
    this.idFixedToolbar = idFixedToolbar;
    this.layoutMineRank = layoutMineRank;
    this.swipeRefresh = swipeRefresh;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikDialogBrideDorBinding bind(@NonNull View rootView) {
    // id always holds the ID of the last lookup, so after a break the throw below names the view
    // that was missing.
    int id;
    // Breaking out of this labeled block skips the return and lands on the throw. The first
    // missing view in this order ends the search, so later IDs go unchecked.
    missingId: {
      id = R.id.clMineRank;
      ConstraintLayout clMineRank = ViewBindings.findChildViewById(rootView, id);
      if (clMineRank == null) {
        break missingId;
      }

      id = R.id.id_fixed_toolbar;
      LibxToolbar idFixedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (idFixedToolbar == null) {
        break missingId;
      }

      id = R.id.layoutMineRank;
      View layoutMineRank = ViewBindings.findChildViewById(rootView, id);
      if (layoutMineRank == null) {
        break missingId;
      }
      // The included root is wrapped before swipe_refresh and tvEmpty are looked up, so anything
      // this call throws comes ahead of those checks.
      GalvavikViewholdeRankRocketContributionrBinding binding_layoutMineRank = GalvavikViewholdeRankRocketContributionrBinding.bind(layoutMineRank);

      id = R.id.swipe_refresh;
      LibxSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      LibxTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout, even when every child was
      // found.
      return new GalvavikDialogBrideDorBinding((ConstraintLayout) rootView, clMineRank,
          idFixedToolbar, binding_layoutMineRank, swipeRefresh, tvEmpty);
    }
    // getResourceName gives the package:type/entry form, for example
    // com.galvavik.android:id/tvEmpty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GalvavikDialogBrideDorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogBrideDorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent only supplies layout params for the root. The root is
    // added below so that bind still gets the layout root rather than the parent.
    View root = inflater.inflate(R.layout.galvavik_dialog_rocket_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
