/*
 * Binds the label selection layout: a text view, a swipe refresh container, a recycler view, a
 * shadow view and the root itself, each as a typed field. inflate turns the layout resource into a
 * view tree and calls bind. bind looks up each child by id in a fixed order and stops at the first
 * one missing. The root is stored twice, as rootView and idRootView, so both fields point to the
 * same ConstraintLayout.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.widget.swiperefresh.LibxSwipeRefreshLayout;
import com.galvavik.android.R;
import com.galvavik.android.views.XTextView;

public final class GalvavikFragmentSelectLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XTextView idNextStepMsiv;

  @NonNull
  public final LibxSwipeRefreshLayout idRecyclerviewCategory;

  @NonNull
  public final RecyclerView idRecyclerviewTab;

  /**
   * Same object as rootView. bind takes it from the argument instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout idRootView;

  @NonNull
  public final View viewShadow;

  private GalvavikFragmentSelectLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull XTextView idNextStepMsiv,
      @NonNull LibxSwipeRefreshLayout idRecyclerviewCategory,
      @NonNull RecyclerView idRecyclerviewTab, @NonNull ConstraintLayout idRootView,
      @NonNull View viewShadow) {
    this.rootView = rootView;
    this.idNextStepMsiv = idNextStepMsiv;
    this.idRecyclerviewCategory = idRecyclerviewCategory;
    this.idRecyclerviewTab = idRecyclerviewTab;
    this.idRootView = idRootView;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikFragmentSelectLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikFragmentSelectLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If a parent is given, it only supplies layout params here. The view is added to it below
    // when attachToParent is set.
    View root = inflater.inflate(R.layout.galvavik_fragment_select_label, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikFragmentSelectLabelBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing child view so its resource name can be reported.
    int id;
    missingId: {
      // The lookup order sets which id is reported when more than one is missing. With both the
      // tab list and the shadow absent, the error names id_recyclerview_tab, because that check
      // runs first.
      id = R.id.id_next_step_msiv;
      XTextView idNextStepMsiv = ViewBindings.findChildViewById(rootView, id);
      if (idNextStepMsiv == null) {
        break missingId;
      }

      id = R.id.id_recyclerview_category;
      LibxSwipeRefreshLayout idRecyclerviewCategory = ViewBindings.findChildViewById(rootView, id);
      if (idRecyclerviewCategory == null) {
        break missingId;
      }

      id = R.id.id_recyclerview_tab;
      RecyclerView idRecyclerviewTab = ViewBindings.findChildViewById(rootView, id);
      if (idRecyclerviewTab == null) {
        break missingId;
      }

      // This cast runs before the shadow lookup. A root that is not a ConstraintLayout therefore
      // throws ClassCastException even if view_shadow would also be missing.
      ConstraintLayout idRootView = (ConstraintLayout) rootView;

      id = R.id.view_shadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      return new GalvavikFragmentSelectLabelBinding((ConstraintLayout) rootView, idNextStepMsiv,
          idRecyclerviewCategory, idRecyclerviewTab, idRootView, viewShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
