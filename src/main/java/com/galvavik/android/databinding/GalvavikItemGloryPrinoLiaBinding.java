/*
 * Inflates the galvavik_item_glory_gift_wall layout and binds its FrameLayout root along with four
 * required children. One of those children is a ConstraintLayout with ID root_view, and it is
 * exposed as the public field rootView, while the real root is kept as rootView_. inflate creates
 * the tree and hands it to bind. bind looks up the children in order and throws on the first that
 * is missing.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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

public final class GalvavikItemGloryPrinoLiaBinding implements ViewBinding {
  /**
   * This is the FrameLayout that getRoot returns, and it is a different object from the public
   * rootView field.
   */
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final LibxFrescoImageView ivCoin;

  /**
   * A child found by the root_view ID inside the FrameLayout, not the root of this binding.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LibxTextView tvName;

  @NonNull
  public final GradientTextView tvNum;

  /**
   * The parameter order matches bind's call, so the FrameLayout comes first and the inner
   * ConstraintLayout third.
   */
  private GalvavikItemGloryPrinoLiaBinding(@NonNull FrameLayout rootView_,
      @NonNull LibxFrescoImageView ivCoin, @NonNull ConstraintLayout rootView,
      @NonNull LibxTextView tvName, @NonNull GradientTextView tvNum) {
    this.rootView_ = rootView_;
    this.ivCoin = ivCoin;
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the outer FrameLayout. Code that needs the inner layout must use the rootView field.
    return rootView_;
  }

  @NonNull
  public static GalvavikItemGloryPrinoLiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is needed when attachToParent is true, since addView is then called on it.
   */
  @NonNull
  public static GalvavikItemGloryPrinoLiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachment false lets the inflater derive layout params without
    // adding the view; adding is done below.
    View root = inflater.inflate(ResourceIds2.galvavik_item_glory_gift_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemGloryPrinoLiaBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the error path can report exactly which view was absent.
    missingId: {
      id = ResourceIds.iv_coin;
      LibxFrescoImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = ResourceIds.root_view;
      // Named layout here and stored into the rootView field by the constructor.
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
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

      // Throws ClassCastException if the given root is not a FrameLayout.
      return new GalvavikItemGloryPrinoLiaBinding((FrameLayout) rootView, ivCoin, layout, tvName,
          tvNum);
    }
    // The resource name is looked up only on failure, after the labeled block has been left
    // through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
