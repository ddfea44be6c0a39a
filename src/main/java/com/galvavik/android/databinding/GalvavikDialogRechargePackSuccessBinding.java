/*
 * Binds the views of layout LayoutIds.galvavik_dialog_recharge_pack_success, whose root is a
 * RelativeLayout, to final typed fields. Both inflate methods end in bind, which checks seven
 * required children by id in a fixed order and throws on the first one absent. Otherwise bind
 * builds the binding with all seven. The root is held only privately and is reached through
 * getRoot.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikDialogRechargePackSuccessBinding implements ViewBinding {
  /**
   * The only reference to the root; bind fills it by casting the passed view to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clGiftGrid;

  /**
   * A descendant found by id, not the root itself: the root is a RelativeLayout, while this is a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final RecyclerView cvGift;

  @NonNull
  public final ImageView ivBox;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LibxTextView tvRecharge;

  @NonNull
  public final LibxTextView tvRechargeTips;

  private GalvavikDialogRechargePackSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clGiftGrid, @NonNull ConstraintLayout clRoot,
      @NonNull RecyclerView cvGift, @NonNull ImageView ivBox, @NonNull ImageView ivTitle,
      @NonNull LibxTextView tvRecharge, @NonNull LibxTextView tvRechargeTips) {
    this.rootView = rootView;
    this.clGiftGrid = clGiftGrid;
    this.clRoot = clRoot;
    this.cvGift = cvGift;
    this.ivBox = ivBox;
    this.ivTitle = ivTitle;
    this.tvRecharge = tvRecharge;
    this.tvRechargeTips = tvRechargeTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikDialogRechargePackSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogRechargePackSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the lines below do, and they need a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.galvavik_dialog_recharge_pack_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogRechargePackSuccessBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A failed lookup breaks out to the throw below; full success returns from inside, skipping
    // it.
    missingId: {
      // id is updated ahead of each lookup: if cvGift is missing, clGiftGrid and clRoot were
      // found, id holds ResourceIds.cvGift and the last four are never searched.
      id = ResourceIds.clGiftGrid;
      ConstraintLayout clGiftGrid = ViewBindings.findChildViewById(rootView, id);
      if (clGiftGrid == null) {
        break missingId;
      }

      id = ResourceIds.clRoot;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = ResourceIds.cvGift;
      RecyclerView cvGift = ViewBindings.findChildViewById(rootView, id);
      if (cvGift == null) {
        break missingId;
      }

      id = ResourceIds.ivBox;
      ImageView ivBox = ViewBindings.findChildViewById(rootView, id);
      if (ivBox == null) {
        break missingId;
      }

      id = ResourceIds.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = ResourceIds.tvRecharge;
      LibxTextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = ResourceIds.tvRechargeTips;
      LibxTextView tvRechargeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeTips == null) {
        break missingId;
      }

      // The root is cast only here, after all seven lookups; a root of another type throws
      // ClassCastException rather than the missing-view exception.
      return new GalvavikDialogRechargePackSuccessBinding((RelativeLayout) rootView, clGiftGrid,
          clRoot, cvGift, ivBox, ivTitle, tvRecharge, tvRechargeTips);
    }
    // Runs only after a break, so id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
