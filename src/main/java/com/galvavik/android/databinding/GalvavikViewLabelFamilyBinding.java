/*
 * Wraps the root of galvavik_view_label_family and its two children, ivFamilyBackground and
 * tvName, into one object. inflate creates the layout and delegates to bind. bind finds both
 * children among the root's descendants, casts the root to ConstraintLayout and passes all three
 * to the private constructor.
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
import com.widget.ui.textview.StrokeTextView;

import libx.android.image.fresco.widget.LibxFrescoImageView;

/**
 * Binding for galvavik_view_label_family. Both child views must exist below the root, or bind
 * throws.
 */
public final class GalvavikViewLabelFamilyBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot, which returns it typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxFrescoImageView ivFamilyBackground;

  @NonNull
  public final StrokeTextView tvName;

  private GalvavikViewLabelFamilyBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxFrescoImageView ivFamilyBackground, @NonNull StrokeTextView tvName) {
    this.rootView = rootView;
    this.ivFamilyBackground = ivFamilyBackground;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikViewLabelFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent at inflation time and is
    // never attached, so the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikViewLabelFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.galvavik_view_label_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikViewLabelFamilyBinding bind(@NonNull View rootView) {
    // Lookups run iv_family_background first and tv_name second, and id holds the one being
    // checked. The thrown message therefore names the first absent view; for example, a layout
    // lacking only tv_name reports tv_name.
    int id;
    missingId: {
      id = ResourceIds.iv_family_background;
      LibxFrescoImageView ivFamilyBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyBackground == null) {
        break missingId;
      }

      id = ResourceIds.tv_name;
      StrokeTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new GalvavikViewLabelFamilyBinding((ConstraintLayout) rootView, ivFamilyBackground,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
