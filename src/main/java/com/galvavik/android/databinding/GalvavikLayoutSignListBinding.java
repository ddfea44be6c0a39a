/*
 * Binds the sign list layout. Its ConstraintLayout root holds a sign button, a content container,
 * icon and ring images, a recycler view, title and description texts, and two plain views. inflate
 * and bind run in sequence: the layout is inflated, optionally attached, and then every required
 * child is looked up by ID. A missing child aborts binding with a NullPointerException naming it,
 * so callers get either a fully populated binding or none.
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
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.XTextView;

import libx.android.design.core.featuring.LibxConstraintLayout;
import libx.android.design.recyclerview.LibxRecyclerView;

public final class GalvavikLayoutSignListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XTextView btnSign;

  @NonNull
  public final LibxConstraintLayout clContent;

  @NonNull
  public final View holder;

  @NonNull
  public final XImageView ivIcon;

  @NonNull
  public final XImageView ivRing;

  @NonNull
  public final LibxRecyclerView recyclerView;

  @NonNull
  public final View titleEnd;

  @NonNull
  public final XTextView tvDes;

  @NonNull
  public final XTextView tvTitle;

  private GalvavikLayoutSignListBinding(@NonNull ConstraintLayout rootView,
      @NonNull XTextView btnSign, @NonNull LibxConstraintLayout clContent, @NonNull View holder,
      @NonNull XImageView ivIcon, @NonNull XImageView ivRing,
      @NonNull LibxRecyclerView recyclerView, @NonNull View titleEnd, @NonNull XTextView tvDes,
      @NonNull XTextView tvTitle) {
    this.rootView = rootView;
    this.btnSign = btnSign;
    this.clContent = clContent;
    this.holder = holder;
    this.ivIcon = ivIcon;
    this.ivRing = ivRing;
    this.recyclerView = recyclerView;
    this.titleEnd = titleEnd;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent: the root is created without container layout params and
   * is left detached.
   */
  @NonNull
  public static GalvavikLayoutSignListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutSignListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as this layout's root instead of the parent.
    // Attachment follows separately, and a true flag needs a non-null parent or addView throws
    // NullPointerException.
    View root = inflater.inflate(LayoutIds.galvavik_layout_sign_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLayoutSignListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first. Breaking out of the block skips the constructor and leaves id
    // at the failed ID, which the code after the block turns into the exception message.
    missingId: {
      id = ResourceIds.btn_sign;
      // findChildViewById returns a generic type. A child with the right ID but an incompatible
      // class therefore fails with ClassCastException at this assignment, not with the
      // missing-view error.
      XTextView btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      id = ResourceIds.cl_content;
      LibxConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = ResourceIds.holder;
      View holder = ViewBindings.findChildViewById(rootView, id);
      if (holder == null) {
        break missingId;
      }

      id = ResourceIds.iv_icon;
      XImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ResourceIds.iv_ring;
      XImageView ivRing = ViewBindings.findChildViewById(rootView, id);
      if (ivRing == null) {
        break missingId;
      }

      id = ResourceIds.recycler_view;
      // recycler_view is required like the rest. A layout without it makes bind throw rather than
      // return a partial binding.
      LibxRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.title_end;
      View titleEnd = ViewBindings.findChildViewById(rootView, id);
      if (titleEnd == null) {
        break missingId;
      }

      id = ResourceIds.tv_des;
      XTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      XTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The root must be a ConstraintLayout or the
      // cast throws.
      return new GalvavikLayoutSignListBinding((ConstraintLayout) rootView, btnSign, clContent,
          holder, ivIcon, ivRing, recyclerView, titleEnd, tvDes, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
