/*
 * Gives typed access to the toolbar and RecyclerView of galvavik_activity_daily_task. Either
 * inflate() creates the tree and hands it to bind(), or a caller passes an existing tree straight
 * to bind(). bind() checks that both children exist before it builds the instance.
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

import com.galvavik.android.R;

import libx.android.design.toolbar.LibxToolbar;

/**
 * Holds the toolbar and list of layout galvavik_activity_daily_task. Both are non-null in any
 * instance, because the constructor is reached only through bind.
 */
public final class GalvavikActivityDailyTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxToolbar idFixedToolbar;

  @NonNull
  public final RecyclerView mRecyclerView;

  private GalvavikActivityDailyTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxToolbar idFixedToolbar, @NonNull RecyclerView mRecyclerView) {
    this.rootView = rootView;
    this.idFixedToolbar = idFixedToolbar;
    this.mRecyclerView = mRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikActivityDailyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikActivityDailyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the layout root, which bind()
    // needs. A given parent only supplies layout params until the optional addView below.
    View root = inflater.inflate(R.layout.galvavik_activity_daily_task, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikActivityDailyTaskBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.id_fixed_toolbar;
      LibxToolbar idFixedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (idFixedToolbar == null) {
        break missingId;
      }

      // This lookup runs only after id_fixed_toolbar has been found, so when both views are
      // missing the message names the toolbar.
      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; otherwise this cast throws ClassCastException even
      // though both children were found.
      return new GalvavikActivityDailyTaskBinding((ConstraintLayout) rootView, idFixedToolbar,
          mRecyclerView);
    }
    // The failing ID is turned into its full resource name for the message; the exception type is
    // NullPointerException whichever view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
