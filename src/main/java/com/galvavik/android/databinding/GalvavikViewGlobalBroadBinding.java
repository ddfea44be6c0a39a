/*
 * Gives typed access to galvavik_view_global_broad, a ConstraintLayout root with eight children.
 * The children are a click area held as a plain View, an avatar, a PAGImageView background, a
 * Fresco resource image, a MarqueeScrollLayout, a LinearLayout and two LibxTextView texts. The
 * inflate overloads inflate the layout and hand its root to bind. bind resolves the children in
 * field order and returns a binding only when all eight are found. The first child it cannot find
 * ends in a NullPointerException naming that resource.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.avatar.AvatarImageView;
import com.widget.nice.common.MarqueeScrollLayout;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

import org.libpag.PAGImageView;

/**
 * Typed handles to the views of galvavik_view_global_broad. All eight children are required.
 */
public final class GalvavikViewGlobalBroadBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so only View methods such as click listeners are available on it without
   * a cast.
   */
  @NonNull
  public final View clickContent;

  /**
   * Declared as LibxTextView, so bind throws ClassCastException if the view with this id is of
   * another class.
   */
  @NonNull
  public final LibxTextView ivArrow;

  @NonNull
  public final AvatarImageView ivAvatar;

  /**
   * Typed as PAGImageView from org.libpag, so the view under iv_background must be of that class.
   */
  @NonNull
  public final PAGImageView ivBackground;

  @NonNull
  public final LibxFrescoImageView ivResource;

  /**
   * A MarqueeScrollLayout found among the root's descendants; its class is checked at the
   * assignment in bind.
   */
  @NonNull
  public final MarqueeScrollLayout llContent;

  @NonNull
  public final LinearLayout llMsg;

  @NonNull
  public final LibxTextView tvResourceCount;

  private GalvavikViewGlobalBroadBinding(@NonNull ConstraintLayout rootView,
      @NonNull View clickContent, @NonNull LibxTextView ivArrow,
      @NonNull AvatarImageView ivAvatar, @NonNull PAGImageView ivBackground,
      @NonNull LibxFrescoImageView ivResource, @NonNull MarqueeScrollLayout llContent,
      @NonNull LinearLayout llMsg, @NonNull LibxTextView tvResourceCount) {
    this.rootView = rootView;
    this.clickContent = clickContent;
    this.ivArrow = ivArrow;
    this.ivAvatar = ivAvatar;
    this.ivBackground = ivBackground;
    this.ivResource = ivResource;
    this.llContent = llContent;
    this.llMsg = llMsg;
    this.tvResourceCount = tvResourceCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikViewGlobalBroadBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that after a break it names the child that failed.
    int id;
    missingId: {
      id = ResourceIds.clickContent;
      // findChildViewById walks only descendants, and its result type follows this variable, so
      // any View with this id is accepted here.
      View clickContent = ViewBindings.findChildViewById(rootView, id);
      if (clickContent == null) {
        break missingId;
      }

      id = ResourceIds.iv_arrow;
      LibxTextView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = ResourceIds.iv_avatar;
      AvatarImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = ResourceIds.iv_background;
      PAGImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = ResourceIds.iv_resource;
      LibxFrescoImageView ivResource = ViewBindings.findChildViewById(rootView, id);
      if (ivResource == null) {
        break missingId;
      }

      id = ResourceIds.ll_content;
      MarqueeScrollLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = ResourceIds.ll_msg;
      LinearLayout llMsg = ViewBindings.findChildViewById(rootView, id);
      if (llMsg == null) {
        break missingId;
      }

      id = ResourceIds.tv_resource_count;
      LibxTextView tvResourceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvResourceCount == null) {
        break missingId;
      }

      // Runs only after all eight checks pass; a root other than a ConstraintLayout throws
      // ClassCastException at the cast.
      return new GalvavikViewGlobalBroadBinding((ConstraintLayout) rootView, clickContent, ivArrow,
          ivAvatar, ivBackground, ivResource, llContent, llMsg, tvResourceCount);
    }
    // Example: if clickContent, iv_arrow and iv_avatar are found but iv_background is not, the
    // fourth check breaks with id equal to ResourceIds.iv_background, and its package:type/entry
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GalvavikViewGlobalBroadBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without LayoutParams built from its layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikViewGlobalBroadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the layout's own root for bind, and the
    // parent only supplies LayoutParams.
    View root = inflater.inflate(ResourceIds2.galvavik_view_global_broad, parent, false);
    // Adding by hand keeps bind on the inflated root; a true flag with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
