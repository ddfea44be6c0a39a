/*
 * Holds references for a ConstraintLayout dialog with confirm and recharge text buttons, title and
 * content text, a CheckBox, close and diamond images, a diamond text and a tips row made of a
 * LinearLayout plus an XLibxTextView. The root is stored twice, as the private rootView_ returned
 * by getRoot and as the public rootView field. Both inflate overloads end in bind, which resolves
 * ten children by id in a fixed order and throws NullPointerException for the first one absent.
 * Nothing else about the dialog, such as check state or click handling, is set up here.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XLibxTextView;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikDialogAutoExchangeCoinsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final XLibxTextView idButtonConfirm;

  @NonNull
  public final XLibxTextView idButtonRecharge;

  @NonNull
  public final LibxTextView idContent;

  @NonNull
  public final LibxTextView idTitle;

  /**
   * Typed as a CheckBox, so callers read and set its checked state through that API.
   */
  @NonNull
  public final CheckBox ivCheck;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDiamond;

  @NonNull
  public final LinearLayout llTips;

  /**
   * Same ConstraintLayout as rootView_. It is taken directly from the bound root rather than
   * searched for, so it is always present.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LibxTextView tvDiamond;

  @NonNull
  public final XLibxTextView tvTips;

  private GalvavikDialogAutoExchangeCoinsBinding(@NonNull ConstraintLayout rootView_,
      @NonNull XLibxTextView idButtonConfirm, @NonNull XLibxTextView idButtonRecharge,
      @NonNull LibxTextView idContent, @NonNull LibxTextView idTitle, @NonNull CheckBox ivCheck,
      @NonNull ImageView ivClose, @NonNull ImageView ivDiamond, @NonNull LinearLayout llTips,
      @NonNull ConstraintLayout rootView, @NonNull LibxTextView tvDiamond,
      @NonNull XLibxTextView tvTips) {
    this.rootView_ = rootView_;
    this.idButtonConfirm = idButtonConfirm;
    this.idButtonRecharge = idButtonRecharge;
    this.idContent = idContent;
    this.idTitle = idTitle;
    this.ivCheck = ivCheck;
    this.ivClose = ivClose;
    this.ivDiamond = ivDiamond;
    this.llTips = llTips;
    this.rootView = rootView;
    this.tvDiamond = tvDiamond;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static GalvavikDialogAutoExchangeCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogAutoExchangeCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; attachment is a separate step right after and
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(ResourceIds2.galvavik_dialog_auto_exchange_coins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogAutoExchangeCoinsBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in this order, and id is reassigned before each, so a break leaves id on the
    // first child not found. Example: if ll_tips and tv_diamond are both absent, the failure names
    // ll_tips and tv_diamond is never searched.
    missingId: {
      id = ResourceIds.id_button_confirm;
      XLibxTextView idButtonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (idButtonConfirm == null) {
        break missingId;
      }

      id = ResourceIds.id_button_recharge;
      XLibxTextView idButtonRecharge = ViewBindings.findChildViewById(rootView, id);
      if (idButtonRecharge == null) {
        break missingId;
      }

      id = ResourceIds.id_content;
      LibxTextView idContent = ViewBindings.findChildViewById(rootView, id);
      if (idContent == null) {
        break missingId;
      }

      id = ResourceIds.id_title;
      LibxTextView idTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTitle == null) {
        break missingId;
      }

      id = ResourceIds.iv_check;
      CheckBox ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = ResourceIds.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ResourceIds.iv_diamond;
      ImageView ivDiamond = ViewBindings.findChildViewById(rootView, id);
      if (ivDiamond == null) {
        break missingId;
      }

      id = ResourceIds.ll_tips;
      LinearLayout llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      // The root layout itself is exposed as the public rootView field
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // This lookup comes after rootLayout is taken, but that cast does not break out of the
      // block, so the order here only affects which missing id is reported.
      id = ResourceIds.tv_diamond;
      LibxTextView tvDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamond == null) {
        break missingId;
      }

      id = ResourceIds.tv_tips;
      XLibxTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The arguments must match the constructor's parameter order exactly. Several share a type:
      // three XLibxTextView, three LibxTextView, two ImageView and two ConstraintLayout. A swapped
      // pair of the same type would still compile.
      return new GalvavikDialogAutoExchangeCoinsBinding((ConstraintLayout) rootView, idButtonConfirm,
          idButtonRecharge, idContent, idTitle, ivCheck, ivClose, ivDiamond, llTips, rootLayout,
          tvDiamond, tvTips);
    }
    // This is reached only through a break; getResourceName turns the stored id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
