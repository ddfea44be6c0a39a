/*
 * Binds the children of a layout whose root is a ConstraintLayout holding a buy-action text view
 * and an empty-state view. Both inflate overloads end in bind, which looks up each child by id and
 * calls the private constructor only once all are found. A returned instance therefore has every
 * field set, and a missing child makes bind throw instead of returning a partial binding.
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
import com.galvavik.android.widget.GalvavikEmptyView;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikLayoutEmptyBagBinding implements ViewBinding {
  /**
   * Root passed to bind, kept as is and handed back by getRoot; it is the view to add to a parent
   * or set as content.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxTextView actionBuyBtn;

  @NonNull
  public final GalvavikEmptyView emptyView;

  private GalvavikLayoutEmptyBagBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxTextView actionBuyBtn, @NonNull GalvavikEmptyView emptyView) {
    this.rootView = rootView;
    this.actionBuyBtn = actionBuyBtn;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikLayoutEmptyBagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so it can build layout params for the root, while
   * attaching stays with this method; passing attachToParent as true needs a non-null parent.
   */
  @NonNull
  public static GalvavikLayoutEmptyBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.galvavik_layout_empty_bag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLayoutEmptyBagBinding bind(@NonNull View rootView) {
    // Resolves each required child in turn; a missing one breaks out with its id.
    int id;
    // id holds the last id tried, so after a break it names the first missing child: with
    // action_buy_btn found and empty_view absent, the message names empty_view.
    missingId: {
      id = ResourceIds.action_buy_btn;
      LibxTextView actionBuyBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBuyBtn == null) {
        break missingId;
      }

      id = ResourceIds.empty_view;
      GalvavikEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; a root of another type
      // throws ClassCastException here.
      return new GalvavikLayoutEmptyBagBinding((ConstraintLayout) rootView, actionBuyBtn, emptyView);
    }
    // getResourceName turns the int id into its readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
