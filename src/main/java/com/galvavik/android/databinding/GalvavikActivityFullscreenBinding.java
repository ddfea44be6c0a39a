/*
 * Wraps the galvavik_activity_fullscreen layout, whose root is a LinearLayout, in a binding with
 * no child lookups. bind only checks the root for null and casts it, and both inflate overloads
 * end in bind.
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

public final class GalvavikActivityFullscreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView, because the bound view is the layout root itself.
   */
  @NonNull
  public final LinearLayout idFullscreenView;

  private GalvavikActivityFullscreenBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idFullscreenView) {
    this.rootView = rootView;
    this.idFullscreenView = idFullscreenView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikActivityFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikActivityFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the root is returned; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(LayoutIds.galvavik_activity_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikActivityFullscreenBinding bind(@NonNull View rootView) {
    // An explicit null check is needed because there is no id lookup that would fail first. A root
    // that is not a LinearLayout throws ClassCastException on the next line.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout idFullscreenView = (LinearLayout) rootView;
    return new GalvavikActivityFullscreenBinding((LinearLayout) rootView, idFullscreenView);
  }
}
