/*
 * Wraps a list item with a confirm text view, an inner LibxConstraintLayout, an icon and two text
 * views. bind looks up btn_confirm, cl_content, iv_icon, tv_des and tv_title in that order. It
 * stops at the first one that is absent and throws an exception with that view's name. inflate
 * only creates the view and optionally attaches it before delegating to bind. Ids such as iv_icon
 * and tv_title also appear in other bindings, but each lookup searches only under this binding's
 * own root.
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

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XTextView;

import libx.android.design.core.featuring.LibxConstraintLayout;

/**
 * Binding for galvavik_item_room_red_package_list. clContent is a child layout found by id,
 * separate from the root ConstraintLayout.
 */
public final class GalvavikItemRoomRedPackageListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XTextView btnConfirm;

  @NonNull
  public final LibxConstraintLayout clContent;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final XTextView tvDes;

  @NonNull
  public final XTextView tvTitle;

  private GalvavikItemRoomRedPackageListBinding(@NonNull ConstraintLayout rootView,
      @NonNull XTextView btnConfirm, @NonNull LibxConstraintLayout clContent,
      @NonNull ImageView ivIcon, @NonNull XTextView tvDes, @NonNull XTextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.clContent = clContent;
    this.ivIcon = ivIcon;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemRoomRedPackageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemRoomRedPackageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root is the return value; a non-null parent only
    // contributes layout params at this step.
    View root = inflater.inflate(ResourceIds2.galvavik_item_room_red_package_list, parent, false);
    // Requires a non-null parent when true; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemRoomRedPackageListBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup, so a break leaves the failing id; if every view
    // but tv_des is present, the exception names tv_des.
    missingId: {
      id = ResourceIds.btn_confirm;
      XTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = ResourceIds.cl_content;
      // The generic lookup result is cast to the declared type on assignment, so a view with this
      // id but another class throws ClassCastException instead of breaking.
      LibxConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = ResourceIds.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ResourceIds.tv_des;
      XTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      XTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Unchecked cast: a root that is not a ConstraintLayout throws ClassCastException here.
      return new GalvavikItemRoomRedPackageListBinding((ConstraintLayout) rootView, btnConfirm,
          clContent, ivIcon, tvDes, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
