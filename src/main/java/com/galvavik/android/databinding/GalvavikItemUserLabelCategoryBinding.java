/*
 * Binds a category item whose ConstraintLayout root holds a title text view, a FlexboxLayout of
 * labels and a plain point view. The inflate overloads create the tree and call bind, which
 * resolves the three children by id in order (title, label layout, point) and stops at the first
 * absent one, throwing with that id's resource name.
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

import com.google.android.flexbox.FlexboxLayout;
import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikItemUserLabelCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxTextView idTitle;

  /**
   * Typed as FlexboxLayout, so the view found under label_layout must be of that class or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FlexboxLayout labelLayout;

  @NonNull
  public final View viewPoint;

  private GalvavikItemUserLabelCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxTextView idTitle, @NonNull FlexboxLayout labelLayout, @NonNull View viewPoint) {
    this.rootView = rootView;
    this.idTitle = idTitle;
    this.labelLayout = labelLayout;
    this.viewPoint = viewPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemUserLabelCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemUserLabelCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here for layout params only; it must be non-null when attachToParent is true
    // because addView is called on it.
    View root = inflater.inflate(LayoutIds.galvavik_item_user_label_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemUserLabelCategoryBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block lets any failed lookup break to the shared error path with id still set to
    // the view that was missing.
    missingId: {
      id = ResourceIds.id_title;
      LibxTextView idTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTitle == null) {
        break missingId;
      }

      id = ResourceIds.label_layout;
      FlexboxLayout labelLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelLayout == null) {
        break missingId;
      }

      id = ResourceIds.view_point;
      View viewPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewPoint == null) {
        break missingId;
      }

      return new GalvavikItemUserLabelCategoryBinding((ConstraintLayout) rootView, idTitle, labelLayout, viewPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
