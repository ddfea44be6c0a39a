/*
 * Binds the language list item layout. inflate builds the tree from the layout resource, and bind
 * finds the check image and the title text by id and casts the root to ConstraintLayout. A missing
 * child makes bind throw with that child's resource name instead of returning a binding.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;

import libx.android.design.core.featuring.LibxTextView;

/**
 * Binding for the galvavik_item_language layout: an ImageView and a LibxTextView under a
 * ConstraintLayout root.
 */
public final class GalvavikItemLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView idChecked;

  @NonNull
  public final LibxTextView tvTitle;

  private GalvavikItemLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView idChecked, @NonNull LibxTextView tvTitle) {
    this.rootView = rootView;
    this.idChecked = idChecked;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to create layout params; attaching is done separately, so bind always
    // gets the inflated root.
    View root = inflater.inflate(LayoutIds.galvavik_item_language, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemLanguageBinding bind(@NonNull View rootView) {
    int id;
    // id_checked is looked up first, so if both views are absent the error names id_checked.
    missingId: {
      id = ResourceIds.id_checked;
      ImageView idChecked = ViewBindings.findChildViewById(rootView, id);
      if (idChecked == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      LibxTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached with both views found; the root cast throws ClassCastException for any root
      // that is not a ConstraintLayout.
      return new GalvavikItemLanguageBinding((ConstraintLayout) rootView, idChecked, tvTitle);
    }
    // Converts the id left by the failed step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
