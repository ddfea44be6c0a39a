/*
 * Binds the agency-list header: a LinearLayout root containing a BannerViewPager and a
 * RoundedClipFrameLayout. inflate creates R.layout.som_header_agency_list and hands the root to
 * bind. bind fetches banner_view, then layout_banner, and constructs the binding only when both
 * exist. Otherwise it throws a NullPointerException carrying the missing id's resource name.
 * GalvavikHeaderMainLantaRenBinding binds the same ids and types for a different layout.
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

import com.galvavik.android.R;
import com.galvavik.android.views.bannerviewpager.BannerViewPager;

import libx.android.design.core.clipping.RoundedClipFrameLayout;

/**
 * A view binding class for the layout file {@code som_header_agency_list.xml}.
 */
public final class GalvavikHeaderAgencyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final RoundedClipFrameLayout layoutBanner;

  private GalvavikHeaderAgencyListBinding(@NonNull LinearLayout rootView,
      @NonNull BannerViewPager bannerView, @NonNull RoundedClipFrameLayout layoutBanner) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.layoutBanner = layoutBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikHeaderAgencyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikHeaderAgencyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.som_header_agency_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikHeaderAgencyListBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which id is reported when both are absent: banner_view is checked
    // first, so its name appears in the message.
    missingId: {
      id = R.id.banner_view;
      BannerViewPager bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.layout_banner;
      RoundedClipFrameLayout layoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutBanner == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException for any other root type, and only after
      // both lookups have succeeded.
      return new GalvavikHeaderAgencyListBinding((LinearLayout) rootView, bannerView, layoutBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
