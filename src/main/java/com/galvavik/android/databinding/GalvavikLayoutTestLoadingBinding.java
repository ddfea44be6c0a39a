/*
 * Wraps the root ConstraintLayout of galvavik_layout_test_loading. There are no child lookups;
 * inflate ends in bind, which only rejects null and casts the root.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galvavik.android.LayoutIds;

public final class GalvavikLayoutTestLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private GalvavikLayoutTestLoadingBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikLayoutTestLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutTestLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root, not parent, is returned; attachToParent true then needs a
    // non-null parent for addView.
    View root = inflater.inflate(LayoutIds.galvavik_layout_test_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLayoutTestLoadingBinding bind(@NonNull View rootView) {
    // Throws with the argument name as its message before the cast, which would throw
    // ClassCastException if the view were not a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new GalvavikLayoutTestLoadingBinding((ConstraintLayout) rootView);
  }
}
