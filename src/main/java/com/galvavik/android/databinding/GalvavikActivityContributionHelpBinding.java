/*
 * Binds one layout to typed references for its toolbar and its text view. Either inflate overload
 * inflates the layout and hands the root to bind. bind looks up both children by id and stops at
 * the first one not found; only when both are present does it build the object, so each public
 * field is non-null once an instance exists.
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

import libx.android.design.core.featuring.LibxTextView;
import libx.android.design.toolbar.LibxToolbar;

public final class GalvavikActivityContributionHelpBinding implements ViewBinding {
  /**
   * Holds the exact view passed to bind, narrowed to ConstraintLayout; getRoot is the only way
   * out.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxToolbar idFixedToolbar;

  @NonNull
  public final LibxTextView tvContent;

  /**
   * Private, so bind, after every child has been checked, is the only place an instance is made.
   */
  private GalvavikActivityContributionHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxToolbar idFixedToolbar, @NonNull LibxTextView tvContent) {
    this.rootView = rootView;
    this.idFixedToolbar = idFixedToolbar;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikActivityContributionHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikActivityContributionHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it. Attaching is left to
    // the next step, because inflating with attach set would return the parent rather than the new
    // root.
    View root = inflater.inflate(ResourceIds2.galvavik_activity_contribution_help, parent, false);
    // When this is true the parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikActivityContributionHelpBinding bind(@NonNull View rootView) {
    // Every required child view must exist; the first missing one is reported by its resource name.
    int id;
    // A break from this labeled block skips the return and reaches the error path, with id still
    // holding the id that was just tried.
    missingId: {
      id = ResourceIds.id_fixed_toolbar;
      LibxToolbar idFixedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (idFixedToolbar == null) {
        break missingId;
      }

      id = ResourceIds.tv_content;
      LibxTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new GalvavikActivityContributionHelpBinding((ConstraintLayout) rootView,
          idFixedToolbar, tvContent);
    }
    // Example: if the toolbar is found but tv_content is not, id equals ResourceIds.tv_content,
    // and the message ends with that resource's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
