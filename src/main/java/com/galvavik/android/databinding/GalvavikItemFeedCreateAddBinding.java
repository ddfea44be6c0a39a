/*
 * Binds an item view whose root is a FrameLayout holding one required LibxFrameLayout child with
 * ID root_view. inflate delegates to bind, which looks up that child and throws if it is missing.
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

import libx.android.design.core.featuring.LibxFrameLayout;

public final class GalvavikItemFeedCreateAddBinding implements ViewBinding {
  /**
   * The outer layout root returned by getRoot; it is distinct from the public rootView field,
   * which is a child found by ID.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final LibxFrameLayout rootView;

  private GalvavikItemFeedCreateAddBinding(@NonNull FrameLayout root,
      @NonNull LibxFrameLayout rootView) {
    this.root = root;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static GalvavikItemFeedCreateAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemFeedCreateAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.galvavik_item_feed_create_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemFeedCreateAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.root_view;
      // The trailing underscore avoids a clash with the rootView parameter; findChildViewById
      // searches only descendants, so this is never the root itself.
      LibxFrameLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      // The cast of the root to FrameLayout is checked only after the child lookup has succeeded.
      return new GalvavikItemFeedCreateAddBinding((FrameLayout) rootView, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
