/*
 * Binds a layout made of a FrameLayout root and one LibxRecyclerView child, which bind finds by
 * id. The inflate overloads create the views and pass the root to bind.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;

import libx.android.design.recyclerview.LibxRecyclerView;

public final class GalvavikLayoutLoginAnimBgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LibxRecyclerView rvLoginAnim;

  private GalvavikLayoutLoginAnimBgBinding(@NonNull FrameLayout rootView,
      @NonNull LibxRecyclerView rvLoginAnim) {
    this.rootView = rootView;
    this.rvLoginAnim = rvLoginAnim;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikLayoutLoginAnimBgBinding bind(@NonNull View rootView) {
    // With a single child there is no labeled block; the missing-view check and the throw sit
    // inline.
    int id = ResourceIds.rv_login_anim;
    LibxRecyclerView rvLoginAnim = ViewBindings.findChildViewById(rootView, id);
    if (rvLoginAnim == null) {
      // The resource name of rv_login_anim becomes the exception text, so the failing id is
      // readable.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a FrameLayout or a subclass of it, or the cast throws ClassCastException.
    return new GalvavikLayoutLoginAnimBgBinding((FrameLayout) rootView, rvLoginAnim);
  }

  @NonNull
  public static GalvavikLayoutLoginAnimBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutLoginAnimBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for layout params but not attached. Attaching below requires a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.galvavik_layout_login_anim_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
