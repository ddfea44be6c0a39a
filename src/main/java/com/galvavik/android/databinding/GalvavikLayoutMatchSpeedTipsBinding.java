/*
 * Holds the root LinearLayout of a layout with no looked-up children, so binding is only inflating
 * the resource or casting a given view. The one-argument inflate passes no parent and no attach,
 * and both inflate paths end in bind.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvavik.android.ResourceIds2;

public final class GalvavikLayoutMatchSpeedTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private GalvavikLayoutMatchSpeedTipsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikLayoutMatchSpeedTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutMatchSpeedTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.galvavik_layout_match_speed_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLayoutMatchSpeedTipsBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is just "rootView"; a
    // non-null root that is not a LinearLayout fails at the cast below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new GalvavikLayoutMatchSpeedTipsBinding((LinearLayout) rootView);
  }
}
