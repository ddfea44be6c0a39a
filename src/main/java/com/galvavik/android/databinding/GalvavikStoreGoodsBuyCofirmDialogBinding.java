/*
 * Binds a store layout with two XTextView buttons and a LibxTextView content view under a
 * ConstraintLayout root. inflate creates the root from its layout resource and passes it to bind.
 * bind looks up actionBtn, cancelBtn and contentView in that order and returns a binding only when
 * all three exist. Callers read the views through the public final fields and get the root from
 * getRoot.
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
import com.galvavik.android.views.XTextView;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikStoreGoodsBuyCofirmDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed XTextView, so the view with this id in the layout must be that class or a subclass of
   * it, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final XTextView actionBtn;

  @NonNull
  public final XTextView cancelBtn;

  @NonNull
  public final LibxTextView contentView;

  /**
   * Private, so bind is the only way to get an instance, and its checks guarantee that none of the
   * three views is null.
   */
  private GalvavikStoreGoodsBuyCofirmDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull XTextView actionBtn, @NonNull XTextView cancelBtn,
      @NonNull LibxTextView contentView) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.cancelBtn = cancelBtn;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is inflated with no container layout params and is
   * not attached.
   */
  @NonNull
  public static GalvavikStoreGoodsBuyCofirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikStoreGoodsBuyCofirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns this layout's root rather than the
    // parent.
    View root = inflater.inflate(ResourceIds2.galvavik_store_goods_buy_cofirm_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikStoreGoodsBuyCofirmDialogBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, and after a break the id that failed.
    int id;
    missingId: {
      id = ResourceIds.actionBtn;
      XTextView actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      id = ResourceIds.cancelBtn;
      XTextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      // If actionBtn and cancelBtn are found but contentView is not, id stays at
      // ResourceIds.contentView and the thrown message names that resource.
      id = ResourceIds.contentView;
      LibxTextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      return new GalvavikStoreGoodsBuyCofirmDialogBinding((ConstraintLayout) rootView, actionBtn,
          cancelBtn, contentView);
    }
    // Runs only after a break. It turns the id into a resource name so the exception says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
