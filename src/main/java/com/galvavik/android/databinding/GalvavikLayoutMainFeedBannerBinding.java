/*
 * Wraps the views of one inflated layout so callers reach a banner pager and its rounded clipping
 * container through typed fields instead of repeated lookups. Callers either use one of the two
 * inflate overloads or hand an existing root to bind, and both paths end in bind, which finds each
 * child by resource ID and builds the holder. A missing child stops construction with an exception
 * naming that ID, so a built instance has every field filled.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XFrameLayout;
import com.galvavik.android.views.bannerviewpager.BannerViewPager;

import libx.android.design.core.clipping.RoundedClipFrameLayout;

public final class GalvavikLayoutMainFeedBannerBinding implements ViewBinding {
  @NonNull
  private final XFrameLayout rootView;

  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final RoundedClipFrameLayout llBanner;

  private GalvavikLayoutMainFeedBannerBinding(@NonNull XFrameLayout rootView,
      @NonNull BannerViewPager bannerView, @NonNull RoundedClipFrameLayout llBanner) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.llBanner = llBanner;
  }

  @Override
  @NonNull
  public XFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikLayoutMainFeedBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutMainFeedBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater take layout parameters from the
    // parent without adding the view; the add is done by hand just below, so the root is added at
    // most once.
    View root = inflater.inflate(ResourceIds2.galvavik_layout_main_feed_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLayoutMainFeedBannerBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every failed lookup a single exit: id still holds the last ID
    // tried, so the message below names exactly the view that was absent.
    missingId: {
      id = ResourceIds.banner_view;
      BannerViewPager bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = ResourceIds.ll_banner;
      RoundedClipFrameLayout llBanner = ViewBindings.findChildViewById(rootView, id);
      if (llBanner == null) {
        break missingId;
      }

      // The root is cast to XFrameLayout only after both children are found, so a non-XFrameLayout
      // root fails here with a ClassCastException rather than with the missing-ID message.
      return new GalvavikLayoutMainFeedBannerBinding((XFrameLayout) rootView, bannerView, llBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
