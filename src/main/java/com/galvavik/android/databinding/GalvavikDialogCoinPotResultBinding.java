/*
 * Binds the dialog layout ResourceIds2.galvavik_dialog_coin_pot_result to typed fields. Either
 * inflate overload loads the layout, adds it to the parent if asked, and passes the root to bind.
 * bind looks up each required child by id and builds the binding, or throws if a child is missing.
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
import com.galvavik.android.views.XTextView;

import libx.android.design.core.featuring.LibxLinearLayout;
import libx.android.design.core.featuring.LibxTextView;

/**
 * Holds the root and one non-null reference per required child, all set once in the private
 * constructor, so instances come only from bind.
 */
@SuppressWarnings("NullableProblems")
public final class GalvavikDialogCoinPotResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XTextView btnConfirm;

  @NonNull
  public final LibxLinearLayout llMoney;

  @NonNull
  public final LibxTextView tvCoin;

  @NonNull
  public final LibxTextView tvContent;

  @NonNull
  public final LibxTextView tvTitle;

  private GalvavikDialogCoinPotResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull XTextView btnConfirm, @NonNull LibxLinearLayout llMoney,
      @NonNull LibxTextView tvCoin, @NonNull LibxTextView tvContent,
      @NonNull LibxTextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.llMoney = llMoney;
    this.tvCoin = tvCoin;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikDialogCoinPotResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogCoinPotResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so LayoutInflater can derive the root's layout
    // params from it without attaching; attaching is done separately so bind receives the layout
    // root rather than the parent.
    View root = inflater.inflate(ResourceIds2.galvavik_dialog_coin_pot_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogCoinPotResultBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a null result that breaks out of the block
    // leaves id naming the missing view; a layout lacking ll_money leaves id equal to
    // ResourceIds.ll_money.
    missingId: {
      id = ResourceIds.btn_confirm;
      XTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = ResourceIds.ll_money;
      LibxLinearLayout llMoney = ViewBindings.findChildViewById(rootView, id);
      if (llMoney == null) {
        break missingId;
      }

      id = ResourceIds.tv_coin;
      LibxTextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = ResourceIds.tv_content;
      LibxTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      LibxTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds; the cast needs the layout root to be a
      // ConstraintLayout, otherwise a ClassCastException is thrown.
      return new GalvavikDialogCoinPotResultBinding((ConstraintLayout) rootView, btnConfirm,
          llMoney, tvCoin, tvContent, tvTitle);
    }
    // The failing id is turned into its resource name so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
