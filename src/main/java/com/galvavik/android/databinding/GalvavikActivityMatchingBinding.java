/*
 * Binds the view tree of layout LayoutIds.galvavikActivityMatching, which has a ConstraintLayout
 * root, to twenty-two typed child references. These include two PAGView fields, three ImageView
 * fields named ivAnim to ivAnim3, and several LibxTextView and XLibxTextView fields. inflate
 * builds the tree and delegates to bind. bind looks up each child by id in declaration order and
 * passes them to the private constructor. Binding is all or nothing: the first missing id raises a
 * NullPointerException naming that resource, so a returned instance never holds a null field.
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

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.XLibxTextView;
import com.galvavik.android.views.avatar.AvatarImageView;
import com.widget.ui.view.GradientTextView;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.design.toolbar.LibxToolbar;

import org.libpag.PAGView;

public final class GalvavikActivityMatchingBinding implements ViewBinding {
  /**
   * The caller's root view. bind casts it to ConstraintLayout, so the layout's top element must be
   * one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PAGView animSpeed;

  /**
   * Despite its prefix, clCallPrice below is typed LinearLayout, while clAvatar is a
   * ConstraintLayout. Each field's type is what the lookup casts to, so the layout's element
   * classes must match these declarations.
   */
  @NonNull
  public final ConstraintLayout clAvatar;

  @NonNull
  public final LinearLayout clCallPrice;

  @NonNull
  public final AvatarImageView idAvatar;

  @NonNull
  public final PAGView idAvatarShadow;

  @NonNull
  public final LibxToolbar idFixedToolbar;

  @NonNull
  public final ImageView ivAnim;

  @NonNull
  public final ImageView ivAnim2;

  @NonNull
  public final ImageView ivAnim3;

  @NonNull
  public final ImageView ivImageType;

  @NonNull
  public final XImageView ivMini;

  @NonNull
  public final LinearLayout llLeftTimes;

  @NonNull
  public final LinearLayout llSpeedUp;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final XLibxTextView tvLeftTimes;

  @NonNull
  public final LibxTextView tvMatchingContent;

  @NonNull
  public final LibxTextView tvMatchingTitle;

  @NonNull
  public final GradientTextView tvPrice;

  @NonNull
  public final LibxTextView tvPriceStar;

  @NonNull
  public final LibxTextView tvQueueDes;

  @NonNull
  public final XLibxTextView tvSpeedUpMatch;

  @NonNull
  public final LibxTextView tvTips;

  /**
   * The parameter list mirrors the field list one to one. Many parameters share a type (four
   * ImageView, three LinearLayout, several LibxTextView), so the compiler cannot catch a reordered
   * argument in the call from bind.
   */
  private GalvavikActivityMatchingBinding(@NonNull ConstraintLayout rootView,
      @NonNull PAGView animSpeed, @NonNull ConstraintLayout clAvatar,
      @NonNull LinearLayout clCallPrice, @NonNull AvatarImageView idAvatar,
      @NonNull PAGView idAvatarShadow, @NonNull LibxToolbar idFixedToolbar,
      @NonNull ImageView ivAnim, @NonNull ImageView ivAnim2, @NonNull ImageView ivAnim3,
      @NonNull ImageView ivImageType, @NonNull XImageView ivMini, @NonNull LinearLayout llLeftTimes,
      @NonNull LinearLayout llSpeedUp, @NonNull LinearLayout llTips,
      @NonNull XLibxTextView tvLeftTimes, @NonNull LibxTextView tvMatchingContent,
      @NonNull LibxTextView tvMatchingTitle, @NonNull GradientTextView tvPrice,
      @NonNull LibxTextView tvPriceStar, @NonNull LibxTextView tvQueueDes,
      @NonNull XLibxTextView tvSpeedUpMatch, @NonNull LibxTextView tvTips) {
    this.rootView = rootView;
    this.animSpeed = animSpeed;
    this.clAvatar = clAvatar;
    this.clCallPrice = clCallPrice;
    this.idAvatar = idAvatar;
    this.idAvatarShadow = idAvatarShadow;
    this.idFixedToolbar = idFixedToolbar;
    this.ivAnim = ivAnim;
    this.ivAnim2 = ivAnim2;
    this.ivAnim3 = ivAnim3;
    this.ivImageType = ivImageType;
    this.ivMini = ivMini;
    this.llLeftTimes = llLeftTimes;
    this.llSpeedUp = llSpeedUp;
    this.llTips = llTips;
    this.tvLeftTimes = tvLeftTimes;
    this.tvMatchingContent = tvMatchingContent;
    this.tvMatchingTitle = tvMatchingTitle;
    this.tvPrice = tvPrice;
    this.tvPriceStar = tvPriceStar;
    this.tvQueueDes = tvQueueDes;
    this.tvSpeedUpMatch = tvSpeedUpMatch;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikActivityMatchingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives parent only for layout params and never attaches. The root is added to
   * parent manually when attachToParent is true, and parent must then be non-null.
   */
  @NonNull
  public static GalvavikActivityMatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.galvavikActivityMatching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id first, then breaks on null, so the exception always names the first
   * missing view in declaration order. For example, if both llSpeedUp and tvTips are missing, the
   * block exits at llSpeedUp, the thirteenth lookup, and tvTips is never checked.
   */
  @NonNull
  public static GalvavikActivityMatchingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.animSpeed;
      // The generic lookup takes its type from this variable. A view with this id but a different
      // class throws ClassCastException here instead of breaking.
      PAGView animSpeed = ViewBindings.findChildViewById(rootView, id);
      if (animSpeed == null) {
        break missingId;
      }

      id = ResourceIds.clAvatar;
      ConstraintLayout clAvatar = ViewBindings.findChildViewById(rootView, id);
      if (clAvatar == null) {
        break missingId;
      }

      id = ResourceIds.clCallPrice;
      LinearLayout clCallPrice = ViewBindings.findChildViewById(rootView, id);
      if (clCallPrice == null) {
        break missingId;
      }

      id = ResourceIds.idAvatar;
      AvatarImageView idAvatar = ViewBindings.findChildViewById(rootView, id);
      if (idAvatar == null) {
        break missingId;
      }

      id = ResourceIds.idAvatarShadow;
      PAGView idAvatarShadow = ViewBindings.findChildViewById(rootView, id);
      if (idAvatarShadow == null) {
        break missingId;
      }

      id = ResourceIds.idFixedToolbar;
      LibxToolbar idFixedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (idFixedToolbar == null) {
        break missingId;
      }

      // ivAnim, ivAnim2 and ivAnim3 are looked up separately by their own ids. Each must be
      // present on its own for binding to succeed.
      id = ResourceIds.ivAnim;
      ImageView ivAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivAnim == null) {
        break missingId;
      }

      id = ResourceIds.ivAnim2;
      ImageView ivAnim2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAnim2 == null) {
        break missingId;
      }

      id = ResourceIds.ivAnim3;
      ImageView ivAnim3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAnim3 == null) {
        break missingId;
      }

      id = ResourceIds.ivImageType;
      ImageView ivImageType = ViewBindings.findChildViewById(rootView, id);
      if (ivImageType == null) {
        break missingId;
      }

      id = ResourceIds.ivMini;
      XImageView ivMini = ViewBindings.findChildViewById(rootView, id);
      if (ivMini == null) {
        break missingId;
      }

      id = ResourceIds.llLeftTimes;
      LinearLayout llLeftTimes = ViewBindings.findChildViewById(rootView, id);
      if (llLeftTimes == null) {
        break missingId;
      }

      id = ResourceIds.llSpeedUp;
      LinearLayout llSpeedUp = ViewBindings.findChildViewById(rootView, id);
      if (llSpeedUp == null) {
        break missingId;
      }

      id = ResourceIds.llTips;
      LinearLayout llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      id = ResourceIds.tvLeftTimes;
      XLibxTextView tvLeftTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTimes == null) {
        break missingId;
      }

      id = ResourceIds.tvMatchingContent;
      LibxTextView tvMatchingContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchingContent == null) {
        break missingId;
      }

      id = ResourceIds.tvMatchingTitle;
      LibxTextView tvMatchingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchingTitle == null) {
        break missingId;
      }

      // tvPrice is typed as GradientTextView, so the layout element with this id must be that
      // class or a subclass.
      id = ResourceIds.tvPrice;
      GradientTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = ResourceIds.tvPriceStar;
      LibxTextView tvPriceStar = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceStar == null) {
        break missingId;
      }

      id = ResourceIds.tvQueueDes;
      LibxTextView tvQueueDes = ViewBindings.findChildViewById(rootView, id);
      if (tvQueueDes == null) {
        break missingId;
      }

      // tvSpeedUpMatch, like tvLeftTimes, is an XLibxTextView rather than a LibxTextView. The
      // layout must declare that class for the assignment's cast to succeed.
      id = ResourceIds.tvSpeedUpMatch;
      XLibxTextView tvSpeedUpMatch = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedUpMatch == null) {
        break missingId;
      }

      id = ResourceIds.tvTips;
      LibxTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups returned non-null views.
      return new GalvavikActivityMatchingBinding((ConstraintLayout) rootView, animSpeed, clAvatar,
          clCallPrice, idAvatar, idAvatarShadow, idFixedToolbar, ivAnim, ivAnim2, ivAnim3,
          ivImageType, ivMini, llLeftTimes, llSpeedUp, llTips, tvLeftTimes, tvMatchingContent,
          tvMatchingTitle, tvPrice, tvPriceStar, tvQueueDes, tvSpeedUpMatch, tvTips);
    }
    // Only a break from the labelled block reaches this point. The id left in place is turned into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
