/*
 * Binds six child views of the inflated LayoutIds.chooseLantaRen tree to typed, final fields.
 * inflate builds the tree and passes its root to bind. bind looks up each view by its ResourceIds
 * entry and passes them in order to the private constructor. The first lookup that returns null
 * makes bind throw a NullPointerException naming that view, so a binding never has an unset field.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.views.XShapeImageView;

import libx.android.design.core.featuring.LibxTextView;

/**
 * Holds the views of the LayoutIds.chooseLantaRen layout, which has a FrameLayout root.
 */
public final class GalvavikItemChooseLantaRenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAvatarCheck;

  @NonNull
  public final XShapeImageView ivBackground;

  @NonNull
  public final ImageView ivBagBgLeftTime;

  /**
   * Typed as ConstraintLayout, so bind throws ClassCastException if the view with this id is some
   * other layout.
   */
  @NonNull
  public final ConstraintLayout llLeftTimes;

  @NonNull
  public final LibxTextView tvBagBgLeftTime;

  /**
   * Typed as a plain View, so any view class with this id is accepted and the cast in bind cannot
   * fail for it.
   */
  @NonNull
  public final View viewShadow;

  /**
   * Private; bind calls it only after all six views passed their null checks.
   */
  private GalvavikItemChooseLantaRenBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivAvatarCheck, @NonNull XShapeImageView ivBackground,
      @NonNull ImageView ivBagBgLeftTime, @NonNull ConstraintLayout llLeftTimes,
      @NonNull LibxTextView tvBagBgLeftTime, @NonNull View viewShadow) {
    this.rootView = rootView;
    this.ivAvatarCheck = ivAvatarCheck;
    this.ivBackground = ivBackground;
    this.ivBagBgLeftTime = ivBagBgLeftTime;
    this.llLeftTimes = llLeftTimes;
    this.tvBagBgLeftTime = tvBagBgLeftTime;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemChooseLantaRenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemChooseLantaRenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout params; addView below attaches
    // the root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.chooseLantaRen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemChooseLantaRenBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the exception can name the missing one.
    int id;
    // Six lookups run in order. For example, if llLeftTimes is null, three lookups have succeeded,
    // id holds ResourceIds.llLeftTimes at the break, and tvBagBgLeftTime and viewShadow are
    // skipped.
    missingId: {
      id = ResourceIds.ivAvatarCheck;
      // findChildViewById searches the views under rootView, and the assignment casts its result,
      // so a view with this id but the wrong type throws ClassCastException.
      ImageView ivAvatarCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarCheck == null) {
        break missingId;
      }

      id = ResourceIds.ivBackground;
      XShapeImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = ResourceIds.ivBagBgLeftTime;
      ImageView ivBagBgLeftTime = ViewBindings.findChildViewById(rootView, id);
      if (ivBagBgLeftTime == null) {
        break missingId;
      }

      id = ResourceIds.llLeftTimes;
      ConstraintLayout llLeftTimes = ViewBindings.findChildViewById(rootView, id);
      if (llLeftTimes == null) {
        break missingId;
      }

      id = ResourceIds.tvBagBgLeftTime;
      LibxTextView tvBagBgLeftTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBagBgLeftTime == null) {
        break missingId;
      }

      id = ResourceIds.viewShadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException, even when every
      // lookup succeeded.
      return new GalvavikItemChooseLantaRenBinding((FrameLayout) rootView, ivAvatarCheck,
          ivBackground, ivBagBgLeftTime, llLeftTimes, tvBagBgLeftTime, viewShadow);
    }
    // Reached only through a break; getResourceName gives the full resource name of the id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
