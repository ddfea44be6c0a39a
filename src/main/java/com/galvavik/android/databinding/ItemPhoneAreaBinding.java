/*
 * Binds the phone area item, a constraint layout root holding an image view and two text views.
 * inflate goes through bind, which resolves the first text view, the second text view and the
 * image view in that order. It builds the holder only when all three exist; otherwise it throws
 * with the resource name of the first child it could not find.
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

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class ItemPhoneAreaBinding implements ViewBinding {

  /**
   * A plain ConstraintLayout root; bind casts to it, so a different root class in the layout
   * throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxTextView idPhoneAreaTxtTv;

  @NonNull
  public final LibxTextView idPhoneAreaTxtTvPrefix;

  @NonNull
  public final LibxFrescoImageView ivCountry;

  private ItemPhoneAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxTextView idPhoneAreaTxtTv, @NonNull LibxTextView idPhoneAreaTxtTvPrefix,
      @NonNull LibxFrescoImageView ivCountry) {
    this.rootView = rootView;
    this.idPhoneAreaTxtTv = idPhoneAreaTxtTv;
    this.idPhoneAreaTxtTvPrefix = idPhoneAreaTxtTvPrefix;
    this.ivCountry = ivCountry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhoneAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhoneAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so the inflater only uses the parent to build
    // layout params. Parent must be non-null if attachToParent is true.
    View root = inflater.inflate(LayoutIds.LayoutItemPhoneArea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhoneAreaBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the id just searched, skipping the
    // constructor.
    missingId: {
      id = ResourceIds.idPhoneAreaTxtTv;
      LibxTextView idPhoneAreaTxtTv = ViewBindings.findChildViewById(rootView, id);
      if (idPhoneAreaTxtTv == null) {
        break missingId;
      }

      id = ResourceIds.idPhoneAreaTxtTvPrefix;
      LibxTextView idPhoneAreaTxtTvPrefix = ViewBindings.findChildViewById(rootView, id);
      if (idPhoneAreaTxtTvPrefix == null) {
        break missingId;
      }

      id = ResourceIds.ivCountry;
      LibxFrescoImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      return new ItemPhoneAreaBinding((ConstraintLayout) rootView, idPhoneAreaTxtTv,
          idPhoneAreaTxtTvPrefix, ivCountry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
