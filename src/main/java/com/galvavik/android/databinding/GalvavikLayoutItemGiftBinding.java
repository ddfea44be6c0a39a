/*
 * Binds the gift item layout's root and its eleven child views to final fields that callers read
 * directly after construction. Both inflate overloads end in bind, which can also wrap an existing
 * tree. bind casts the root first and exposes it twice, as the private root and as the public
 * content field. It then looks up each child by id in a fixed order. The first child that is
 * absent stops the lookup and its id name goes into a NullPointerException, so no partial binding
 * is ever returned.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.views.XFrameLayout;
import com.galvavik.android.views.XFrescoImageView;
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.XTextView;

import libx.android.design.core.featuring.LibxLinearLayout;
import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class GalvavikLayoutItemGiftBinding implements ViewBinding {
  @NonNull
  private final XFrameLayout rootView;

  /**
   * Same object as the root returned by getRoot, since bind assigns both from one cast, so changes
   * through either affect one view.
   */
  @NonNull
  public final XFrameLayout content;

  @NonNull
  public final View idRed;

  @NonNull
  public final XImageView ivExpireIcon;

  @NonNull
  public final LibxFrescoImageView ivGiftLabel;

  @NonNull
  public final XFrescoImageView ivIcon;

  @NonNull
  public final LibxLinearLayout llExpire;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final XTextView tvCount;

  @NonNull
  public final XTextView tvExpireTime;

  @NonNull
  public final LibxTextView tvGiftLevel;

  @NonNull
  public final XTextView tvName;

  @NonNull
  public final XTextView tvPrice;

  private GalvavikLayoutItemGiftBinding(@NonNull XFrameLayout rootView,
      @NonNull XFrameLayout content, @NonNull View idRed, @NonNull XImageView ivExpireIcon,
      @NonNull LibxFrescoImageView ivGiftLabel, @NonNull XFrescoImageView ivIcon,
      @NonNull LibxLinearLayout llExpire, @NonNull ProgressBar progressBar,
      @NonNull XTextView tvCount, @NonNull XTextView tvExpireTime,
      @NonNull LibxTextView tvGiftLevel, @NonNull XTextView tvName, @NonNull XTextView tvPrice) {
    this.rootView = rootView;
    this.content = content;
    this.idRed = idRed;
    this.ivExpireIcon = ivExpireIcon;
    this.ivGiftLabel = ivGiftLabel;
    this.ivIcon = ivIcon;
    this.llExpire = llExpire;
    this.progressBar = progressBar;
    this.tvCount = tvCount;
    this.tvExpireTime = tvExpireTime;
    this.tvGiftLevel = tvGiftLevel;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public XFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikLayoutItemGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutItemGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies only layout parameters during inflation. Attaching is done
    // afterwards, so the layout root, not the parent, is what bind receives; attachToParent true
    // with a null parent fails in addView.
    View root = inflater.inflate(LayoutIds.galvavik_layout_item_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLayoutItemGiftBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // even when every child is present, and that error takes precedence over a missing-id error.
      XFrameLayout content = (XFrameLayout) rootView;

      // Each step assigns id before searching, so on a break id names exactly the view that was
      // not found. The generic lookup's result is cast to the declared type on assignment, so a
      // view of another class under that id throws ClassCastException instead of breaking.
      id = ResourceIds.id_red;
      View idRed = ViewBindings.findChildViewById(rootView, id);
      if (idRed == null) {
        break missingId;
      }

      id = ResourceIds.iv_expire_icon;
      XImageView ivExpireIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivExpireIcon == null) {
        break missingId;
      }

      id = ResourceIds.iv_gift_label;
      LibxFrescoImageView ivGiftLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftLabel == null) {
        break missingId;
      }

      id = ResourceIds.iv_icon;
      XFrescoImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ResourceIds.ll_expire;
      LibxLinearLayout llExpire = ViewBindings.findChildViewById(rootView, id);
      if (llExpire == null) {
        break missingId;
      }

      id = ResourceIds.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.tv_count;
      XTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = ResourceIds.tv_expire_time;
      XTextView tvExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTime == null) {
        break missingId;
      }

      id = ResourceIds.tv_gift_level;
      LibxTextView tvGiftLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftLevel == null) {
        break missingId;
      }

      id = ResourceIds.tv_name;
      XTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = ResourceIds.tv_price;
      XTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new GalvavikLayoutItemGiftBinding((XFrameLayout) rootView, content, idRed, ivExpireIcon,
          ivGiftLabel, ivIcon, llExpire, progressBar, tvCount, tvExpireTime, tvGiftLevel, tvName,
          tvPrice);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form for the message; for example, if both tv_name and tv_price are
    // absent, the message names tv_name because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
