/*
 * Binds the home header layout, whose only required child is the view with id ll_top_container.
 * That view is bound through SocialBottomFunction4Binding.bind, and the resulting nested binding,
 * not the raw view, is stored. The root appears twice: as the private rootView_ returned by
 * getRoot and as the public rootView field.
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

public final class GalvavikHomeHeaderViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final SocialBottomFunction4Binding llTopContainer;

  /**
   * Same object as rootView_; bind passes the cast root for both arguments.
   */
  @NonNull
  public final ConstraintLayout rootView;

  private GalvavikHomeHeaderViewBinding(@NonNull ConstraintLayout rootView_,
      @NonNull SocialBottomFunction4Binding llTopContainer,
      @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.llTopContainer = llTopContainer;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static GalvavikHomeHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikHomeHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the layout root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.galvavik_home_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikHomeHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.ll_top_container;
      View llTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTopContainer == null) {
        break missingId;
      }
      // The found view is handed to the other binding's bind, so callers reach its children
      // through llTopContainer.
      SocialBottomFunction4Binding binding_llTopContainer = SocialBottomFunction4Binding.bind(llTopContainer);

      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      return new GalvavikHomeHeaderViewBinding((ConstraintLayout) rootView, binding_llTopContainer,
          rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
