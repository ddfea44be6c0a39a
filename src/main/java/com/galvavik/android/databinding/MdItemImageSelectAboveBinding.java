/*
 * Gives typed access to the md_item_image_select_above layout: an XFrameLayout root containing
 * another XFrameLayout and an XImageView. inflate produces the tree and delegates to bind, which
 * fills both fields or throws, so a binding never exists with a null child. getRoot returns the
 * outer XFrameLayout, not idContentLv.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.views.XFrameLayout;
import com.galvavik.android.views.XImageView;

public final class MdItemImageSelectAboveBinding implements ViewBinding {
  @NonNull
  private final XFrameLayout rootView;

  @NonNull
  public final XFrameLayout idContentLv;

  @NonNull
  public final XImageView idTargetIv;

  private MdItemImageSelectAboveBinding(@NonNull XFrameLayout rootView,
      @NonNull XFrameLayout idContentLv, @NonNull XImageView idTargetIv) {
    this.rootView = rootView;
    this.idContentLv = idContentLv;
    this.idTargetIv = idTargetIv;
  }

  @Override
  @NonNull
  public XFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MdItemImageSelectAboveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MdItemImageSelectAboveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.md_item_image_select_above, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MdItemImageSelectAboveBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = ResourceIds.id_content_lv;
      // findChildViewById is generic, so the XFrameLayout type is applied at this assignment. A
      // child with this id but a different class throws ClassCastException instead of taking the
      // missing-view path.
      XFrameLayout idContentLv = ViewBindings.findChildViewById(rootView, id);
      if (idContentLv == null) {
        break missingId;
      }

      id = ResourceIds.id_target_iv;
      XImageView idTargetIv = ViewBindings.findChildViewById(rootView, id);
      if (idTargetIv == null) {
        break missingId;
      }

      // The root is cast only after both lookups, so a missing child is reported first; a root of
      // another class then throws ClassCastException.
      return new MdItemImageSelectAboveBinding((XFrameLayout) rootView, idContentLv, idTargetIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
