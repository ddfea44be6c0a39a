/*
 * Inflates the galvavik_view_voice_room_operate layout and keeps typed references to its
 * LinearLayout root and two children, llIndicator and loopViewPager. Both inflate overloads hand
 * the new root to bind, and bind is the only caller of the private constructor. So an instance
 * exists only once every child was found.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceLayouts;
import libx.android.design.viewpager.LoopViewPager;

public final class GalvavikViewLantaRenOperateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final LoopViewPager loopViewPager;

  private GalvavikViewLantaRenOperateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llIndicator, @NonNull LoopViewPager loopViewPager) {
    this.rootView = rootView;
    this.llIndicator = llIndicator;
    this.loopViewPager = loopViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, so the root gets no layout params
   * from a parent.
   */
  @NonNull
  public static GalvavikViewLantaRenOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikViewLantaRenOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is done separately below. With attachToParent true and a null parent, addView
    // throws a NullPointerException.
    View root = inflater.inflate(ResourceLayouts.galvavik_view_voice_room_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikViewLantaRenOperateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = ResourceIds.llIndicator;
      LinearLayout llIndicator = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llIndicator == null) {
        break missingId;
      }

      id = ResourceIds.loopViewPager;
      LoopViewPager loopViewPager = (LoopViewPager) ViewBindings.findChildViewById(rootView, id);
      if (loopViewPager == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means a layout whose root is another type fails here with
      // a ClassCastException.
      return new GalvavikViewLantaRenOperateBinding((LinearLayout) rootView, llIndicator,
          loopViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
