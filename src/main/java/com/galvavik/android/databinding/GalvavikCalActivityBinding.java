/*
 * Gives typed access to a layout rooted in a LibxLinearLayout that holds four required children:
 * two text views and two edit texts. Either inflate overload hands the inflated root to bind. bind
 * finds the four children in a fixed order and constructs the instance only when all are present.
 * The fields are final, so the binding always refers to the tree passed to bind.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.widget.view.LibxEditText;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;

import libx.android.design.core.featuring.LibxLinearLayout;
import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikCalActivityBinding implements ViewBinding {
  /**
   * This is the same object given to bind, kept private and returned by getRoot as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final LibxLinearLayout rootView;

  @NonNull
  public final LibxTextView btnConfirm;

  @NonNull
  public final LibxEditText etDiscount;

  @NonNull
  public final LibxEditText etNumber;

  @NonNull
  public final LibxTextView tvOrigin;

  private GalvavikCalActivityBinding(@NonNull LibxLinearLayout rootView,
      @NonNull LibxTextView btnConfirm, @NonNull LibxEditText etDiscount,
      @NonNull LibxEditText etNumber, @NonNull LibxTextView tvOrigin) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etDiscount = etDiscount;
    this.etNumber = etNumber;
    this.tvOrigin = tvOrigin;
  }

  @Override
  @NonNull
  public LibxLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikCalActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikCalActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.galvavikCalActivity, parent, false);
    // Only a true flag touches the parent, so a null parent works only while attachToParent is
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikCalActivityBinding bind(@NonNull View rootView) {
    // A missing view leaves the block so its ID can be reported.
    int id;
    missingId: {
      id = ResourceIds.btnConfirm;
      LibxTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = ResourceIds.etDiscount;
      LibxEditText etDiscount = ViewBindings.findChildViewById(rootView, id);
      if (etDiscount == null) {
        break missingId;
      }

      id = ResourceIds.etNumber;
      LibxEditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = ResourceIds.tvOrigin;
      LibxTextView tvOrigin = ViewBindings.findChildViewById(rootView, id);
      if (tvOrigin == null) {
        break missingId;
      }

      // The root is cast to LibxLinearLayout only after all four lookups succeed. A layout whose
      // root has another class throws ClassCastException here.
      return new GalvavikCalActivityBinding((LibxLinearLayout) rootView, btnConfirm, etDiscount,
          etNumber, tvOrigin);
    }
    // id holds whichever of the four IDs failed first. For example, if btnConfirm and etDiscount
    // are found but etNumber is not, the message names etNumber's resource and tvOrigin is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
