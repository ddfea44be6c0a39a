/*
 * Wraps one dialog layout: the inflate overloads build its view tree and hand the root to bind,
 * which finds the close image and the ViewPager2 by ID and keeps them in final fields. Callers
 * reach those views through the fields and the whole tree through getRoot.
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

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;

public final class GalvavikDialogRecommendGoodUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ViewPager2 pagerRecycleView;

  private GalvavikDialogRecommendGoodUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ViewPager2 pagerRecycleView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.pagerRecycleView = pagerRecycleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikDialogRecommendGoodUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogRecommendGoodUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(LayoutIds.galvavik_dialog_recommend_good_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogRecommendGoodUserBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID of the lookup in progress, so a break out of this block leaves it on the
    // first view that was not found, and the message below names that view.
    missingId: {
      id = ResourceIds.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ResourceIds.pager_recycle_view;
      ViewPager2 pagerRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (pagerRecycleView == null) {
        break missingId;
      }

      return new GalvavikDialogRecommendGoodUserBinding((ConstraintLayout) rootView, ivClose,
          pagerRecycleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
