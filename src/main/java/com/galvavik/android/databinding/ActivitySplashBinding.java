/*
 * Wraps the splash screen layout: a ConstraintLayout root with a Fresco-backed background image,
 * an icon ImageView and a link text view. The inflate overloads feed bind. bind looks the three
 * children up by id in order and returns the holder, or throws naming the first one absent.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Assigned from a generic lookup, so a view of another class under this id throws
   * ClassCastException in bind.
   */
  @NonNull
  public final LibxFrescoImageView ivBg;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LibxTextView tvLink;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxFrescoImageView ivBg, @NonNull ImageView ivIcon, @NonNull LibxTextView tvLink) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivIcon = ivIcon;
    this.tvLink = tvLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attachment lets parent provide layout params only; the flag below controls
    // whether the view is added, and a null parent with a true flag throws there.
    View root = inflater.inflate(LayoutIds.activitySplash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // ivBg is searched first, so a layout missing both ivBg and tvLink reports ivBg.
    missingId: {
      id = ResourceIds.ivBg;
      LibxFrescoImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = ResourceIds.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ResourceIds.tvLink;
      LibxTextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      // Casting the root assumes a ConstraintLayout; other root types throw ClassCastException.
      return new ActivitySplashBinding((ConstraintLayout) rootView, ivBg, ivIcon, tvLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
