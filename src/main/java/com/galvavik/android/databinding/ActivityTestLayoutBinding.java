/*
 * Wraps a test layout whose LinearLayout root holds a toolbar and a nested LinearLayout. inflate
 * inflates the layout, attaches it only when asked and hands it to bind. bind finds both children
 * by id in order and returns the holder, or throws naming the first one missing.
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

import libx.android.design.toolbar.LibxToolbar;

public final class ActivityTestLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LibxToolbar idFixedToolbar;

  /**
   * A LinearLayout child distinct from the root, found by its own id.
   */
  @NonNull
  public final LinearLayout idTestLv;

  private ActivityTestLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LibxToolbar idFixedToolbar, @NonNull LinearLayout idTestLv) {
    this.rootView = rootView;
    this.idFixedToolbar = idFixedToolbar;
    this.idTestLv = idTestLv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params without the view being attached; when attachToParent is true,
    // parent must be non-null for addView below.
    View root = inflater.inflate(LayoutIds.activityTestLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // If the toolbar is missing, id is ResourceIds.idFixedToolbar when the block exits, and
    // idTestLv is not searched.
    missingId: {
      id = ResourceIds.idFixedToolbar;
      LibxToolbar idFixedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (idFixedToolbar == null) {
        break missingId;
      }

      id = ResourceIds.idTestLv;
      LinearLayout idTestLv = ViewBindings.findChildViewById(rootView, id);
      if (idTestLv == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout.
      return new ActivityTestLayoutBinding((LinearLayout) rootView, idFixedToolbar, idTestLv);
    }
    // getResourceName maps the stored id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
