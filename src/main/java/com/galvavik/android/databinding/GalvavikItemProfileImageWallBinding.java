/*
 * Binds ResourceIds2.galvavik_item_profile_image_wall, whose ConstraintLayout root holds a
 * LibxFrescoImageView under ResourceIds.parallax and a plain View under
 * ResourceIds.parallax_shadow. inflate builds the tree and bind resolves the two children in that
 * order. If either is absent, bind throws NullPointerException, so any instance it returns holds
 * both.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;

import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class GalvavikItemProfileImageWallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxFrescoImageView parallax;

  /**
   * Typed only as View, so a widget of any class under parallax_shadow satisfies the lookup.
   */
  @NonNull
  public final View parallaxShadow;

  private GalvavikItemProfileImageWallBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxFrescoImageView parallax, @NonNull View parallaxShadow) {
    this.rootView = rootView;
    this.parallax = parallax;
    this.parallaxShadow = parallaxShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemProfileImageWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemProfileImageWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent leaves the root without parent-derived layout params; attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(ResourceIds2.galvavik_item_profile_image_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemProfileImageWallBinding bind(@NonNull View rootView) {
    // Leaving this block means the child view with the current id is missing.
    int id;
    missingId: {
      id = ResourceIds.parallax;
      // The assignment casts the found view, so a view of another class under ResourceIds.parallax
      // throws ClassCastException here.
      LibxFrescoImageView parallax = ViewBindings.findChildViewById(rootView, id);
      if (parallax == null) {
        break missingId;
      }

      id = ResourceIds.parallax_shadow;
      View parallaxShadow = ViewBindings.findChildViewById(rootView, id);
      if (parallaxShadow == null) {
        break missingId;
      }

      return new GalvavikItemProfileImageWallBinding((ConstraintLayout) rootView, parallax,
          parallaxShadow);
    }
    // Reached only through a break, with id holding the last id assigned before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
