/*
 * Binds the floating game layout: a FrameLayout root holding a close image, an indicator row, a
 * looping view pager and a ConstraintLayout kept in the rootView field. inflate builds the view
 * tree and hands it to bind. bind looks up each child by id in a fixed order, then either returns
 * a binding with every child set or throws naming the first absent id.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import libx.android.design.viewpager.LoopViewPager;

public final class GalvavikLayoutFloatGameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final LoopViewPager loopViewPager;

  /**
   * A child ConstraintLayout found by id, not the root; getRoot returns rootView_.
   */
  @NonNull
  public final ConstraintLayout rootView;

  private GalvavikLayoutFloatGameBinding(@NonNull FrameLayout rootView_, @NonNull ImageView ivClose,
      @NonNull LinearLayout llIndicator, @NonNull LoopViewPager loopViewPager,
      @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.ivClose = ivClose;
    this.llIndicator = llIndicator;
    this.loopViewPager = loopViewPager;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static GalvavikLayoutFloatGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutFloatGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent true requires a non-null parent
    // for the addView below.
    View root = inflater.inflate(ResourceIds2.galvavik_layout_float_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLayoutFloatGameBinding bind(@NonNull View rootView) {
    // Breaks out of the block as soon as a required child view is missing.
    int id;
    // id always holds the last id tried, so after a break it names the missing view. For example,
    // if ll_indicator is absent, ivClose was found and the message names ll_indicator's resource.
    missingId: {
      id = ResourceIds.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ResourceIds.ll_indicator;
      LinearLayout llIndicator = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llIndicator == null) {
        break missingId;
      }

      id = ResourceIds.loop_view_pager;
      LoopViewPager loopViewPager = (LoopViewPager) ViewBindings.findChildViewById(rootView, id);
      if (loopViewPager == null) {
        break missingId;
      }

      id = ResourceIds.rootView;
      ConstraintLayout rootView2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rootView2 == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; a root that is not a FrameLayout throws a
      // ClassCastException here.
      return new GalvavikLayoutFloatGameBinding((FrameLayout) rootView, ivClose, llIndicator, loopViewPager, rootView2);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
