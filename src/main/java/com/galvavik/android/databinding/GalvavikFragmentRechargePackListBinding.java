/*
 * Gives typed access to the recharge pack list layout, which has a RecyclerView and a shadow view
 * under a ConstraintLayout root. Both inflate methods end in bind. bind returns an instance only
 * when both children are found, and otherwise throws with the name of the missing id.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;

public final class GalvavikFragmentRechargePackListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView cvGift;

  /**
   * Typed as plain View, so any view class carrying the shadow_view id in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final View shadowView;

  private GalvavikFragmentRechargePackListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView cvGift, @NonNull View shadowView) {
    this.rootView = rootView;
    this.cvGift = cvGift;
    this.shadowView = shadowView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikFragmentRechargePackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot false lets the parent provide layout params without attaching. The manual addView
   * means attachToParent true needs a non-null parent.
   */
  @NonNull
  public static GalvavikFragmentRechargePackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.galvavik_fragment_recharge_pack_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikFragmentRechargePackListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.cv_gift;
      RecyclerView cvGift = ViewBindings.findChildViewById(rootView, id);
      if (cvGift == null) {
        break missingId;
      }

      id = ResourceIds.shadow_view;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a different root type throws ClassCastException here.
      return new GalvavikFragmentRechargePackListBinding((ConstraintLayout) rootView, cvGift,
          shadowView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
