/*
 * Binds the image-selection "no permission" layout, whose LinearLayout root holds a setup text
 * view and a message text view. inflate builds the tree from
 * LayoutIds.layout_nopermission_image_select and passes it to bind, which looks both children up
 * by ID. A missing child stops binding with an exception naming the ID, so a returned binding
 * always holds both views.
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

public final class LayoutNopermissionImageSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XTextView idSetUpTv;

  @NonNull
  public final MicoTextView nopermissionTv;

  private LayoutNopermissionImageSelectBinding(@NonNull LinearLayout rootView,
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
  public static LayoutNopermissionImageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNopermissionImageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. The parent, if any, only supplies layout params, and addView attaches it
    // afterwards, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.layout_nopermission_image_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNopermissionImageSelectBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out skips the return, and id still holds the last ID tried. For example, if only
    // nopermission_tv is absent, the first lookup succeeds, the second returns null, and the
    // message names nopermission_tv.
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

      // The cast to LinearLayout happens only after both lookups succeed, so a root of another
      // type fails with ClassCastException at this point.
      return new LayoutNopermissionImageSelectBinding((LinearLayout) rootView, idSetUpTv,
          nopermissionTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
