/*
 * Exposes six views of a card layout through final fields on a ConstraintLayout root: a confirm
 * XTextView, a content container, a plain View named holder, a top icon and two text views. Code
 * gets an instance by inflating the resource or by passing an already inflated root to bind. bind
 * walks the IDs in a fixed order, and the first one not found under the root aborts with a
 * NullPointerException carrying that ID's resource name, so a built binding never holds a null
 * field.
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

import libx.android.design.core.featuring.LibxConstraintLayout;
import libx.android.design.core.featuring.LibxImageView;

public final class GalvavikLayoutPrideLixCalculatingCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XTextView btnConfirm;

  @NonNull
  public final LibxConstraintLayout clContent;

  /**
   * Typed only as View, so any widget carrying the ID holder matches, and no narrower cast is
   * applied.
   */
  @NonNull
  public final View holder;

  @NonNull
  public final LibxImageView topIcon;

  @NonNull
  public final XTextView tvDes;

  @NonNull
  public final XTextView tvTitle;

  private GalvavikLayoutPrideLixCalculatingCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull XTextView btnConfirm, @NonNull LibxConstraintLayout clContent,
      @NonNull View holder, @NonNull LibxImageView topIcon, @NonNull XTextView tvDes,
      @NonNull XTextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.clContent = clContent;
    this.holder = holder;
    this.topIcon = topIcon;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikLayoutPrideLixCalculatingCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutPrideLixCalculatingCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource inflated is galvavik_layout_lucky_moment_calculating_card; the fields and their
    // types in bind must match the IDs and view classes declared in that resource.
    View root = inflater.inflate(ResourceIds2.galvavik_layout_lucky_moment_calculating_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLayoutPrideLixCalculatingCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in alphabetical ID order, so when several views are absent the error reports
      // btn_confirm before any later one.
      id = ResourceIds.btn_confirm;
      XTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = ResourceIds.cl_content;
      LibxConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = ResourceIds.holder;
      View holder = ViewBindings.findChildViewById(rootView, id);
      if (holder == null) {
        break missingId;
      }

      id = ResourceIds.top_icon;
      LibxImageView topIcon = ViewBindings.findChildViewById(rootView, id);
      if (topIcon == null) {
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

      // The root is cast to ConstraintLayout only after all six lookups succeed, so a missing
      // child is reported before a wrong root type would be.
      return new GalvavikLayoutPrideLixCalculatingCardBinding((ConstraintLayout) rootView,
          btnConfirm, clContent, holder, topIcon, tvDes, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
