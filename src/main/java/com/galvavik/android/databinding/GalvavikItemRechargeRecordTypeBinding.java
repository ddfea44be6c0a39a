/*
 * Gives typed access to the single text view of a recharge-record-type item, whose root is a
 * LinearLayout. inflate builds the tree and hands it to bind, which either returns a binding or
 * throws when tv_text is missing.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;

import libx.android.design.core.featuring.LibxTextView;

/**
 * Binding for galvavik_item_recharge_record_type, whose root is a LinearLayout with one required
 * text child.
 */
public final class GalvavikItemRechargeRecordTypeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to LinearLayout, so a root of another type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LibxTextView tvText;

  private GalvavikItemRechargeRecordTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LibxTextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemRechargeRecordTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemRechargeRecordTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the addView below does it, and only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.galvavik_item_recharge_record_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemRechargeRecordTypeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    // With one lookup, the only way to reach the throw is a null for tv_text, so the message
    // always names that id, ending in id/tv_text, including when the root is not a ViewGroup.
    missingId: {
      id = ResourceIds.tv_text;
      LibxTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new GalvavikItemRechargeRecordTypeBinding((LinearLayout) rootView, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
