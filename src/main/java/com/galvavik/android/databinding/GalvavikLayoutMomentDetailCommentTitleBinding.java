/*
 * Wraps the LibxFrameLayout root of a layout that exposes no children by ID, so the binding is
 * only a typed root reference. Both inflate overloads end in bind, and the short one inflates with
 * no parent and never attaches.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvavik.android.ResourceIds2;

import libx.android.design.core.featuring.LibxFrameLayout;

public final class GalvavikLayoutMomentDetailCommentTitleBinding implements ViewBinding {
  @NonNull
  private final LibxFrameLayout rootView;

  private GalvavikLayoutMomentDetailCommentTitleBinding(@NonNull LibxFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LibxFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikLayoutMomentDetailCommentTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutMomentDetailCommentTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent the inflater has nothing to take layout parameters from, so root-level
    // layout attributes in the resource are not applied; pass parent to keep them even when not
    // attaching.
    View root = inflater.inflate(ResourceIds2.galvavik_layout_moment_detail_comment_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLayoutMomentDetailCommentTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new GalvavikLayoutMomentDetailCommentTitleBinding((LibxFrameLayout) rootView);
  }
}
