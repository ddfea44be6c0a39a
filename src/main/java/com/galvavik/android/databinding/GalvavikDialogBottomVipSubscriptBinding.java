/*
 * Turns the layout ResourceIds2.galvavikDialogBottomVipSubscript into typed references: a
 * FrameLayout root and six named child views, among them a RecyclerView, a BannerViewPager and two
 * GradientTextViews. inflate creates the view tree and hands it to bind. bind can also be called
 * on its own for a tree inflated elsewhere. bind resolves the six ids one after another and stops
 * at the first miss, so a partial binding is never built.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.bannerviewpager.BannerViewPager;
import com.widget.ui.view.GradientTextView;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikDialogBottomVipSubscriptBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LibxTextView idAppProtocolTv;

  @NonNull
  public final FrameLayout idLoadPb;

  @NonNull
  public final RecyclerView recyclerViewGoods;

  @NonNull
  public final GradientTextView tvUpVip;

  @NonNull
  public final GradientTextView tvUpVipCoins;

  @NonNull
  public final BannerViewPager viewPager;

  private GalvavikDialogBottomVipSubscriptBinding(@NonNull FrameLayout rootView,
      @NonNull LibxTextView idAppProtocolTv, @NonNull FrameLayout idLoadPb,
      @NonNull RecyclerView recyclerViewGoods, @NonNull GradientTextView tvUpVip,
      @NonNull GradientTextView tvUpVipCoins, @NonNull BannerViewPager viewPager) {
    this.rootView = rootView;
    this.idAppProtocolTv = idAppProtocolTv;
    this.idLoadPb = idLoadPb;
    this.recyclerViewGoods = recyclerViewGoods;
    this.tvUpVip = tvUpVip;
    this.tvUpVipCoins = tvUpVipCoins;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikDialogBottomVipSubscriptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogBottomVipSubscriptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.galvavikDialogBottomVipSubscript, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogBottomVipSubscriptBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = ResourceIds.idAppProtocolTv;
      LibxTextView idAppProtocolTv = ViewBindings.findChildViewById(rootView, id);
      if (idAppProtocolTv == null) {
        break missingId;
      }

      id = ResourceIds.idLoadPb;
      FrameLayout idLoadPb = ViewBindings.findChildViewById(rootView, id);
      if (idLoadPb == null) {
        break missingId;
      }

      id = ResourceIds.recyclerViewGoods;
      RecyclerView recyclerViewGoods = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGoods == null) {
        break missingId;
      }

      id = ResourceIds.tvUpVip;
      GradientTextView tvUpVip = ViewBindings.findChildViewById(rootView, id);
      if (tvUpVip == null) {
        break missingId;
      }

      id = ResourceIds.tvUpVipCoins;
      GradientTextView tvUpVipCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvUpVipCoins == null) {
        break missingId;
      }

      id = ResourceIds.viewPager;
      // findChildViewById is generic, so a view with this id whose class is not BannerViewPager
      // throws ClassCastException at this assignment instead of returning null.
      BannerViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new GalvavikDialogBottomVipSubscriptBinding((FrameLayout) rootView, idAppProtocolTv,
          idLoadPb, recyclerViewGoods, tvUpVip, tvUpVipCoins, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
