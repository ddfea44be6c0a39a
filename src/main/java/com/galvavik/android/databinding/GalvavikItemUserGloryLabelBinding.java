/*
 * Binds a label item whose FrameLayout root holds a background image view and a name text view,
 * exposing them as typed final fields. Both inflate overloads build the view tree and pass it to
 * bind, which looks up each required child by id and either returns the binding or throws naming
 * the first id it could not find.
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
import com.galvavik.android.views.XFrescoImageView;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikItemUserGloryLabelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final XFrescoImageView ivBackground;

  /**
   * Same FrameLayout object as the private root field, so it matches what getRoot returns.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LibxTextView tvName;

  private GalvavikItemUserGloryLabelBinding(@NonNull FrameLayout root,
      @NonNull XFrescoImageView ivBackground, @NonNull FrameLayout rootView,
      @NonNull LibxTextView tvName) {
    this.root = root;
    this.ivBackground = ivBackground;
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static GalvavikItemUserGloryLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemUserGloryLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root with parent's layout params, while attaching
    // is left to the next step; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.galvavik_item_user_glory_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemUserGloryLabelBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out leaves id naming the missing child.
    missingId: {
      id = ResourceIds.iv_background;
      XFrescoImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      FrameLayout rootView_ = (FrameLayout) rootView;

      id = ResourceIds.tv_name;
      LibxTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new GalvavikItemUserGloryLabelBinding((FrameLayout) rootView, ivBackground, rootView_,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
