/*
 * Binds a row layout with a LinearLayout root, an ImageView and two LibxTextView children, all
 * required. Callers either inflate a fresh copy through the two inflate overloads, where the
 * one-argument form means no parent and no attach, or pass an existing view to bind. Both routes
 * end with a binding whose fields have been checked non-null.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikItemLayoutCoupleToolsDisassociateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final LibxTextView tvTitle;

  @NonNull
  public final LibxTextView tvValue;

  private GalvavikItemLayoutCoupleToolsDisassociateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrowRight, @NonNull LibxTextView tvTitle,
      @NonNull LibxTextView tvValue) {
    this.rootView = rootView;
    this.ivArrowRight = ivArrowRight;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemLayoutCoupleToolsDisassociateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not turn the root's layout attributes into layout params;
    // the container the caller later adds it to supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemLayoutCoupleToolsDisassociateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.galvavik_item_layout_couple_tools_disassociate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemLayoutCoupleToolsDisassociateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. A break with id still equal to ResourceIds.iv_arrow_right means
    // the first child was missing and neither text view was searched.
    missingId: {
      id = ResourceIds.iv_arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      LibxTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ResourceIds.tv_value;
      LibxTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new GalvavikItemLayoutCoupleToolsDisassociateBinding((LinearLayout) rootView,
          ivArrowRight, tvTitle, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so a layout lacking any of the three ids fails at bind time,
    // not later on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
