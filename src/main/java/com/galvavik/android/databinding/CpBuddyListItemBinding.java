/*
 * Binds the cp_buddy_list_item layout to typed fields for its select button, content container,
 * head image, intimacy image and name text. Both inflate overloads build the view tree and then
 * pass it to bind, which can also be called on a tree inflated elsewhere. bind looks up each child
 * once and throws if any is absent, so a returned instance has every field set, and the fields
 * never change afterwards.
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
import com.galvavik.android.views.XShapeImageView;
import com.galvavik.android.views.XTextView;

import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class CpBuddyListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XTextView btnSelect;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final XShapeImageView ivHead;

  @NonNull
  public final LibxFrescoImageView ivIntimacy;

  @NonNull
  public final XTextView tvName;

  private CpBuddyListItemBinding(@NonNull ConstraintLayout rootView, @NonNull XTextView btnSelect,
      @NonNull ConstraintLayout contentView, @NonNull XShapeImageView ivHead,
      @NonNull LibxFrescoImageView ivIntimacy, @NonNull XTextView tvName) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.contentView = contentView;
    this.ivHead = ivHead;
    this.ivIntimacy = ivIntimacy;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpBuddyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpBuddyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the parent only supplies layout
    // parameters and the call returns the layout's own root. The addView below does the attaching.
    // Passing true with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.cp_buddy_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpBuddyListItemBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the ID whose lookup
    // failed. Lookups run in field order, so if btn_select exists but content_view does not, the
    // message names content_view.
    int id;
    missingId: {
      id = ResourceIds.btn_select;
      XTextView btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = ResourceIds.content_view;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = ResourceIds.iv_head;
      XShapeImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = ResourceIds.iv_intimacy;
      LibxFrescoImageView ivIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (ivIntimacy == null) {
        break missingId;
      }

      id = ResourceIds.tv_name;
      XTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new CpBuddyListItemBinding((ConstraintLayout) rootView, btnSelect, contentView, ivHead,
          ivIntimacy, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
