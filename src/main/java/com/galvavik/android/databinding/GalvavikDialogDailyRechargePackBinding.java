/*
 * Holds direct references to the 26 required child views of the daily recharge pack layout, so
 * callers reach them without their own id lookups. Both inflate methods inflate the layout and
 * hand the root to bind; a caller can also pass an already inflated root to bind directly. bind
 * looks up each view by id in a fixed order and builds the object only if all are found; otherwise
 * it throws a NullPointerException naming the first missing id. Every field is final and tied to
 * one view tree, so each newly inflated tree needs its own binding.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvavik.android.R;

/**
 * Binds layout_daily_recharge_pack: the daily recharge pack dialog. Its root carries the id
 * root_view, so the root is the rootView field as well.
 */
public final class GalvavikDialogDailyRechargePackBinding implements ViewBinding {
  /**
   * Backing field for getRoot; it holds the same object as the public rootView field, because the
   * constructor assigns both from one argument.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * Public alias of the root so callers can reach it as a field as well as through getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The three bottom items share a shape: each has a container, an image, a text and a status
   * text, all numbered 1 to 3 alike. The two top items have only an image and a text.
   */
  @NonNull
  public final ConstraintLayout clBottomItem1;

  @NonNull
  public final ConstraintLayout clBottomItem2;

  @NonNull
  public final ConstraintLayout clBottomItem3;

  @NonNull
  public final ImageView ivBottomItem1;

  @NonNull
  public final ImageView ivBottomItem2;

  @NonNull
  public final ImageView ivBottomItem3;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ImageView ivTopItem1;

  @NonNull
  public final ImageView ivTopItem2;

  @NonNull
  public final TextView tvBottomItem1;

  @NonNull
  public final TextView tvBottomItem2;

  @NonNull
  public final TextView tvBottomItem3;

  /**
   * tvButton and tvButtonShadow are separate TextViews and both are required; changing the text of
   * one does not change the other.
   */
  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvButtonShadow;

  @NonNull
  public final TextView tvObtained1;

  @NonNull
  public final TextView tvObtained2;

  @NonNull
  public final TextView tvObtained3;

  @NonNull
  public final TextView tvPackageTime;

  @NonNull
  public final TextView tvPurchased;

  @NonNull
  public final TextView tvStatusBottomItem1;

  @NonNull
  public final TextView tvStatusBottomItem2;

  @NonNull
  public final TextView tvStatusBottomItem3;

  @NonNull
  public final TextView tvTopItem1;

  @NonNull
  public final TextView tvTopItem2;

  private GalvavikDialogDailyRechargePackBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout clBottomItem1, @NonNull ConstraintLayout clBottomItem2, @NonNull ConstraintLayout clBottomItem3, @NonNull ImageView ivBottomItem1, @NonNull ImageView ivBottomItem2, @NonNull ImageView ivBottomItem3, @NonNull ImageView ivClose, @NonNull ImageView ivHelp, @NonNull ImageView ivTitle, @NonNull ImageView ivTopItem1, @NonNull ImageView ivTopItem2, @NonNull TextView tvBottomItem1, @NonNull TextView tvBottomItem2, @NonNull TextView tvBottomItem3, @NonNull TextView tvButton, @NonNull TextView tvButtonShadow, @NonNull TextView tvObtained1, @NonNull TextView tvObtained2, @NonNull TextView tvObtained3, @NonNull TextView tvPackageTime, @NonNull TextView tvPurchased, @NonNull TextView tvStatusBottomItem1, @NonNull TextView tvStatusBottomItem2, @NonNull TextView tvStatusBottomItem3, @NonNull TextView tvTopItem1, @NonNull TextView tvTopItem2) {
    this.root = root;
    // The single root argument fills both root and rootView.
    this.rootView = root;
    this.clBottomItem1 = clBottomItem1;
    this.clBottomItem2 = clBottomItem2;
    this.clBottomItem3 = clBottomItem3;
    this.ivBottomItem1 = ivBottomItem1;
    this.ivBottomItem2 = ivBottomItem2;
    this.ivBottomItem3 = ivBottomItem3;
    this.ivClose = ivClose;
    this.ivHelp = ivHelp;
    this.ivTitle = ivTitle;
    this.ivTopItem1 = ivTopItem1;
    this.ivTopItem2 = ivTopItem2;
    this.tvBottomItem1 = tvBottomItem1;
    this.tvBottomItem2 = tvBottomItem2;
    this.tvBottomItem3 = tvBottomItem3;
    this.tvButton = tvButton;
    this.tvButtonShadow = tvButtonShadow;
    this.tvObtained1 = tvObtained1;
    this.tvObtained2 = tvObtained2;
    this.tvObtained3 = tvObtained3;
    this.tvPackageTime = tvPackageTime;
    this.tvPurchased = tvPurchased;
    this.tvStatusBottomItem1 = tvStatusBottomItem1;
    this.tvStatusBottomItem2 = tvStatusBottomItem2;
    this.tvStatusBottomItem3 = tvStatusBottomItem3;
    this.tvTopItem1 = tvTopItem1;
    this.tvTopItem2 = tvTopItem2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * A null parent means the inflater has no parent to build layout params from, so the root's
   * layout_ attributes in the XML are not applied.
   */
  @NonNull
  public static GalvavikDialogDailyRechargePackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the attach step calls addView on
   * it directly.
   */
  @NonNull
  public static GalvavikDialogDailyRechargePackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root rather than the parent;
    // the parent is still used to build correct layout params, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.layout_daily_recharge_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing view fails the same way in both
    // cases.
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogDailyRechargePackBinding bind(@NonNull View rootView) {
    // Set just before each lookup so that, after a break, it holds the id of the view that was not
    // found.
    int id;
    // A labeled block acts as a single exit for every missing view: any break skips the return and
    // falls through to the throw. If, for example, iv_close is absent, six lookups succeed, the
    // seventh breaks, id is R.id.iv_close, and no later lookup runs.
    missingId: {
      id = R.id.cl_bottom_item_1;
      ConstraintLayout clBottomItem1 = ViewBindings.findChildViewById(rootView, id);
      if (clBottomItem1 == null) {
        break missingId;
      }

      id = R.id.cl_bottom_item_2;
      ConstraintLayout clBottomItem2 = ViewBindings.findChildViewById(rootView, id);
      if (clBottomItem2 == null) {
        break missingId;
      }

      id = R.id.cl_bottom_item_3;
      ConstraintLayout clBottomItem3 = ViewBindings.findChildViewById(rootView, id);
      if (clBottomItem3 == null) {
        break missingId;
      }

      id = R.id.iv_bottom_item_1;
      ImageView ivBottomItem1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomItem1 == null) {
        break missingId;
      }

      id = R.id.iv_bottom_item_2;
      ImageView ivBottomItem2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomItem2 == null) {
        break missingId;
      }

      id = R.id.iv_bottom_item_3;
      ImageView ivBottomItem3 = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomItem3 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_help;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.iv_top_item_1;
      ImageView ivTopItem1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTopItem1 == null) {
        break missingId;
      }

      id = R.id.iv_top_item_2;
      ImageView ivTopItem2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTopItem2 == null) {
        break missingId;
      }

      id = R.id.tv_bottom_item_1;
      TextView tvBottomItem1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomItem1 == null) {
        break missingId;
      }

      id = R.id.tv_bottom_item_2;
      TextView tvBottomItem2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomItem2 == null) {
        break missingId;
      }

      id = R.id.tv_bottom_item_3;
      TextView tvBottomItem3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomItem3 == null) {
        break missingId;
      }

      id = R.id.tv_button;
      TextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tv_button_shadow;
      TextView tvButtonShadow = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonShadow == null) {
        break missingId;
      }

      id = R.id.tv_obtained_1;
      TextView tvObtained1 = ViewBindings.findChildViewById(rootView, id);
      if (tvObtained1 == null) {
        break missingId;
      }

      id = R.id.tv_obtained_2;
      TextView tvObtained2 = ViewBindings.findChildViewById(rootView, id);
      if (tvObtained2 == null) {
        break missingId;
      }

      id = R.id.tv_obtained_3;
      TextView tvObtained3 = ViewBindings.findChildViewById(rootView, id);
      if (tvObtained3 == null) {
        break missingId;
      }

      id = R.id.tv_package_time;
      TextView tvPackageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageTime == null) {
        break missingId;
      }

      id = R.id.tv_purchased;
      TextView tvPurchased = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchased == null) {
        break missingId;
      }

      id = R.id.tv_status_bottom_item_1;
      TextView tvStatusBottomItem1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBottomItem1 == null) {
        break missingId;
      }

      id = R.id.tv_status_bottom_item_2;
      TextView tvStatusBottomItem2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBottomItem2 == null) {
        break missingId;
      }

      id = R.id.tv_status_bottom_item_3;
      TextView tvStatusBottomItem3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBottomItem3 == null) {
        break missingId;
      }

      id = R.id.tv_top_item_1;
      TextView tvTopItem1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTopItem1 == null) {
        break missingId;
      }

      id = R.id.tv_top_item_2;
      TextView tvTopItem2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTopItem2 == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeeded. The cast needs the layout root to be a
      // ConstraintLayout; any other root type throws ClassCastException here. The argument order
      // must match the constructor's parameter order, since many neighbours share a type and a
      // swap would still compile.
      return new GalvavikDialogDailyRechargePackBinding((ConstraintLayout) rootView, clBottomItem1, clBottomItem2, clBottomItem3, ivBottomItem1, ivBottomItem2, ivBottomItem3, ivClose, ivHelp, ivTitle, ivTopItem1, ivTopItem2, tvBottomItem1, tvBottomItem2, tvBottomItem3, tvButton, tvButtonShadow, tvObtained1, tvObtained2, tvObtained3, tvPackageTime, tvPurchased, tvStatusBottomItem1, tvStatusBottomItem2, tvStatusBottomItem3, tvTopItem1, tvTopItem2);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: either every reference is set or this exception is thrown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
