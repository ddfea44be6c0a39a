/*
 * Wraps the layout galvavik_view_pretty_id in a binding with a ConstraintLayout root. Its fields
 * are ivBackground, found under iv_background, and tvVelbeRio, found under tv_pretty_id. inflate
 * loads the layout and optionally attaches the root, then bind resolves both ids and calls the
 * private constructor. The fields are final, so a binding stays tied to the views it was built
 * from.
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

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.widget.ui.view.GradientTextView;

import libx.android.image.fresco.widget.LibxFrescoImageView;

/**
 * Binding for galvavik_view_pretty_id. bind either returns all views non-null or throws.
 */
public final class GalvavikViewVelbeRioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxFrescoImageView ivBackground;

  /**
   * Filled from the id tv_pretty_id, so renaming that id in the layout must be matched in bind.
   */
  @NonNull
  public final GradientTextView tvVelbeRio;

  private GalvavikViewVelbeRioBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxFrescoImageView ivBackground, @NonNull GradientTextView tvVelbeRio) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.tvVelbeRio = tvVelbeRio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikViewVelbeRioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikViewVelbeRioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, so the returned view is the layout's root even when a parent is
    // given; addView below attaches it when asked.
    View root = inflater.inflate(LayoutIds.galvavik_view_pretty_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikViewVelbeRioBinding bind(@NonNull View rootView) {
    int id;
    // ivBackground is checked before tvVelbeRio. If both are missing, the error names only
    // ivBackground.
    missingId: {
      id = ResourceIds.iv_background;
      LibxFrescoImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = ResourceIds.tv_pretty_id;
      GradientTextView tvVelbeRio = ViewBindings.findChildViewById(rootView, id);
      if (tvVelbeRio == null) {
        break missingId;
      }

      return new GalvavikViewVelbeRioBinding((ConstraintLayout) rootView, ivBackground, tvVelbeRio);
    }
    // getResourceName gives the full name for the int in id. For example, a missing tv_pretty_id
    // produces a message ending in "id/tv_pretty_id".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
