/*
 * Wraps a layout whose root is a ConstraintLayout holding a tab strip and a ViewPager2 in a holder
 * of typed references. The inflate overloads build the view tree and pass it to bind. bind looks
 * up each required child by ID and builds the holder only when all of them are found; otherwise it
 * throws.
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
import androidx.viewpager2.widget.ViewPager2;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;

import libx.android.design.viewpager.tablayout.LibxTabLayout;

public final class FragmentLiveBeautyMakeupPartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxTabLayout tlMakeupPart;

  @NonNull
  public final ViewPager2 vpMakeupPart;

  private FragmentLiveBeautyMakeupPartBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxTabLayout tlMakeupPart, @NonNull ViewPager2 vpMakeupPart) {
    this.rootView = rootView;
    this.tlMakeupPart = tlMakeupPart;
    this.vpMakeupPart = vpMakeupPart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveBeautyMakeupPartBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveBeautyMakeupPartBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's own root rather than the
    // parent. Attaching is done by hand below, so attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(ResourceIds2.fragment_live_beauty_makeup_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveBeautyMakeupPartBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first view
    // not found. For example, if tl_makeup_part is found but vp_makeup_part is not, the exception
    // names vp_makeup_part.
    missingId: {
      id = ResourceIds.tl_makeup_part;
      LibxTabLayout tlMakeupPart = ViewBindings.findChildViewById(rootView, id);
      if (tlMakeupPart == null) {
        break missingId;
      }

      id = ResourceIds.vp_makeup_part;
      ViewPager2 vpMakeupPart = ViewBindings.findChildViewById(rootView, id);
      if (vpMakeupPart == null) {
        break missingId;
      }

      return new FragmentLiveBeautyMakeupPartBinding((ConstraintLayout) rootView, tlMakeupPart,
          vpMakeupPart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
