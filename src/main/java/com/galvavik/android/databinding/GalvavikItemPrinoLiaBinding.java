/*
 * Inflates the galvavik_item_gift_wall layout and binds its ConstraintLayout root with three
 * required children: a Fresco image, a name text and a GradientTextView number. inflate builds the
 * tree and passes it to bind. bind looks up each child in order and throws on the first missing
 * one, so a returned instance holds all three.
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
import com.widget.ui.view.GradientTextView;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

/**
 * The constructor is private, so every instance is produced by bind after its null checks.
 */
public final class GalvavikItemPrinoLiaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxFrescoImageView ivCoin;

  @NonNull
  public final LibxTextView tvName;

  @NonNull
  public final GradientTextView tvNum;

  private GalvavikItemPrinoLiaBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxFrescoImageView ivCoin, @NonNull LibxTextView tvName,
      @NonNull GradientTextView tvNum) {
    this.rootView = rootView;
    this.ivCoin = ivCoin;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemPrinoLiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the view is added with
   * parent.addView.
   */
  @NonNull
  public static GalvavikItemPrinoLiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but does not attach. The manual addView below
    // handles that.
    View root = inflater.inflate(ResourceIds2.galvavik_item_gift_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemPrinoLiaBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so on failure it still names the view that was not found.
    int id;
    // Example: if iv_coin is found but tv_name is absent, the block exits at tv_name, and tv_num
    // is never searched.
    missingId: {
      id = ResourceIds.iv_coin;
      LibxFrescoImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = ResourceIds.tv_name;
      LibxTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = ResourceIds.tv_num;
      GradientTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, and any other root type throws ClassCastException
      // here.
      return new GalvavikItemPrinoLiaBinding((ConstraintLayout) rootView, ivCoin, tvName, tvNum);
    }
    // Converts the failed ID into its full resource name so the exception states which child the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
