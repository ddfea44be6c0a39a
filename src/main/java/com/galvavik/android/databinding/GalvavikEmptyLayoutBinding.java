/*
 * Wraps a layout whose root is a FrameLayout and binds no child views, so an instance exposes only
 * that root through getRoot.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvavik.android.ResourceIds2;

public final class GalvavikEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private GalvavikEmptyLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.galvavik_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikEmptyLayoutBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only failure for a null root, and
    // its message names the parameter instead of a missing id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout fails this cast with ClassCastException.
    return new GalvavikEmptyLayoutBinding((FrameLayout) rootView);
  }
}
