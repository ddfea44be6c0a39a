/*
 * Binds a tab layout whose root view is itself the title text view, so no child lookup happens and
 * bind cannot fail for a missing id.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvavik.android.LayoutIds;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikItemUserLabelsTabBinding implements ViewBinding {
  @NonNull
  private final LibxTextView rootView;

  /**
   * Same object as the private rootView; the layout consists of this single text view.
   */
  @NonNull
  public final LibxTextView tvTitle;

  private GalvavikItemUserLabelsTabBinding(@NonNull LibxTextView rootView,
      @NonNull LibxTextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LibxTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemUserLabelsTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemUserLabelsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true parent must be non-null, as addView is called on it.
    View root = inflater.inflate(LayoutIds.galvavik_item_user_labels_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemUserLabelsTabBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LibxTextView; a null root is rejected just
    // above.
    LibxTextView tvTitle = (LibxTextView) rootView;
    return new GalvavikItemUserLabelsTabBinding((LibxTextView) rootView, tvTitle);
  }
}
