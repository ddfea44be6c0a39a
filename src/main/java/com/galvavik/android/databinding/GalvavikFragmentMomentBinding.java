/*
 * Collects three typed child views of an inflated ConstraintLayout-rooted layout: a frame layout,
 * a swipe-refresh container and a text view. inflate produces the tree and calls bind, which looks
 * up each child in a fixed order and stops at the first absent one. id is reassigned before every
 * lookup, so when the labeled block is exited it still holds the ID that failed, and that ID is
 * what the exception reports.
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
import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.views.XLibxTextView;

import libx.android.design.core.featuring.LibxFrameLayout;

public final class GalvavikFragmentMomentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxFrameLayout flCover;

  @NonNull
  public final LibxSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final XLibxTextView tvCreate;

  private GalvavikFragmentMomentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxFrameLayout flCover, @NonNull LibxSwipeRefreshLayout swipeRefreshLayout,
      @NonNull XLibxTextView tvCreate) {
    this.rootView = rootView;
    this.flCover = flCover;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvCreate = tvCreate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikFragmentMomentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikFragmentMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view. When attachToParent is true the root is added to parent
    // afterwards, so parent may be null only when attachToParent is false.
    View root = inflater.inflate(LayoutIds.galvavik_fragment_moment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikFragmentMomentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      id = ResourceIds.flCover;
      LibxFrameLayout flCover = ViewBindings.findChildViewById(rootView, id);
      if (flCover == null) {
        break missingId;
      }

      id = ResourceIds.swipeRefreshLayout;
      LibxSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = ResourceIds.tvCreate;
      XLibxTextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      return new GalvavikFragmentMomentBinding((ConstraintLayout) rootView, flCover,
          swipeRefreshLayout, tvCreate);
    }
    // getResourceName turns the failing integer ID into its resource name. For example, if flCover
    // is found but swipeRefreshLayout is not, id still holds ResourceIds.swipeRefreshLayout here
    // and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
