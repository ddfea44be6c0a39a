/*
 * Binds a view tree whose root is a LinearLayout, with no child lookups at all. bind only checks
 * for null and casts, so rootLayout and the private root end up as the same object. Both inflate
 * overloads inflate the tree, optionally add it to a parent, and pass it to bind.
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

public final class MdActivityDialogSsoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootLayout;

  private MdActivityDialogSsoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MdActivityDialogSsoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MdActivityDialogSsoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the new root rather than parent. addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(ResourceIds2.C0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MdActivityDialogSsoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a LinearLayout. Because no child ids
    // are checked, this bind cannot fail for a missing view.
    LinearLayout rootLayout = (LinearLayout) rootView;

    return new MdActivityDialogSsoBinding((LinearLayout) rootView, rootLayout);
  }
}
