/*
 * Binds a layout whose root is the only bound view, an XTextView. bind therefore does no child
 * lookups; it only checks the root for null and casts it.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.views.XTextView;

public final class GalvavikLayoutItemTopicTabBinding implements ViewBinding {
  @NonNull
  private final XTextView rootView;

  private GalvavikLayoutItemTopicTabBinding(@NonNull XTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public XTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikLayoutItemTopicTabBinding bind(@NonNull View rootView) {
    // No child lookup runs first that could fail on a null root, so this explicit check is what
    // rejects one.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root view is not an XTextView.
    return new GalvavikLayoutItemTopicTabBinding((XTextView) rootView);
  }

  @NonNull
  public static GalvavikLayoutItemTopicTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutItemTopicTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent because addView is called on it.
    View root = inflater.inflate(LayoutIds.galvavik_layout_item_topic_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
