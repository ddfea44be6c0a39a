/*
 * Binds a layout holding a coin image and four text views to typed fields on a ConstraintLayout
 * root. The inflate overloads build the tree from the layout resource and give the root to bind.
 * bind checks the five children in field order and throws for the first one it cannot find, naming
 * its id.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikFooterCustomVelbeRioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCoins;

  @NonNull
  public final LibxTextView tvMoney;

  @NonNull
  public final LibxTextView tvMoneyTitle;

  @NonNull
  public final LibxTextView tvOriginalId;

  @NonNull
  public final LibxTextView tvOriginalIdTitle;

  /**
   * Private so instances exist only after bind has found all five children.
   */
  private GalvavikFooterCustomVelbeRioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCoins, @NonNull LibxTextView tvMoney,
      @NonNull LibxTextView tvMoneyTitle, @NonNull LibxTextView tvOriginalId,
      @NonNull LibxTextView tvOriginalIdTitle) {
    this.rootView = rootView;
    this.ivCoins = ivCoins;
    this.tvMoney = tvMoney;
    this.tvMoneyTitle = tvMoneyTitle;
    this.tvOriginalId = tvOriginalId;
    this.tvOriginalIdTitle = tvOriginalIdTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached; the caller places getRoot() in a hierarchy.
   */
  @NonNull
  public static GalvavikFooterCustomVelbeRioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly, so the parent is used only for layout parameters; addView
   * runs afterwards only when attachToParent is true.
   */
  @NonNull
  public static GalvavikFooterCustomVelbeRioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.galvavik_footer_custom_pretty_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go in the order iv_coins, tv_money, tv_money_title, tv_original_id,
   * tv_original_id_title. So if both title views are absent, only tv_money_title is reported.
   */
  @NonNull
  public static GalvavikFooterCustomVelbeRioBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = ResourceIds.iv_coins;
      ImageView ivCoins = ViewBindings.findChildViewById(rootView, id);
      if (ivCoins == null) {
        break missingId;
      }

      id = ResourceIds.tv_money;
      LibxTextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = ResourceIds.tv_money_title;
      LibxTextView tvMoneyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyTitle == null) {
        break missingId;
      }

      id = ResourceIds.tv_original_id;
      LibxTextView tvOriginalId = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalId == null) {
        break missingId;
      }

      id = ResourceIds.tv_original_id_title;
      LibxTextView tvOriginalIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalIdTitle == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; a different root type throws ClassCastException
      // after all five children were found.
      return new GalvavikFooterCustomVelbeRioBinding((ConstraintLayout) rootView, ivCoins, tvMoney,
          tvMoneyTitle, tvOriginalId, tvOriginalIdTitle);
    }
    // id still holds the failing lookup when control arrives here, and getResourceName turns it
    // into a name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
