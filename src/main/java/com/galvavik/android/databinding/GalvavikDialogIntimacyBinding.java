/*
 * Binds the intimacy dialog layout, whose root is a FrameLayout, to typed fields. The inflate
 * overloads inflate the layout and pass its root to bind. bind looks up eight children by ID in
 * order, and throws a NullPointerException naming the first missing ID. The root is passed to the
 * constructor twice, as the binding's root and as parentRoot, so those two fields refer to the
 * same object. The field called rootView is a separate RelativeLayout child found under the ID
 * root_view.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.LightingView;
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.XTextView;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class GalvavikDialogIntimacyBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot. The name rootView is taken by the RelativeLayout child,
   * so this field is called rootFrame.
   */
  @NonNull
  private final FrameLayout rootFrame;

  @NonNull
  public final FrameLayout flImg;

  @NonNull
  public final XImageView ivEffect;

  @NonNull
  public final LibxFrescoImageView ivIntimacy;

  @NonNull
  public final LightingView lightView;

  /**
   * Always the same reference as rootFrame.
   */
  @NonNull
  public final FrameLayout parentRoot;

  /**
   * A descendant found under the ID root_view, not the root returned by getRoot.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final XTextView tvConfirm;

  @NonNull
  public final LibxTextView tvIntimacyTips;

  @NonNull
  public final XImageView tvIntimacyTitle;

  /**
   * Private, so only bind creates instances, and only after every lookup has succeeded.
   */
  private GalvavikDialogIntimacyBinding(@NonNull FrameLayout rootFrame, @NonNull FrameLayout flImg,
      @NonNull XImageView ivEffect, @NonNull LibxFrescoImageView ivIntimacy,
      @NonNull LightingView lightView, @NonNull FrameLayout parentRoot,
      @NonNull RelativeLayout rootView, @NonNull XTextView tvConfirm,
      @NonNull LibxTextView tvIntimacyTips, @NonNull XImageView tvIntimacyTitle) {
    this.rootFrame = rootFrame;
    this.flImg = flImg;
    this.ivEffect = ivEffect;
    this.ivIntimacy = ivIntimacy;
    this.lightView = lightView;
    this.parentRoot = parentRoot;
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
    this.tvIntimacyTips = tvIntimacyTips;
    this.tvIntimacyTitle = tvIntimacyTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootFrame;
  }

  @NonNull
  public static GalvavikDialogIntimacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogIntimacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater uses parent only to build layout params. Attaching is done
    // below when requested.
    View root = inflater.inflate(ResourceIds2.galvavik_dialog_intimacy, parent, false);
    // parent must be non-null when attachToParent is true. The view joins the parent before bind
    // runs, so it stays there even if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogIntimacyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id and breaks out on null, leaving the failing ID in id for the message
    // below.
    missingId: {
      id = ResourceIds.fl_img;
      FrameLayout flImg = ViewBindings.findChildViewById(rootView, id);
      if (flImg == null) {
        break missingId;
      }

      id = ResourceIds.iv_effect;
      XImageView ivEffect = ViewBindings.findChildViewById(rootView, id);
      if (ivEffect == null) {
        break missingId;
      }

      id = ResourceIds.iv_intimacy;
      LibxFrescoImageView ivIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (ivIntimacy == null) {
        break missingId;
      }

      id = ResourceIds.light_view;
      LightingView lightView = ViewBindings.findChildViewById(rootView, id);
      if (lightView == null) {
        break missingId;
      }

      // The layout's root doubles as the parentRoot view.
      FrameLayout parentRoot = (FrameLayout) rootView;

      // The local is named rootView2 because the parameter already uses rootView.
      // findChildViewById searches only descendants, so this match is never the root itself.
      id = ResourceIds.root_view;
      RelativeLayout rootView2 = ViewBindings.findChildViewById(rootView, id);
      if (rootView2 == null) {
        break missingId;
      }

      id = ResourceIds.tv_confirm;
      XTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ResourceIds.tv_intimacy_tips;
      LibxTextView tvIntimacyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacyTips == null) {
        break missingId;
      }

      id = ResourceIds.tv_intimacy_title;
      XImageView tvIntimacyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacyTitle == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout for the first argument, and parentRoot is that same cast
      // reference. A root of another class fails earlier, at the parentRoot cast.
      return new GalvavikDialogIntimacyBinding((FrameLayout) rootView, flImg, ivEffect, ivIntimacy,
          lightView, parentRoot, rootView2, tvConfirm, tvIntimacyTips, tvIntimacyTitle);
    }
    // Reached only via a break. The numeric id becomes its full resource name, for example the one
    // for tv_confirm if that child is the first missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
