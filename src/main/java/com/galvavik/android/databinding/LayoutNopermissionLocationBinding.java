/*
 * Binds the location "no permission" layout to a LinearLayout root with a setup text view and a
 * message text view. It looks up the same two IDs, id_set_up_tv and nopermission_tv, as the
 * image-select binding but inflates LayoutIds.layout_nopermission_location. bind resolves both
 * children before constructing, so a returned binding never holds a null view.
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
import com.galvavik.android.views.XTextView;
import com.widget.ui.textview.MicoTextView;

public final class LayoutNopermissionLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XTextView idSetUpTv;

  @NonNull
  public final MicoTextView nopermissionTv;

  private LayoutNopermissionLocationBinding(@NonNull LinearLayout rootView,
      @NonNull XTextView idSetUpTv, @NonNull MicoTextView nopermissionTv) {
    this.rootView = rootView;
    this.idSetUpTv = idSetUpTv;
    this.nopermissionTv = nopermissionTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNopermissionLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNopermissionLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent only shapes the layout params, and the
    // explicit addView below attaches the root, which throws when parent is null.
    View root = inflater.inflate(LayoutIds.layout_nopermission_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNopermissionLocationBinding bind(@NonNull View rootView) {
    int id;
    // id_set_up_tv is checked first. If both views are absent, the exception names id_set_up_tv,
    // because the block is left at the first failure.
    missingId: {
      id = ResourceIds.id_set_up_tv;
      XTextView idSetUpTv = (XTextView) ViewBindings.findChildViewById(rootView, id);
      if (idSetUpTv == null) {
        break missingId;
      }

      id = ResourceIds.nopermission_tv;
      MicoTextView nopermissionTv = (MicoTextView) ViewBindings.findChildViewById(rootView, id);
      if (nopermissionTv == null) {
        break missingId;
      }

      // Root cast follows the lookups, so a non-LinearLayout root throws ClassCastException only
      // after both children have been found.
      return new LayoutNopermissionLocationBinding((LinearLayout) rootView, idSetUpTv,
          nopermissionTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
