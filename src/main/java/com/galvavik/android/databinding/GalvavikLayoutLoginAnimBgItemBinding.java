/*
 * Binds a single-item layout: a FrameLayout root holding one ImageView that bind looks up by id.
 * inflate builds the view tree, and bind throws with the ImageView's resource name if it is
 * absent.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;

public final class GalvavikLayoutLoginAnimBgItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivLoginAnim;

  private GalvavikLayoutLoginAnimBgItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivLoginAnim) {
    this.rootView = rootView;
    this.ivLoginAnim = ivLoginAnim;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikLayoutLoginAnimBgItemBinding bind(@NonNull View rootView) {
    int id = ResourceIds.iv_login_anim;
    // Any ImageView subclass with this id is accepted. A view of another class fails the implied
    // cast with ClassCastException.
    ImageView ivLoginAnim = ViewBindings.findChildViewById(rootView, id);
    if (ivLoginAnim == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a FrameLayout; the private constructor only stores the two references.
    return new GalvavikLayoutLoginAnimBgItemBinding((FrameLayout) rootView, ivLoginAnim);
  }

  @NonNull
  public static GalvavikLayoutLoginAnimBgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutLoginAnimBgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView below. With false, a detached root
    // is returned and the caller decides where to add it.
    View root = inflater.inflate(LayoutIds.galvavik_layout_login_anim_bg_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
