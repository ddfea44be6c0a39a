/*
 * Gives typed, final references to the views of the recharge layout, whose root is a
 * ConstraintLayout. inflate expands LayoutIds.galvavikActivityRecharge, adds it to the parent only
 * when asked, and passes the new root to bind. bind resolves the ten required children one by one
 * through their ResourceIds entries. It calls the private constructor only after every child is
 * found. If any child is absent it throws a NullPointerException naming that id, so callers get
 * either a fully filled binding or an exception.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.bannerviewpager.BannerViewPager;

import libx.android.design.core.clipping.RoundedClipFrameLayout;
import libx.android.design.core.featuring.LibxTextView;

import org.libpag.PAGView;

public final class GalvavikActivityRechargeBinding implements ViewBinding {
  /**
   * The private root is the same View that bind received, cast to ConstraintLayout, and callers
   * reach it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final LibxTextView idAppProtocolTv;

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
  public final RecyclerView mRecyclerView;

  @NonNull
  public final LibxTextView tvBalance;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling here.
   */
  private GalvavikActivityRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerViewPager bannerView, @NonNull LibxTextView idAppProtocolTv,
      @NonNull ImageView ivCoin, @NonNull PAGView ivDailyPackage,
      @NonNull ImageView ivDailyPackageTitle, @NonNull XImageView ivRecord,
      @NonNull RoundedClipFrameLayout layoutBanner, @NonNull LinearLayout llCoin,
      @NonNull RecyclerView mRecyclerView, @NonNull LibxTextView tvBalance) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.idAppProtocolTv = idAppProtocolTv;
    this.ivCoin = ivCoin;
    this.ivDailyPackage = ivDailyPackage;
    this.ivDailyPackageTitle = ivDailyPackageTitle;
    this.ivRecord = ivRecord;
    this.layoutBanner = layoutBanner;
    this.llCoin = llCoin;
    this.mRecyclerView = mRecyclerView;
    this.tvBalance = tvBalance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root's own layout attributes are
   * not turned into layout params.
   */
  @NonNull
  public static GalvavikActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, because LayoutInflater.inflate with true returns the
    // parent rather than the layout root that bind needs; passing parent still lets the root take
    // layout params from it.
    View root = inflater.inflate(LayoutIds.galvavikActivityRecharge, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikActivityRechargeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before each lookup so that after a break it still holds the failing id;
      // e.g. if bannerView and idAppProtocolTv are found but ivCoin is not, the break leaves id =
      // ResourceIds.ivCoin.
      id = ResourceIds.bannerView;
      BannerViewPager bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = ResourceIds.idAppProtocolTv;
      LibxTextView idAppProtocolTv = ViewBindings.findChildViewById(rootView, id);
      if (idAppProtocolTv == null) {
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

      id = ResourceIds.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = ResourceIds.tvBalance;
      LibxTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      // Reached only when all ten lookups return non-null; the cast throws ClassCastException if
      // the inflated root is not a ConstraintLayout.
      return new GalvavikActivityRechargeBinding((ConstraintLayout) rootView, bannerView,
          idAppProtocolTv, ivCoin, ivDailyPackage, ivDailyPackageTitle, ivRecord, layoutBanner,
          llCoin, mRecyclerView, tvBalance);
    }
    // getResourceName turns the numeric id into its resource name for the message; later lookups
    // never ran, so when several views are missing only the first in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
