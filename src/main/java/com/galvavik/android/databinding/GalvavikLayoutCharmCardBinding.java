/*
 * Binds a card layout, rooted in a ConstraintLayout, to nine required children: several image
 * views, an avatar, a ProgressBar, three XTextViews and a gradient name text. Both inflate
 * overloads inflate the layout and pass its root to bind, which also accepts a view inflated
 * elsewhere. bind looks up the children one after another in declaration order and throws a
 * NullPointerException naming the first absent one. If all nine are found, it builds the instance
 * through the private constructor.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.XTextView;
import com.galvavik.android.views.avatar.AvatarImageView;
import com.galvavik.android.widget.UserNameGradientTextView;

import libx.android.image.fresco.widget.LibxFrescoImageView;

/**
 * Every public field is final and non-null, because the only constructor call comes after all nine
 * lookups have succeeded.
 */
public final class GalvavikLayoutCharmCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XImageView icTips;

  @NonNull
  public final LibxFrescoImageView ivCardBg;

  /**
   * In this layout the iv_charm_lv id is looked up as a LibxFrescoImageView, so a child with that
   * id must have this type here. A different type throws ClassCastException in bind.
   */
  @NonNull
  public final LibxFrescoImageView ivCharmLv;

  @NonNull
  public final AvatarImageView ivHead;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final XTextView tvCharmLevel;

  @NonNull
  public final XTextView tvCharmLevelNext;

  @NonNull
  public final XTextView tvCharmLevelValue;

  @NonNull
  public final UserNameGradientTextView tvName;

  /**
   * Three parameters share the XTextView type. Their order must match the call in bind, or text
   * views would end up in the wrong fields without any error.
   */
  private GalvavikLayoutCharmCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull XImageView icTips, @NonNull LibxFrescoImageView ivCardBg,
      @NonNull LibxFrescoImageView ivCharmLv, @NonNull AvatarImageView ivHead,
      @NonNull ProgressBar progressBar, @NonNull XTextView tvCharmLevel,
      @NonNull XTextView tvCharmLevelNext, @NonNull XTextView tvCharmLevelValue,
      @NonNull UserNameGradientTextView tvName) {
    this.rootView = rootView;
    this.icTips = icTips;
    this.ivCardBg = ivCardBg;
    this.ivCharmLv = ivCharmLv;
    this.ivHead = ivHead;
    this.progressBar = progressBar;
    this.tvCharmLevel = tvCharmLevel;
    this.tvCharmLevelNext = tvCharmLevelNext;
    this.tvCharmLevelValue = tvCharmLevelValue;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikLayoutCharmCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no layout params come from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutCharmCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root; any attaching happens in the
    // addView call that follows.
    View root = inflater.inflate(ResourceIds2.layout_charm_card, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws here, so attaching requires a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLayoutCharmCardBinding bind(@NonNull View rootView) {
    // Each missing child stores its id and jumps to the shared error below.
    int id;
    // The lookup order sets which id the error reports. With icTips and tvName both missing, the
    // message names ic_tips, because its check runs first.
    missingId: {
      XImageView icTips = ViewBindings.findChildViewById(rootView, ResourceIds.ic_tips);
      if (icTips == null) {
        id = ResourceIds.ic_tips;
        break missingId;
      }

      LibxFrescoImageView ivCardBg = ViewBindings.findChildViewById(rootView, ResourceIds.iv_card_bg);
      if (ivCardBg == null) {
        id = ResourceIds.iv_card_bg;
        break missingId;
      }

      LibxFrescoImageView ivCharmLv = ViewBindings.findChildViewById(rootView, ResourceIds.iv_charm_lv);
      if (ivCharmLv == null) {
        id = ResourceIds.iv_charm_lv;
        break missingId;
      }

      AvatarImageView ivHead = ViewBindings.findChildViewById(rootView, ResourceIds.iv_head);
      if (ivHead == null) {
        id = ResourceIds.iv_head;
        break missingId;
      }

      // The found view is cast to ProgressBar at this assignment, so a child of another type with
      // this id fails with ClassCastException.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, ResourceIds.progress_bar);
      if (progressBar == null) {
        id = ResourceIds.progress_bar;
        break missingId;
      }

      XTextView tvCharmLevel = ViewBindings.findChildViewById(rootView, ResourceIds.tv_charm_level);
      if (tvCharmLevel == null) {
        id = ResourceIds.tv_charm_level;
        break missingId;
      }

      XTextView tvCharmLevelNext = ViewBindings.findChildViewById(rootView, ResourceIds.tv_charm_level_next);
      if (tvCharmLevelNext == null) {
        id = ResourceIds.tv_charm_level_next;
        break missingId;
      }

      XTextView tvCharmLevelValue = ViewBindings.findChildViewById(rootView, ResourceIds.tv_charm_level_value);
      if (tvCharmLevelValue == null) {
        id = ResourceIds.tv_charm_level_value;
        break missingId;
      }

      UserNameGradientTextView tvName = ViewBindings.findChildViewById(rootView, ResourceIds.tv_name);
      if (tvName == null) {
        id = ResourceIds.tv_name;
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a ConstraintLayout, even though
      // every child was found.
      return new GalvavikLayoutCharmCardBinding((ConstraintLayout) rootView, icTips, ivCardBg,
          ivCharmLv, ivHead, progressBar, tvCharmLevel, tvCharmLevelNext, tvCharmLevelValue,
          tvName);
    }
    // Reached only through a break, so id is always assigned. getResourceName gives the full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
