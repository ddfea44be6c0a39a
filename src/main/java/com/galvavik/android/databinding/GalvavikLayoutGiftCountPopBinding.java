/*
 * Binds the gift count pop layout: a RoundedClipFrameLayout root wrapping one LibxRecyclerView.
 * Both inflate overloads end in bind, which either returns a binding holding both views or throws
 * naming the missing recycler_view id.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;

import libx.android.design.core.clipping.RoundedClipFrameLayout;
import libx.android.design.recyclerview.LibxRecyclerView;

public final class GalvavikLayoutGiftCountPopBinding implements ViewBinding {
  @NonNull
  private final RoundedClipFrameLayout rootView;

  @NonNull
  public final LibxRecyclerView recyclerView;

  private GalvavikLayoutGiftCountPopBinding(@NonNull RoundedClipFrameLayout rootView,
      @NonNull LibxRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RoundedClipFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikLayoutGiftCountPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutGiftCountPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, then adds the root itself when attachToParent is true;
    // parent must be non-null in that case.
    View root = inflater.inflate(ResourceIds2.galvavik_layout_gift_count_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLayoutGiftCountPopBinding bind(@NonNull View rootView) {
    // Breaks out of the block as soon as a required child view is missing.
    int id;
    // id is set before the lookup so that the break path can report which view was missing.
    missingId: {
      id = ResourceIds.recycler_view;
      LibxRecyclerView recyclerView = (LibxRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a RoundedClipFrameLayout, or this cast throws a ClassCastException.
      return new GalvavikLayoutGiftCountPopBinding((RoundedClipFrameLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
