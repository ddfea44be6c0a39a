/*
 * Binds a layout with a ConstraintLayout root holding a LibxConstraintLayout, a LibxToolbar, an
 * ImageView and a RecyclerView. inflate creates the tree from ResourceIds2.activityMyGreetingList
 * and calls bind. bind searches rootView's descendants for each id in turn and returns a binding
 * only when all four are present; otherwise it throws with the first missing id's resource name.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;

import libx.android.design.core.featuring.LibxConstraintLayout;
import libx.android.design.toolbar.LibxToolbar;

public final class GalvavikActivityMyGreetingListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxConstraintLayout addGreetingLayout;

  @NonNull
  public final LibxToolbar idFixedToolbar;

  @NonNull
  public final ImageView ivRule;

  /**
   * Typed as the androidx RecyclerView; the view at ResourceIds.recyclerView must be that type or
   * a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private GalvavikActivityMyGreetingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxConstraintLayout addGreetingLayout, @NonNull LibxToolbar idFixedToolbar,
      @NonNull ImageView ivRule, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.addGreetingLayout = addGreetingLayout;
    this.idFixedToolbar = idFixedToolbar;
    this.ivRule = ivRule;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikActivityMyGreetingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikActivityMyGreetingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root; a given parent
    // contributes only layout params.
    View root = inflater.inflate(ResourceIds2.activityMyGreetingList, parent, false);
    // Attachment is manual; passing true with a null parent throws NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikActivityMyGreetingListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id left at the missing view's id, so one shared throw
    // below can report it.
    missingId: {
      id = ResourceIds.addGreetingLayout;
      LibxConstraintLayout addGreetingLayout = ViewBindings.findChildViewById(rootView, id);
      if (addGreetingLayout == null) {
        break missingId;
      }

      id = ResourceIds.idFixedToolbar;
      LibxToolbar idFixedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (idFixedToolbar == null) {
        break missingId;
      }

      id = ResourceIds.ivRule;
      ImageView ivRule = ViewBindings.findChildViewById(rootView, id);
      if (ivRule == null) {
        break missingId;
      }

      id = ResourceIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root is cast to ConstraintLayout, which
      // throws ClassCastException for any other root type.
      return new GalvavikActivityMyGreetingListBinding((ConstraintLayout) rootView,
          addGreetingLayout, idFixedToolbar, ivRule, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
