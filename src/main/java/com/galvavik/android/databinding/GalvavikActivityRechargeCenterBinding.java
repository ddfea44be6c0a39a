/*
 * Gives typed, final references to the views of the recharge center layout, whose root is a
 * LinearLayout. The path matches the recharge binding: inflate expands
 * LayoutIds.galvavikActivityRechargeCenter, attaches it only on request and hands the root to
 * bind. bind resolves thirteen children in field order. Besides the views whose ids also appear in
 * GalvavikActivityRechargeBinding, it binds a LibxToolbar, a LibxTabLayout, an RtlViewPager and
 * two further LibxTextView children. The private constructor runs only once every lookup succeeds;
 * otherwise bind throws a NullPointerException naming the first missing id.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.bannerviewpager.BannerViewPager;
import com.widget.viewpager.tablayout.LibxTabLayout;

import libx.android.design.core.clipping.RoundedClipFrameLayout;
import libx.android.design.core.featuring.LibxTextView;
import libx.android.design.toolbar.LibxToolbar;

import org.libpag.PAGView;

public final class GalvavikActivityRechargeCenterBinding implements ViewBinding {
  /**
   * The private root is the view bind received, cast to LinearLayout, and callers reach it through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final LibxToolbar idFixedToolbar;

  @NonNull
  public final LibxTabLayout idTabLayout;

  @NonNull
  public final RtlViewPager idViewPager;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final PAGView ivDailyPackage;

  @NonNull
  public final ImageView ivDailyPackageTitle;

  @NonNull
  public final XImageView ivRecord;

  @NonNull
  public final RoundedClipFrameLayout layoutBanner;

  @NonNull
  public final LinearLayout llCoin;

  @NonNull
  public final LibxTextView tabRecharge;

  @NonNull
  public final LibxTextView tabTransferCoins;

  @NonNull
  public final LibxTextView tvBalance;

  /**
   * Private, so only bind creates instances, and only after checking each of the thirteen children
   * for null.
   */
  private GalvavikActivityRechargeCenterBinding(@NonNull LinearLayout rootView,
      @NonNull BannerViewPager bannerView, @NonNull LibxToolbar idFixedToolbar,
      @NonNull LibxTabLayout idTabLayout, @NonNull RtlViewPager idViewPager,
      @NonNull ImageView ivCoin, @NonNull PAGView ivDailyPackage,
      @NonNull ImageView ivDailyPackageTitle, @NonNull XImageView ivRecord,
      @NonNull RoundedClipFrameLayout layoutBanner, @NonNull LinearLayout llCoin,
      @NonNull LibxTextView tabRecharge, @NonNull LibxTextView tabTransferCoins,
      @NonNull LibxTextView tvBalance) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.idFixedToolbar = idFixedToolbar;
    this.idTabLayout = idTabLayout;
    this.idViewPager = idViewPager;
    this.ivCoin = ivCoin;
    this.ivDailyPackage = ivDailyPackage;
    this.ivDailyPackageTitle = ivDailyPackageTitle;
    this.ivRecord = ivRecord;
    this.layoutBanner = layoutBanner;
    this.llCoin = llCoin;
    this.tabRecharge = tabRecharge;
    this.tabTransferCoins = tabTransferCoins;
    this.tvBalance = tvBalance;
  }

  /**
   * Narrows ViewBinding.getRoot to LinearLayout so callers can use its layout type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikActivityRechargeCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the root's layout attributes then have no parent to
    // produce layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikActivityRechargeCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, since inflate with true would return the
    // parent instead of the root bind needs; the parent still supplies layout params.
    View root = inflater.inflate(LayoutIds.galvavikActivityRechargeCenter, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikActivityRechargeCenterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The ids shared with GalvavikActivityRechargeBinding are searched only under this rootView,
      // so each layout binds its own instances.
      id = ResourceIds.bannerView;
      BannerViewPager bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = ResourceIds.idFixedToolbar;
      LibxToolbar idFixedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (idFixedToolbar == null) {
        break missingId;
      }

      // If bannerView and idFixedToolbar are found but idTabLayout is not, the break leaves id =
      // ResourceIds.idTabLayout and the ten lookups after it are skipped.
      id = ResourceIds.idTabLayout;
      LibxTabLayout idTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (idTabLayout == null) {
        break missingId;
      }

      id = ResourceIds.idViewPager;
      RtlViewPager idViewPager = ViewBindings.findChildViewById(rootView, id);
      if (idViewPager == null) {
        break missingId;
      }

      id = ResourceIds.ivCoin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = ResourceIds.ivDailyPackage;
      PAGView ivDailyPackage = ViewBindings.findChildViewById(rootView, id);
      if (ivDailyPackage == null) {
        break missingId;
      }

      id = ResourceIds.ivDailyPackageTitle;
      ImageView ivDailyPackageTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivDailyPackageTitle == null) {
        break missingId;
      }

      id = ResourceIds.ivRecord;
      XImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = ResourceIds.layoutBanner;
      RoundedClipFrameLayout layoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutBanner == null) {
        break missingId;
      }

      id = ResourceIds.llCoin;
      LinearLayout llCoin = ViewBindings.findChildViewById(rootView, id);
      if (llCoin == null) {
        break missingId;
      }

      id = ResourceIds.tabRecharge;
      LibxTextView tabRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tabRecharge == null) {
        break missingId;
      }

      id = ResourceIds.tabTransferCoins;
      LibxTextView tabTransferCoins = ViewBindings.findChildViewById(rootView, id);
      if (tabTransferCoins == null) {
        break missingId;
      }

      id = ResourceIds.tvBalance;
      LibxTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      // Runs only after all thirteen lookups return non-null; the cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new GalvavikActivityRechargeCenterBinding((LinearLayout) rootView, bannerView,
          idFixedToolbar, idTabLayout, idViewPager, ivCoin, ivDailyPackage, ivDailyPackageTitle,
          ivRecord, layoutBanner, llCoin, tabRecharge, tabTransferCoins, tvBalance);
    }
    // The id left by the break is turned into its resource name for the message; getResourceName
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
