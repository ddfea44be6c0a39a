/*
 * Binds a layout whose root is a single FrameLayout, exposed both through getRoot and as flRoot.
 * inflate uses LayoutIds.layout_vs_empty and passes the result to bind, which only checks for null
 * and casts.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvavik.android.LayoutIds;

public final class LayoutVsEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRoot;

  private LayoutVsEmptyBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot) {
    this.rootView = rootView;
    this.flRoot = flRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVsEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; addView attaches the root afterwards when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(LayoutIds.layout_vs_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVsEmptyBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with message "rootView" before any cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // flRoot is the root cast to FrameLayout, not a child lookup, so a root of another type fails
    // with ClassCastException on this line.
    FrameLayout flRoot = (FrameLayout) rootView;

    return new LayoutVsEmptyBinding((FrameLayout) rootView, flRoot);
  }
}
