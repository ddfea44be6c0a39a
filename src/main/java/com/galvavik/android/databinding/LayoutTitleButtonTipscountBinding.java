/*
 * Binds a layout whose root is a single TipsCountView, exposed both through getRoot and as
 * idTitleButtonTipscount. inflate builds it from LayoutIds.layout_title_button_tipscount and
 * passes it to bind, which performs no child lookups.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvavik.android.LayoutIds;
import com.widget.ui.view.TipsCountView;

public final class LayoutTitleButtonTipscountBinding implements ViewBinding {
  @NonNull
  private final TipsCountView rootView;

  @NonNull
  public final TipsCountView idTitleButtonTipscount;

  private LayoutTitleButtonTipscountBinding(@NonNull TipsCountView rootView,
      @NonNull TipsCountView idTitleButtonTipscount) {
    this.rootView = rootView;
    this.idTitleButtonTipscount = idTitleButtonTipscount;
  }

  @Override
  @NonNull
  public TipsCountView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleButtonTipscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleButtonTipscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the parent only provides layout params; the addView
    // below attaches it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.layout_title_button_tipscount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleButtonTipscountBinding bind(@NonNull View rootView) {
    // Rejects a null root with message "rootView" before either cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field is the root cast to TipsCountView, not a child found by ID. A root of another
    // class therefore throws ClassCastException here, before the constructor runs.
    TipsCountView idTitleButtonTipscount = (TipsCountView) rootView;

    return new LayoutTitleButtonTipscountBinding((TipsCountView) rootView, idTitleButtonTipscount);
  }
}
