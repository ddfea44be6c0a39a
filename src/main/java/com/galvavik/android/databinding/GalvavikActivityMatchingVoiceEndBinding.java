/*
 * Wraps an inflated layout whose root is a ConstraintLayout and exposes thirteen of its descendant
 * views as typed final fields. Callers get an instance only through the static factories. inflate
 * builds the view tree from ResourceIds2.activityMatchingVoiceEnd and hands it to bind, or callers
 * can call bind directly on an existing tree. bind looks up every required child by id and either
 * returns a fully populated binding or throws, so no field is left null after construction.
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
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.XLibxTextView;
import com.galvavik.android.views.avatar.AvatarImageView;
import com.widget.ui.view.GradientTextView;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikActivityMatchingVoiceEndBinding implements ViewBinding {
  /**
   * Root of the tree passed to bind, kept so getRoot can return it; it is stored with the
   * ConstraintLayout type that the cast in bind requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LinearLayout, and the lookup in bind assigns to the same type, so the view at
   * ResourceIds.clCallPrice must be a LinearLayout or that assignment fails with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout clCallPrice;

  @NonNull
  public final AvatarImageView idAvatar;

  @NonNull
  public final XImageView ivClose;

  @NonNull
  public final ImageView ivImageType;

  @NonNull
  public final XImageView ivReport;

  @NonNull
  public final ConstraintLayout llTop;

  @NonNull
  public final XLibxTextView tvContinueMatch;

  @NonNull
  public final LibxTextView tvMatchingDuration;

  @NonNull
  public final GradientTextView tvMatchingEnd;

  @NonNull
  public final LibxTextView tvMatchingName;

  @NonNull
  public final LibxTextView tvMatchingTimeTips;

  @NonNull
  public final GradientTextView tvPrice;

  @NonNull
  public final LibxTextView tvPriceStar;

  /**
   * Private, so bind is the only way to build an instance, and bind has already checked that every
   * argument is non-null.
   */
  private GalvavikActivityMatchingVoiceEndBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clCallPrice, @NonNull AvatarImageView idAvatar,
      @NonNull XImageView ivClose, @NonNull ImageView ivImageType, @NonNull XImageView ivReport,
      @NonNull ConstraintLayout llTop, @NonNull XLibxTextView tvContinueMatch,
      @NonNull LibxTextView tvMatchingDuration, @NonNull GradientTextView tvMatchingEnd,
      @NonNull LibxTextView tvMatchingName, @NonNull LibxTextView tvMatchingTimeTips,
      @NonNull GradientTextView tvPrice, @NonNull LibxTextView tvPriceStar) {
    this.rootView = rootView;
    this.clCallPrice = clCallPrice;
    this.idAvatar = idAvatar;
    this.ivClose = ivClose;
    this.ivImageType = ivImageType;
    this.ivReport = ivReport;
    this.llTop = llTop;
    this.tvContinueMatch = tvContinueMatch;
    this.tvMatchingDuration = tvMatchingDuration;
    this.tvMatchingEnd = tvMatchingEnd;
    this.tvMatchingName = tvMatchingName;
    this.tvMatchingTimeTips = tvMatchingTimeTips;
    this.tvPrice = tvPrice;
    this.tvPriceStar = tvPriceStar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static GalvavikActivityMatchingVoiceEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikActivityMatchingVoiceEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attachToParent is true: with false, inflate
    // returns the layout's own root rather than the parent, which is what bind needs, while a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(ResourceIds2.activityMatchingVoiceEnd, parent, false);
    // Attachment is done by hand after inflation; a caller passing true must also pass a non-null
    // parent, since addView on a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children in field order and stops at the first id not found under rootView; for
   * example, if ivClose is absent, the lookups after it are skipped and the exception names
   * ivClose's resource.
   */
  @NonNull
  public static GalvavikActivityMatchingVoiceEndBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for every missing view: each failed check breaks out with
    // id still set to the id that was not found.
    missingId: {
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

      id = ResourceIds.ivClose;
      XImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ResourceIds.ivImageType;
      ImageView ivImageType = ViewBindings.findChildViewById(rootView, id);
      if (ivImageType == null) {
        break missingId;
      }

      id = ResourceIds.ivReport;
      XImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = ResourceIds.llTop;
      ConstraintLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = ResourceIds.tvContinueMatch;
      XLibxTextView tvContinueMatch = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueMatch == null) {
        break missingId;
      }

      id = ResourceIds.tvMatchingDuration;
      LibxTextView tvMatchingDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchingDuration == null) {
        break missingId;
      }

      id = ResourceIds.tvMatchingEnd;
      GradientTextView tvMatchingEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchingEnd == null) {
        break missingId;
      }

      id = ResourceIds.tvMatchingName;
      LibxTextView tvMatchingName = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchingName == null) {
        break missingId;
      }

      id = ResourceIds.tvMatchingTimeTips;
      LibxTextView tvMatchingTimeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchingTimeTips == null) {
        break missingId;
      }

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

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new GalvavikActivityMatchingVoiceEndBinding((ConstraintLayout) rootView, clCallPrice,
          idAvatar, ivClose, ivImageType, ivReport, llTop, tvContinueMatch, tvMatchingDuration,
          tvMatchingEnd, tvMatchingName, tvMatchingTimeTips, tvPrice, tvPriceStar);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // identifies the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
