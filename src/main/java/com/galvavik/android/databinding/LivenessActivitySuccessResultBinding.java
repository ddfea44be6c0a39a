/*
 * Wraps an inflated view tree and exposes eight of its descendants as typed final fields, so
 * callers reach them without repeated lookups. Both inflate overloads create the tree, optionally
 * attach it to a parent, and hand it to bind. bind finds each child by id and builds the instance
 * only when all of them exist. Callers may also call bind directly on a tree they inflated
 * themselves.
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

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;

import libx.android.design.core.featuring.LibxFrameLayout;
import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.core.featuring.LibxTextView;
import libx.liveness.core.ui.CircleProgressView;

/**
 * The constructor is private, so instances come only from bind, and every field holds a view that
 * bind has already found to be non-null.
 */
public final class LivenessActivitySuccessResultBinding implements ViewBinding {
  /**
   * The root of the bound tree, returned through getRoot. bind casts it to ConstraintLayout, so a
   * tree with another root type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxImageView back;

  @NonNull
  public final LibxTextView confirm;

  @NonNull
  public final LibxTextView countDown;

  @NonNull
  public final CircleProgressView detectProgress;

  @NonNull
  public final LibxTextView guide;

  @NonNull
  public final LibxFrameLayout imageResultWrapper;

  @NonNull
  public final LibxTextView privacyTip;

  @NonNull
  public final LibxTextView systemVerificationTip;

  private LivenessActivitySuccessResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxImageView back, @NonNull LibxTextView confirm, @NonNull LibxTextView countDown,
      @NonNull CircleProgressView detectProgress, @NonNull LibxTextView guide,
      @NonNull LibxFrameLayout imageResultWrapper, @NonNull LibxTextView privacyTip,
      @NonNull LibxTextView systemVerificationTip) {
    this.rootView = rootView;
    this.back = back;
    this.confirm = confirm;
    this.countDown = countDown;
    this.detectProgress = detectProgress;
    this.guide = guide;
    this.imageResultWrapper = imageResultWrapper;
    this.privacyTip = privacyTip;
    this.systemVerificationTip = systemVerificationTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and does not attach, so the returned root has no parent until the caller adds
   * it somewhere.
   */
  @NonNull
  public static LivenessActivitySuccessResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivenessActivitySuccessResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attaching makes inflate return the new root itself instead of
    // parent, and bind needs that root. The parent, when given, still supplies layout parameters
    // for that root.
    View root = inflater.inflate(ResourceIds2.B0, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivenessActivitySuccessResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step writes id before its lookup, so a break leaves id holding exactly the id that
    // failed. If several views are absent, the one reported is the earliest in this order.
    missingId: {
      id = ResourceIds.P;
      LibxImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = ResourceIds.T4;
      LibxTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = ResourceIds.l5;
      LibxTextView countDown = ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
        break missingId;
      }

      id = ResourceIds.J5;
      CircleProgressView detectProgress = ViewBindings.findChildViewById(rootView, id);
      if (detectProgress == null) {
        break missingId;
      }

      id = ResourceIds.J9;
      LibxTextView guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = ResourceIds.Bf;
      LibxFrameLayout imageResultWrapper = ViewBindings.findChildViewById(rootView, id);
      if (imageResultWrapper == null) {
        break missingId;
      }

      id = ResourceIds.Wu;
      LibxTextView privacyTip = ViewBindings.findChildViewById(rootView, id);
      if (privacyTip == null) {
        break missingId;
      }

      id = ResourceIds.lE;
      LibxTextView systemVerificationTip = ViewBindings.findChildViewById(rootView, id);
      if (systemVerificationTip == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeeded. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new LivenessActivitySuccessResultBinding((ConstraintLayout) rootView, back, confirm,
          countDown, detectProgress, guide, imageResultWrapper, privacyTip, systemVerificationTip);
    }
    // getResourceName turns the numeric id into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
