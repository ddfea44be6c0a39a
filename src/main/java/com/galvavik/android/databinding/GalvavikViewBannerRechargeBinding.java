/*
 * Gives typed access to the views of galvavik_view_banner_recharge: two XShapeImageView images and
 * three LibxTextView texts under a ConstraintLayout root. The inflate overloads inflate the layout
 * and hand its root to bind. bind checks the five children in the order the fields are declared
 * and calls the private constructor only after every lookup succeeds. getRoot returns the same
 * root that bind received.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XShapeImageView;

import libx.android.design.core.featuring.LibxTextView;

/**
 * Typed handles to the views of galvavik_view_banner_recharge. All five children are required, and
 * bind fails rather than return a partial binding.
 */
public final class GalvavikViewBannerRechargeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind's cast sets its class, so a root that is not a
   * ConstraintLayout fails before a binding exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XShapeImageView ivVipCard;

  @NonNull
  public final XShapeImageView ivVipIcon;

  @NonNull
  public final LibxTextView tvCheck;

  @NonNull
  public final LibxTextView tvVip;

  @NonNull
  public final LibxTextView tvVipTips;

  private GalvavikViewBannerRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull XShapeImageView ivVipCard, @NonNull XShapeImageView ivVipIcon,
      @NonNull LibxTextView tvCheck, @NonNull LibxTextView tvVip, @NonNull LibxTextView tvVipTips) {
    this.rootView = rootView;
    this.ivVipCard = ivVipCard;
    this.ivVipIcon = ivVipIcon;
    this.tvCheck = tvCheck;
    this.tvVip = tvVip;
    this.tvVipTips = tvVipTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikViewBannerRechargeBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the error path can name it.
    int id;
    missingId: {
      id = ResourceIds.ivVipCard;
      // Searches the root's descendants; a match of another class throws ClassCastException at
      // this assignment instead of the missing-view error.
      XShapeImageView ivVipCard = ViewBindings.findChildViewById(rootView, id);
      if (ivVipCard == null) {
        break missingId;
      }

      id = ResourceIds.ivVipIcon;
      XShapeImageView ivVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVipIcon == null) {
        break missingId;
      }

      id = ResourceIds.tvCheck;
      LibxTextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = ResourceIds.tvVip;
      LibxTextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      id = ResourceIds.tvVipTips;
      LibxTextView tvVipTips = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTips == null) {
        break missingId;
      }

      return new GalvavikViewBannerRechargeBinding((ConstraintLayout) rootView, ivVipCard, ivVipIcon,
          tvCheck, tvVip, tvVipTips);
    }
    // Example: with ivVipCard and ivVipIcon present but tvCheck absent, the third check breaks
    // with id equal to ResourceIds.tvCheck, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GalvavikViewBannerRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes produce no LayoutParams until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikViewBannerRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root; attaching is
    // left to the next step so that bind always gets the inflated root.
    View root = inflater.inflate(ResourceIds2.galvavik_view_banner_recharge, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
