/*
 * Binds the galvavik_fragment_oasis_verify layout: a toolbar, an ImageView, a LinearLayout and two
 * LibxTextView labels under a ConstraintLayout root. bind checks the five children in a fixed
 * order. It then either constructs the binding in one step or throws a NullPointerException that
 * names the first missing id. The inflate overloads only create the root and pass it on.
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

import libx.android.design.core.featuring.LibxTextView;
import libx.android.design.toolbar.LibxToolbar;

/**
 * Binds galvavik_fragment_oasis_verify. Bind returns an instance only when all five child views
 * exist, so the fields are never null afterwards.
 */
public final class GalvavikFragmentOasisVerifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxToolbar idFixedToolbar;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llOptions;

  @NonNull
  public final LibxTextView tvConfim;

  @NonNull
  public final LibxTextView tvContent;

  /**
   * tvConfim and tvContent share a type, so swapping them in this signature or in the call from
   * bind would compile and silently cross the two labels.
   */
  private GalvavikFragmentOasisVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxToolbar idFixedToolbar, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llOptions, @NonNull LibxTextView tvConfim,
      @NonNull LibxTextView tvContent) {
    this.rootView = rootView;
    this.idFixedToolbar = idFixedToolbar;
    this.ivIcon = ivIcon;
    this.llOptions = llOptions;
    this.tvConfim = tvConfim;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikFragmentOasisVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, leaving the caller to add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikFragmentOasisVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params. Attaching is done separately below
    // and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(ResourceIds2.galvavik_fragment_oasis_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikFragmentOasisVerifyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these five checks decides which id is reported when several are missing: the
      // toolbar first, tv_content last.
      id = ResourceIds.id_fixed_toolbar;
      LibxToolbar idFixedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (idFixedToolbar == null) {
        break missingId;
      }

      id = ResourceIds.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ResourceIds.ll_options;
      LinearLayout llOptions = ViewBindings.findChildViewById(rootView, id);
      if (llOptions == null) {
        break missingId;
      }

      id = ResourceIds.tv_confim;
      LibxTextView tvConfim = ViewBindings.findChildViewById(rootView, id);
      if (tvConfim == null) {
        break missingId;
      }

      id = ResourceIds.tv_content;
      LibxTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast is the final check: a non-ConstraintLayout root throws ClassCastException here,
      // after every lookup has already passed.
      return new GalvavikFragmentOasisVerifyBinding((ConstraintLayout) rootView, idFixedToolbar,
          ivIcon, llOptions, tvConfim, tvContent);
    }
    // With ll_options missing, id equals ResourceIds.ll_options at the break, and the message is
    // the fixed prefix followed by that id's package:id/ll_options name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
