/*
 * Gives typed access to the icon and two text views of the
 * galvavik_item_vip_subscript_privilege_intro layout. Both inflate overloads end in bind. bind
 * finds each child by id, in order, and either builds the binding around the cast root or throws a
 * NullPointerException naming the first id it could not find.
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

import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

/**
 * Binds the three children of galvavik_item_vip_subscript_privilege_intro, whose root is a
 * LinearLayout, unlike the similar privilege item.
 */
public final class GalvavikItemVipSubscriptPrivilegeIntroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LibxFrescoImageView ivIcon;

  @NonNull
  public final LibxTextView tvTextTitleSub;

  @NonNull
  public final LibxTextView tvTitle;

  private GalvavikItemVipSubscriptPrivilegeIntroBinding(@NonNull LinearLayout rootView,
      @NonNull LibxFrescoImageView ivIcon, @NonNull LibxTextView tvTextTitleSub,
      @NonNull LibxTextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvTextTitleSub = tvTextTitleSub;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemVipSubscriptPrivilegeIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemVipSubscriptPrivilegeIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps bind's argument equal to the layout's root. Attaching is done
    // separately and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(com.galvavik.android.ResourceIds2.galvavik_item_vip_subscript_privilege_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemVipSubscriptPrivilegeIntroBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Each step stores id before its lookup so that the failure path can report it.
      id = com.galvavik.android.ResourceIds.iv_icon;
      LibxFrescoImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = com.galvavik.android.ResourceIds.tv_text_title_sub;
      LibxTextView tvTextTitleSub = ViewBindings.findChildViewById(rootView, id);
      if (tvTextTitleSub == null) {
        break missingId;
      }

      id = com.galvavik.android.ResourceIds.tv_title;
      LibxTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // getRoot later returns this cast root. A root that is not a LinearLayout throws
      // ClassCastException here, after all the child checks have passed.
      return new GalvavikItemVipSubscriptPrivilegeIntroBinding((LinearLayout) rootView, ivIcon,
          tvTextTitleSub, tvTitle);
    }
    // For example, an inflated root that lacks tv_text_title_sub stops at the second check with id
    // left at that value, and tv_title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
