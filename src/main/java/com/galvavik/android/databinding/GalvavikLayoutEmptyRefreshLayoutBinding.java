/*
 * Wraps a layout with a FrameLayout root and one required child. Inflating goes through bind,
 * which looks up the child and builds the binding only when it exists. Callers reach the child
 * through the public final field and the root through getRoot.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.widget.GalvavikEmptyView;

/**
 * Binds a FrameLayout root that holds a single GalvavikEmptyView.
 */
public final class GalvavikLayoutEmptyRefreshLayoutBinding implements ViewBinding {
  /**
   * Holds the root that bind received; getRoot returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GalvavikEmptyView emptyView;

  private GalvavikLayoutEmptyRefreshLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull GalvavikEmptyView emptyView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikLayoutEmptyRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutEmptyRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and, when asked, added with addView afterwards; a true flag
    // with a null parent fails at that call.
    View root = inflater.inflate(LayoutIds.galvavik_layout_empty_refresh_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLayoutEmptyRefreshLayoutBinding bind(@NonNull View rootView) {
    // Resolves each required child in turn; a missing one breaks out with its id.
    int id;
    // With a single required child the block either returns or breaks with id set to empty_view.
    missingId: {
      id = ResourceIds.empty_view;
      GalvavikEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout.
      return new GalvavikLayoutEmptyRefreshLayoutBinding((FrameLayout) rootView, emptyView);
    }
    // The name is looked up from the root's resources, so the message shows the readable id rather
    // than its integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
