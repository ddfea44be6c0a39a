/*
 * Binds a layout made of a single plain View that serves as both the root and idTitleButtonTips.
 * inflate uses LayoutIds.layout_title_button_tips and passes the result to bind.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvavik.android.LayoutIds;

public final class LayoutTitleButtonTipsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View idTitleButtonTips;

  private LayoutTitleButtonTipsBinding(@NonNull View rootView,
      @NonNull View idTitleButtonTips) {
    this.rootView = rootView;
    this.idTitleButtonTips = idTitleButtonTips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleButtonTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleButtonTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then attached by addView only when asked; that path needs a non-null
    // parent.
    View root = inflater.inflate(LayoutIds.layout_title_button_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleButtonTipsBinding bind(@NonNull View rootView) {
    // A null root fails here with message "rootView". No later step can fail, since there is no
    // cast and no lookup.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same view is passed twice with no cast, so bind accepts a root of any View type.
    return new LayoutTitleButtonTipsBinding(rootView, rootView);
  }
}
