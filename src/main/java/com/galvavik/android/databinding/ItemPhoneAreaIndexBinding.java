/*
 * Binds a layout whose root is itself the only bound view, a text view, so there are no child
 * lookups and no missing-id path.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvavik.android.LayoutIds;
import com.widget.ui.textview.MicoTextView;

public final class ItemPhoneAreaIndexBinding implements ViewBinding {

  @NonNull
  private final MicoTextView rootView;

  /**
   * Private, so instances come only from bind, which wraps the root as is.
   */
  private ItemPhoneAreaIndexBinding(@NonNull MicoTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MicoTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhoneAreaIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhoneAreaIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(LayoutIds.LayoutItemPhoneAreaIndex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhoneAreaIndexBinding bind(@NonNull View rootView) {
    // Explicit null check despite the annotation. The cast below throws ClassCastException if the
    // root is not that text view class.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemPhoneAreaIndexBinding((MicoTextView) rootView);
  }
}
