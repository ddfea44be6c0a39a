/*
 * Gives typed access to six views of the galvavik_setting_dialog_rate_app layout, under a
 * ConstraintLayout root. The inflate overloads build the tree and pass its root to bind. bind
 * looks up the children by id one after another and builds an instance only when every lookup
 * succeeds. Otherwise bind throws a NullPointerException that names the first id not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XLinearLayout;
import com.galvavik.android.views.XTextView;

import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikSettingDialogRateAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XTextView btnRating;

  @NonNull
  public final LibxTextView idRatingTitleTv;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LibxImageView ivIcon;

  /**
   * A child found by the ll_root id under the root, not the root itself. getRoot returns a
   * different view from this field.
   */
  @NonNull
  public final XLinearLayout llRoot;

  @NonNull
  public final LinearLayout rateStarLayout;

  private GalvavikSettingDialogRateAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull XTextView btnRating, @NonNull LibxTextView idRatingTitleTv,
      @NonNull ImageView ivClose, @NonNull LibxImageView ivIcon, @NonNull XLinearLayout llRoot,
      @NonNull LinearLayout rateStarLayout) {
    this.rootView = rootView;
    this.btnRating = btnRating;
    this.idRatingTitleTv = idRatingTitleTv;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.llRoot = llRoot;
    this.rateStarLayout = rateStarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Typed as ConstraintLayout so callers can use it without a cast.
    return rootView;
  }

  @NonNull
  public static GalvavikSettingDialogRateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikSettingDialogRateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the new root rather than the parent, which bind
    // needs. Passing parent still gives the root layout params built from it.
    View root = inflater.inflate(ResourceIds2.galvavik_setting_dialog_rate_app, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikSettingDialogRateAppBinding bind(@NonNull View rootView) {
    int id;
    // The first failed lookup breaks out of this block and skips the constructor. Example: with
    // iv_icon and rate_star_layout both absent, btn_rating, the title and iv_close are found, the
    // break comes at iv_icon, and that id is reported.
    missingId: {
      id = ResourceIds.btn_rating;
      XTextView btnRating = ViewBindings.findChildViewById(rootView, id);
      if (btnRating == null) {
        break missingId;
      }

      id = ResourceIds.id_rating_title_tv;
      LibxTextView idRatingTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (idRatingTitleTv == null) {
        break missingId;
      }

      id = ResourceIds.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ResourceIds.iv_icon;
      LibxImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ResourceIds.ll_root;
      XLinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = ResourceIds.rate_star_layout;
      LinearLayout rateStarLayout = ViewBindings.findChildViewById(rootView, id);
      if (rateStarLayout == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view. The cast throws ClassCastException for any
      // root that is not a ConstraintLayout.
      return new GalvavikSettingDialogRateAppBinding((ConstraintLayout) rootView, btnRating,
          idRatingTitleTv, ivClose, ivIcon, llRoot, rateStarLayout);
    }
    // Converts the id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
