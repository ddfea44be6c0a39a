/*
 * Binds the sub-tag view layout, whose only required child is the tv_label text view. Unlike the
 * other bindings, inflate attaches the layout straight into the given parent and binds the parent
 * itself. As a result, getRoot returns that parent and not a separately inflated root. bind throws
 * a NullPointerException naming tv_label if it cannot find that view beneath the root.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;

import libx.android.design.core.featuring.LibxTextView;

public final class ViewSubTagViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LibxTextView tvLabel;

  private ViewSubTagViewBinding(@NonNull View rootView, @NonNull LibxTextView tvLabel) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubTagViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required at runtime as well as by annotation, because the layout is inflated
    // into it and it becomes the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so tv_label ends up as a
    // descendant of parent.
    inflater.inflate(ResourceIds2.view_sub_tag_view, parent);
    // Binds the parent, not the inflate result, so tv_label is searched for among all of the
    // parent's descendants.
    return bind(parent);
  }

  @NonNull
  public static ViewSubTagViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.tv_label;
      LibxTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new ViewSubTagViewBinding(rootView, tvLabel);
    }
    // Reached only when tv_label is not found. getResourceName throws Resources.NotFoundException
    // if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
