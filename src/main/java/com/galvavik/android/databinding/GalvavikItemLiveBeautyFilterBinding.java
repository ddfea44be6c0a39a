/*
 * Binds a beauty filter list item: a ConstraintLayout root with an ImageView, a
 * LibxFrescoImageView, a ProgressBar, a LibxTextView and a plain View. inflate turns
 * ResourceIds2.galvavik_item_live_beauty_filter into a view tree, optionally adds it to a parent,
 * and calls bind. bind looks up each child under rootView in the order the fields are declared and
 * builds the binding only when all five are found.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class GalvavikItemLiveBeautyFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final LibxFrescoImageView ivIcon;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final LibxTextView tvName;

  /**
   * Held as a plain View, so any view class under view_line satisfies the lookup; it is still
   * required like the other four.
   */
  @NonNull
  public final View viewLine;

  private GalvavikItemLiveBeautyFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDownload, @NonNull LibxFrescoImageView ivIcon,
      @NonNull ProgressBar pbLoading, @NonNull LibxTextView tvName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivDownload = ivDownload;
    this.ivIcon = ivIcon;
    this.pbLoading = pbLoading;
    this.tvName = tvName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemLiveBeautyFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemLiveBeautyFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; any attachment happens on the next lines, so bind always
    // receives this layout's root.
    View root = inflater.inflate(ResourceIds2.galvavik_item_live_beauty_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemLiveBeautyFilterBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup jumps to the throw with id left on that view's constant. For example,
    // a missing pb_loading stops the search before tv_name and view_line are tried.
    missingId: {
      id = ResourceIds.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = ResourceIds.iv_icon;
      LibxFrescoImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ResourceIds.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = ResourceIds.tv_name;
      LibxTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = ResourceIds.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast to ConstraintLayout assumes the layout's top element is one; a different root
      // type throws ClassCastException.
      return new GalvavikItemLiveBeautyFilterBinding((ConstraintLayout) rootView, ivDownload, ivIcon,
          pbLoading, tvName, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
