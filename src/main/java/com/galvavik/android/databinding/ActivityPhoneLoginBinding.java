/*
 * Wraps the phone-login screen layout: a ConstraintLayout root with a toolbar, a FrameLayout
 * container and a Lottie animation view. inflate inflates without attaching, attaches only on
 * request and defers to bind. bind finds the three children in order and returns the holder, or
 * throws naming the first absent id.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;

import libx.android.design.toolbar.LibxToolbar;

public final class ActivityPhoneLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxToolbar idFixedToolbar;

  @NonNull
  public final FrameLayout idFragmentContainer;

  @NonNull
  public final LottieAnimationView ivBg;

  /**
   * Receives views already null-checked by bind; nothing here validates them.
   */
  private ActivityPhoneLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxToolbar idFixedToolbar, @NonNull FrameLayout idFragmentContainer,
      @NonNull LottieAnimationView ivBg) {
    this.rootView = rootView;
    this.idFixedToolbar = idFixedToolbar;
    this.idFragmentContainer = idFragmentContainer;
    this.ivBg = ivBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false yields layout params from it without adding the view; addView
    // below does that when attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(LayoutIds.activityPhoneLogin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneLoginBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // With the toolbar and container present but ivBg absent, the block exits with id equal to
    // ResourceIds.ivBg, and that resource name appears in the exception.
    missingId: {
      id = ResourceIds.idFixedToolbar;
      LibxToolbar idFixedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (idFixedToolbar == null) {
        break missingId;
      }

      id = ResourceIds.idFragmentContainer;
      FrameLayout idFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (idFragmentContainer == null) {
        break missingId;
      }

      id = ResourceIds.ivBg;
      LottieAnimationView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      return new ActivityPhoneLoginBinding((ConstraintLayout) rootView, idFixedToolbar,
          idFragmentContainer, ivBg);
    }
    // Reached only through a break, so id names a child that was searched for and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
