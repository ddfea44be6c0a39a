/*
 * Binds the empty image-select layout, whose LinearLayout root is also the one view it exposes, as
 * idEmptyView. inflate inflates that layout and passes the root to bind. bind needs no lookups,
 * since the view it exposes is the root itself.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvavik.android.LayoutIds;

public final class LayoutEmptyImageSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idEmptyView;

  private LayoutEmptyImageSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idEmptyView) {
    this.rootView = rootView;
    this.idEmptyView = idEmptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyImageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyImageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the LinearLayout root, not parent, which
    // is what bind casts.
    View root = inflater.inflate(LayoutIds.layout_empty_image_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyImageSelectBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields end up pointing at this single object. A root that is not a LinearLayout fails
    // the cast with ClassCastException.
    LinearLayout idEmptyView = (LinearLayout) rootView;

    return new LayoutEmptyImageSelectBinding((LinearLayout) rootView, idEmptyView);
  }
}
