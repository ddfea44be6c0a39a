/*
 * Wraps the root LinearLayout inflated from galvavik_layout_video_match_beauty_tips. Both inflate
 * overloads end in bind, which looks up no children and only checks for null and casts the root.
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

public final class GalvavikLayoutRallaLiaBeautyTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private GalvavikLayoutRallaLiaBeautyTipsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikLayoutRallaLiaBeautyTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutRallaLiaBeautyTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root's layout params be built against parent while still
    // returning the inflated root itself; attaching happens below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.galvavik_layout_video_match_beauty_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLayoutRallaLiaBeautyTipsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given view is not a LinearLayout.
    return new GalvavikLayoutRallaLiaBeautyTipsBinding((LinearLayout) rootView);
  }
}
