/*
 * Binds R.layout.som_header_main_voice_room, a LinearLayout root holding a BannerViewPager under
 * banner_view and a RoundedClipFrameLayout under layout_banner. Its fields, lookup order and
 * failure handling match GalvavikHeaderAgencyListBinding; only the inflated layout differs. bind
 * returns a binding only when both children exist.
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
 * A view binding class for the layout file {@code som_header_main_voice_room.xml}.
 */
public final class GalvavikHeaderMainLantaRenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final RoundedClipFrameLayout layoutBanner;

  private GalvavikHeaderMainLantaRenBinding(@NonNull LinearLayout rootView,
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
  public static GalvavikHeaderMainLantaRenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes get no parent to resolve against, and the
    // root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikHeaderMainLantaRenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root itself. Attaching afterward through
    // addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.som_header_main_voice_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikHeaderMainLantaRenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // banner_view is checked before layout_banner, so if both are absent the exception names
      // banner_view.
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

      // The LinearLayout cast throws ClassCastException for any other root, and only after both
      // children were found.
      return new GalvavikHeaderMainLantaRenBinding((LinearLayout) rootView, bannerView, layoutBanner);
    }
    // Reached only by a break, when id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
