/*
 * Binds the phone area label layout, a linear layout root, to its single text view. inflate ends
 * in bind, which looks the text view up among the root's children. It either returns the holder or
 * throws with that view's resource name.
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

public final class ItemPhoneAreaLabelBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LibxTextView idPhoneAreaTxtTv;

  /**
   * Private, so the text field is set only after bind has confirmed it is non-null.
   */
  private ItemPhoneAreaLabelBinding(@NonNull LinearLayout rootView,
      @NonNull LibxTextView idPhoneAreaTxtTv) {
    this.rootView = rootView;
    this.idPhoneAreaTxtTv = idPhoneAreaTxtTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhoneAreaLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhoneAreaLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attach to false lets the parent supply layout params without adding the view. The
    // addView call below attaches when requested and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.LayoutItemPhoneAreaLabel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhoneAreaLabelBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only way to reach the throw is a missing text view, so the
    // reported id is always ResourceIds.idPhoneAreaTxtTv.
    missingId: {
      id = ResourceIds.idPhoneAreaTxtTv;
      LibxTextView idPhoneAreaTxtTv = ViewBindings.findChildViewById(rootView, id);
      if (idPhoneAreaTxtTv == null) {
        break missingId;
      }

      return new ItemPhoneAreaLabelBinding((LinearLayout) rootView, idPhoneAreaTxtTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
