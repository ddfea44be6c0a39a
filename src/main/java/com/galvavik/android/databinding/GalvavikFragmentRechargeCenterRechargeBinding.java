/*
 * Gives typed access to the two required children of the recharge-center recharge layout, a text
 * view and a RecyclerView, under a LinearLayout root. inflate builds the tree and always delegates
 * to bind. bind either returns a fully populated instance or throws naming the first child it
 * could not find.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikFragmentRechargeCenterRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LibxTextView idAppProtocolTv;

  @NonNull
  public final RecyclerView mRecyclerView;

  private GalvavikFragmentRechargeCenterRechargeBinding(@NonNull LinearLayout rootView,
      @NonNull LibxTextView idAppProtocolTv, @NonNull RecyclerView mRecyclerView) {
    this.rootView = rootView;
    this.idAppProtocolTv = idAppProtocolTv;
    this.mRecyclerView = mRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikFragmentRechargeCenterRechargeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent only supplies layout params, then attaches
   * manually when asked. attachToParent true therefore needs a non-null parent.
   */
  @NonNull
  public static GalvavikFragmentRechargeCenterRechargeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.galvavik_fragment_recharge_center_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikFragmentRechargeCenterRechargeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.id_app_protocol_tv;
      LibxTextView idAppProtocolTv = ViewBindings.findChildViewById(rootView, id);
      if (idAppProtocolTv == null) {
        break missingId;
      }

      id = ResourceIds.m_recycler_view;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a layout whose root is another type throws
      // ClassCastException here.
      return new GalvavikFragmentRechargeCenterRechargeBinding((LinearLayout) rootView,
          idAppProtocolTv, mRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
