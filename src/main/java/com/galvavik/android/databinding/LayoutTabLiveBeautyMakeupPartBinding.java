package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvavik.android.LayoutIds;

import libx.android.design.core.featuring.LibxTextView;

/**
 * The root LibxTextView is also exposed as tabcontent, so both fields reference one object and
 * updating either one updates the same view.
 */
public final class LayoutTabLiveBeautyMakeupPartBinding implements ViewBinding {
  @NonNull
  private final LibxTextView rootView;

  @NonNull
  public final LibxTextView tabcontent;

  private LayoutTabLiveBeautyMakeupPartBinding(@NonNull LibxTextView rootView,
      @NonNull LibxTextView tabcontent) {
    this.rootView = rootView;
    this.tabcontent = tabcontent;
  }

  @Override
  @NonNull
  public LibxTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabLiveBeautyMakeupPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabLiveBeautyMakeupPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated from LayoutIds.layout_tab_live_beauty_makeup_part without attaching; addView
    // attaches it afterwards only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(LayoutIds.layout_tab_live_beauty_makeup_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabLiveBeautyMakeupPartBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with message "rootView" instead of reaching the
    // casts below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tabcontent is the root itself, not a child lookup, so no ID is resolved and the only
    // failures possible are a null root or a root that is not a LibxTextView.
    LibxTextView tabcontent = (LibxTextView) rootView;

    return new LayoutTabLiveBeautyMakeupPartBinding((LibxTextView) rootView, tabcontent);
  }
}
