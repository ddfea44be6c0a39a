/*
 * Wraps an inflated item view in an object that exposes seventeen of its descendants as typed
 * final fields. Both inflate overloads end in bind, which looks up each view by resource ID in a
 * fixed order and passes them all to the private constructor. A caller that already holds the
 * inflated view can call bind directly. Each binding only holds references into the one view tree
 * it was built from, and instances share no state.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.XShapeImageView;
import com.galvavik.android.views.XTextView;
import com.galvavik.android.views.avatar.AvatarImageView;
import com.galvavik.android.widget.GenderView;
import com.widget.ui.view.TipsCountView;

import libx.android.design.core.featuring.LibxConstraintLayout;
import libx.android.design.core.featuring.LibxFrameLayout;
import libx.android.design.core.featuring.LibxLinearLayout;
import libx.android.image.fresco.widget.LibxFrescoImageView;

/**
 * Holds typed references to the views of the galvavik_item_conv_greet layout. bind sets every field
 * once, and none is null afterward, so callers can use them without checks.
 */
public final class GalvavikItemConvGreetBinding implements ViewBinding {
  /**
   * Private because getRoot exposes it; it is the same object bind received, cast to
   * LibxConstraintLayout.
   */
  @NonNull
  private final LibxConstraintLayout rootView;

  @NonNull
  public final LibxFrameLayout flText;

  @NonNull
  public final GenderView genderView;

  @NonNull
  public final AvatarImageView idUserAvatarIv;

  @NonNull
  public final XTextView idUserDistanceTv;

  @NonNull
  public final XTextView idUserNameTv;

  @NonNull
  public final LibxFrescoImageView ivCharmLv;

  @NonNull
  public final XShapeImageView ivPicture1;

  @NonNull
  public final XShapeImageView ivPicture2;

  @NonNull
  public final XShapeImageView ivPicture3;

  @NonNull
  public final XImageView ivV;

  @NonNull
  public final XImageView ivVip;

  @NonNull
  public final LibxLinearLayout llFeedImages;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final LibxLinearLayout llUserInfo;

  @NonNull
  public final TipsCountView tvMsgCount;

  @NonNull
  public final XTextView tvText;

  @NonNull
  public final View viewOnline;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, so the
   * constructor does no checking and just stores the references.
   */
  private GalvavikItemConvGreetBinding(@NonNull LibxConstraintLayout rootView,
      @NonNull LibxFrameLayout flText, @NonNull GenderView genderView,
      @NonNull AvatarImageView idUserAvatarIv, @NonNull XTextView idUserDistanceTv,
      @NonNull XTextView idUserNameTv, @NonNull LibxFrescoImageView ivCharmLv,
      @NonNull XShapeImageView ivPicture1, @NonNull XShapeImageView ivPicture2,
      @NonNull XShapeImageView ivPicture3, @NonNull XImageView ivV, @NonNull XImageView ivVip,
      @NonNull LibxLinearLayout llFeedImages, @NonNull LinearLayout llTags,
      @NonNull LibxLinearLayout llUserInfo, @NonNull TipsCountView tvMsgCount,
      @NonNull XTextView tvText, @NonNull View viewOnline) {
    this.rootView = rootView;
    this.flText = flText;
    this.genderView = genderView;
    this.idUserAvatarIv = idUserAvatarIv;
    this.idUserDistanceTv = idUserDistanceTv;
    this.idUserNameTv = idUserNameTv;
    this.ivCharmLv = ivCharmLv;
    this.ivPicture1 = ivPicture1;
    this.ivPicture2 = ivPicture2;
    this.ivPicture3 = ivPicture3;
    this.ivV = ivV;
    this.ivVip = ivVip;
    this.llFeedImages = llFeedImages;
    this.llTags = llTags;
    this.llUserInfo = llUserInfo;
    this.tvMsgCount = tvMsgCount;
    this.tvText = tvText;
    this.viewOnline = viewOnline;
  }

  /**
   * Returns the top of the bound tree; every public field is a descendant of this view and never
   * the view itself.
   */
  @Override
  @NonNull
  public LibxConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and stays
   * detached until a caller adds it.
   */
  @NonNull
  public static GalvavikItemConvGreetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemConvGreetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build fitting LayoutParams for the root; attachToRoot stays
    // false so inflate returns the layout's own root rather than parent.
    View root = inflater.inflate(LayoutIds.galvavik_item_conv_greet, parent, false);
    // Attaching here instead of inside inflate keeps the returned view the layout root in both
    // cases; parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming the first required view it cannot find, or a
   * ClassCastException if rootView is not a LibxConstraintLayout; that cast is reached only after
   * all seventeen lookups succeed.
   */
  @NonNull
  public static GalvavikItemConvGreetBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so after a break it names exactly the view that was
    // missing.
    int id;
    // Any failed lookup breaks out of this labeled block past the return and goes straight to the
    // throw below, which gives all seventeen views one error path.
    missingId: {
      id = ResourceIds.fl_text;
      // findChildViewById searches the descendants of rootView and returns null when none has this
      // ID; a view of another type under this ID throws ClassCastException on this assignment
      // instead.
      LibxFrameLayout flText = ViewBindings.findChildViewById(rootView, id);
      // Lookups stop at the first miss, so if several views are absent only the earliest one in
      // this sequence is reported.
      if (flText == null) {
        break missingId;
      }

      id = ResourceIds.gender_view;
      GenderView genderView = ViewBindings.findChildViewById(rootView, id);
      if (genderView == null) {
        break missingId;
      }

      id = ResourceIds.id_user_avatar_iv;
      AvatarImageView idUserAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (idUserAvatarIv == null) {
        break missingId;
      }

      id = ResourceIds.id_user_distance_tv;
      XTextView idUserDistanceTv = ViewBindings.findChildViewById(rootView, id);
      if (idUserDistanceTv == null) {
        break missingId;
      }

      id = ResourceIds.id_user_name_tv;
      XTextView idUserNameTv = ViewBindings.findChildViewById(rootView, id);
      if (idUserNameTv == null) {
        break missingId;
      }

      id = ResourceIds.iv_charm_lv;
      LibxFrescoImageView ivCharmLv = ViewBindings.findChildViewById(rootView, id);
      if (ivCharmLv == null) {
        break missingId;
      }

      id = ResourceIds.iv_picture1;
      XShapeImageView ivPicture1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture1 == null) {
        break missingId;
      }

      id = ResourceIds.iv_picture2;
      XShapeImageView ivPicture2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture2 == null) {
        break missingId;
      }

      id = ResourceIds.iv_picture3;
      XShapeImageView ivPicture3 = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture3 == null) {
        break missingId;
      }

      id = ResourceIds.iv_v;
      XImageView ivV = ViewBindings.findChildViewById(rootView, id);
      if (ivV == null) {
        break missingId;
      }

      id = ResourceIds.iv_vip;
      XImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = ResourceIds.ll_feed_images;
      LibxLinearLayout llFeedImages = ViewBindings.findChildViewById(rootView, id);
      if (llFeedImages == null) {
        break missingId;
      }

      id = ResourceIds.ll_tags;
      LinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      id = ResourceIds.ll_user_info;
      LibxLinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = ResourceIds.tv_msg_count;
      TipsCountView tvMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgCount == null) {
        break missingId;
      }

      id = ResourceIds.tv_text;
      XTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = ResourceIds.view_online;
      View viewOnline = ViewBindings.findChildViewById(rootView, id);
      if (viewOnline == null) {
        break missingId;
      }

      // The root is cast only here, after the last lookup, so a missing child is reported before a
      // wrong root type would be.
      return new GalvavikItemConvGreetBinding((LibxConstraintLayout) rootView, flText, genderView,
          idUserAvatarIv, idUserDistanceTv, idUserNameTv, ivCharmLv, ivPicture1, ivPicture2,
          ivPicture3, ivV, ivVip, llFeedImages, llTags, llUserInfo, tvMsgCount, tvText,
          viewOnline);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, when the view tree lacks one of the required IDs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
