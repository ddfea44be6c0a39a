/*
 * Binds the common loading layout, whose FrameLayout root is the only view it exposes, both
 * through getRoot and as idLoadingView. inflate inflates the layout and hands the root to bind,
 * which does no child lookups.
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

public final class LayoutCommonLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout idLoadingView;

  private LayoutCommonLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout idLoadingView) {
    this.rootView = rootView;
    this.idLoadingView = idLoadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layout_common_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonLoadingBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not enforced at run time, so a null root is rejected here with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is its own loading view, so both fields refer to one object. A root that is not a
    // FrameLayout throws ClassCastException.
    FrameLayout idLoadingView = (FrameLayout) rootView;

    return new LayoutCommonLoadingBinding((FrameLayout) rootView, idLoadingView);
  }
}
