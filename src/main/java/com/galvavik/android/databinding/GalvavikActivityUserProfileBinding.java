/*
 * Binds the user-profile layout, whose root is a FrameLayout, to five typed child references.
 * Calls flow from inflate into bind. bind checks fl_effect, id_fragment_content_fl, iv_top,
 * pic_wall_view_pager and view_status_bar_shadow in that order, and stops with an exception at the
 * first absent one. Only a complete set reaches the private constructor, after which getRoot
 * returns the FrameLayout root.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.bannerviewpager.BannerViewPager;

public final class GalvavikActivityUserProfileBinding implements ViewBinding {
  /**
   * Its type follows from the cast in bind, so the layout's top-level element must be a
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flEffect;

  @NonNull
  public final FrameLayout idFragmentContentFl;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final BannerViewPager picWallViewPager;

  /**
   * Plain View type, so any view class under this id is accepted.
   */
  @NonNull
  public final View viewStatusBarShadow;

  private GalvavikActivityUserProfileBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flEffect, @NonNull FrameLayout idFragmentContentFl,
      @NonNull ImageView ivTop, @NonNull BannerViewPager picWallViewPager,
      @NonNull View viewStatusBarShadow) {
    this.rootView = rootView;
    this.flEffect = flEffect;
    this.idFragmentContentFl = idFragmentContentFl;
    this.ivTop = ivTop;
    this.picWallViewPager = picWallViewPager;
    this.viewStatusBarShadow = viewStatusBarShadow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only lends layout parameters to the inflated root unless attachToParent is true, in
   * which case parent must be non-null for addView.
   */
  @NonNull
  public static GalvavikActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.galvavik_activity_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikActivityUserProfileBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it names the view that was not
    // found.
    int id;
    // Breaking out leaves id on the first missing view.
    missingId: {
      id = ResourceIds.fl_effect;
      FrameLayout flEffect = ViewBindings.findChildViewById(rootView, id);
      if (flEffect == null) {
        break missingId;
      }

      id = ResourceIds.id_fragment_content_fl;
      FrameLayout idFragmentContentFl = ViewBindings.findChildViewById(rootView, id);
      if (idFragmentContentFl == null) {
        break missingId;
      }

      id = ResourceIds.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      // The declared BannerViewPager type acts as the cast on the generic lookup; a different
      // class under pic_wall_view_pager throws a ClassCastException instead of breaking out.
      id = ResourceIds.pic_wall_view_pager;
      BannerViewPager picWallViewPager = ViewBindings.findChildViewById(rootView, id);
      if (picWallViewPager == null) {
        break missingId;
      }

      id = ResourceIds.view_status_bar_shadow;
      View viewStatusBarShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBarShadow == null) {
        break missingId;
      }

      // Casting fails with a ClassCastException if the inflated root is not a FrameLayout.
      return new GalvavikActivityUserProfileBinding((FrameLayout) rootView, flEffect,
          idFragmentContentFl, ivTop, picWallViewPager, viewStatusBarShadow);
    }
    // Example: if fl_effect and id_fragment_content_fl are found but iv_top is not, id still holds
    // ResourceIds.iv_top here, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
