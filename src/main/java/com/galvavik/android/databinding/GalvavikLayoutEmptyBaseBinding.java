/*
 * Binds a layout with a LinearLayout root that holds an image view and a text view, both required.
 * The one-argument inflate passes no parent, the three-argument one inflates and may attach, and
 * both hand the root to bind, which resolves the children in a fixed order before building the
 * instance. The fields are final and set once, and a missing child ends in an exception naming its
 * resource.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikLayoutEmptyBaseBinding implements ViewBinding {
  /**
   * Inflated root; getRoot returns this same object, not a copy or wrapper.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LibxTextView tvEmptyContent;

  private GalvavikLayoutEmptyBaseBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmpty,
      @NonNull LibxTextView tvEmptyContent) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.tvEmptyContent = tvEmptyContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikLayoutEmptyBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, so the caller must add it to
    // a parent that sets them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutEmptyBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added by hand below, so the
    // binding is built the same way whether or not it is attached.
    View root = inflater.inflate(LayoutIds.galvavik_layout_empty_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLayoutEmptyBaseBinding bind(@NonNull View rootView) {
    // Resolves each required child in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // iv_empty is checked before tv_empty_content, so if both are missing the exception names
      // iv_empty.
      id = ResourceIds.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = ResourceIds.tv_empty_content;
      LibxTextView tvEmptyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyContent == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, even when both
      // children were found.
      return new GalvavikLayoutEmptyBaseBinding((LinearLayout) rootView, ivEmpty, tvEmptyContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
