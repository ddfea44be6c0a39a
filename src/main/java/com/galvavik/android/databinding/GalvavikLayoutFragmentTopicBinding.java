/*
 * Binds the topic fragment layout: a ConstraintLayout root with one child, a
 * LibxSwipeRefreshLayout held in the recyclerView field. inflate builds the tree and passes it to
 * bind, which looks up that child and throws if it is absent.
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

public final class GalvavikLayoutFragmentTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the LibxSwipeRefreshLayout found under the recycler_view id.
   */
  @NonNull
  public final LibxSwipeRefreshLayout recyclerView;

  private GalvavikLayoutFragmentTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxSwipeRefreshLayout recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikLayoutFragmentTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutFragmentTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; the addView below needs it non-null when
    // attachToParent is true.
    View root = inflater.inflate(ResourceIds2.galvavik_layout_fragment_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLayoutFragmentTopicBinding bind(@NonNull View rootView) {
    // Breaks out of the block as soon as a required child view is missing.
    int id;
    // With one lookup, the break path is taken only when recycler_view is missing, and the message
    // names that id.
    missingId: {
      id = ResourceIds.recycler_view;
      LibxSwipeRefreshLayout recyclerView = (LibxSwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws a ClassCastException here.
      return new GalvavikLayoutFragmentTopicBinding((ConstraintLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
