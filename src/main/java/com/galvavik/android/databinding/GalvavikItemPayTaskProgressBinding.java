/*
 * Binds the ConstraintLayout-rooted layout galvavik_item_pay_task_progress to eight required
 * children. These are two target frames, two reward rows, two target labels, and the viewProgress
 * and viewProgressBackground views. Views come only through bind, which either receives an
 * existing root or is called by inflate right after inflation. The private constructor just stores
 * what bind found. Each field is tied to its id solely by the order of lookups and constructor
 * arguments in bind.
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
import libx.android.design.core.featuring.LibxLinearLayout;
import libx.android.design.core.featuring.LibxTextView;
import libx.android.design.core.featuring.LibxView;

public final class GalvavikItemPayTaskProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxFrameLayout flTarget1;

  @NonNull
  public final LibxFrameLayout flTarget2;

  @NonNull
  public final LibxLinearLayout llTarget1Reward;

  @NonNull
  public final LibxLinearLayout llTarget2Reward;

  @NonNull
  public final LibxTextView tvTarget1;

  @NonNull
  public final LibxTextView tvTarget2;

  /**
   * viewProgress and viewProgressBackground share the type LibxView. The constructor tells them
   * apart only by argument position, so bind's argument order must stay in step with the parameter
   * list.
   */
  @NonNull
  public final LibxView viewProgress;

  @NonNull
  public final LibxView viewProgressBackground;

  /**
   * Private, and its only caller is bind, which passes non-null views in this parameter order.
   */
  private GalvavikItemPayTaskProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxFrameLayout flTarget1, @NonNull LibxFrameLayout flTarget2,
      @NonNull LibxLinearLayout llTarget1Reward, @NonNull LibxLinearLayout llTarget2Reward,
      @NonNull LibxTextView tvTarget1, @NonNull LibxTextView tvTarget2, @NonNull LibxView viewProgress,
      @NonNull LibxView viewProgressBackground) {
    this.rootView = rootView;
    this.flTarget1 = flTarget1;
    this.flTarget2 = flTarget2;
    this.llTarget1Reward = llTarget1Reward;
    this.llTarget2Reward = llTarget2Reward;
    this.tvTarget1 = tvTarget1;
    this.tvTarget2 = tvTarget2;
    this.viewProgress = viewProgress;
    this.viewProgressBackground = viewProgressBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached binding, so callers attach getRoot() themselves.
   */
  @NonNull
  public static GalvavikItemPayTaskProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemPayTaskProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the result is the layout's own root, which bind casts. Parent
    // is still passed so the root's layout params are generated from it.
    View root = inflater.inflate(ResourceIds2.galvavik_item_pay_task_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemPayTaskProgressBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it is the id that was not found.
    int id;
    // A break from this labeled block skips the return and lands on the error path below, so no
    // separate failure handling is needed per view.
    missingId: {
      id = ResourceIds.fl_target1;
      LibxFrameLayout flTarget1 = ViewBindings.findChildViewById(rootView, id);
      if (flTarget1 == null) {
        break missingId;
      }

      id = ResourceIds.fl_target2;
      LibxFrameLayout flTarget2 = ViewBindings.findChildViewById(rootView, id);
      if (flTarget2 == null) {
        break missingId;
      }

      id = ResourceIds.ll_target1_reward;
      LibxLinearLayout llTarget1Reward = ViewBindings.findChildViewById(rootView, id);
      if (llTarget1Reward == null) {
        break missingId;
      }

      id = ResourceIds.ll_target2_reward;
      LibxLinearLayout llTarget2Reward = ViewBindings.findChildViewById(rootView, id);
      if (llTarget2Reward == null) {
        break missingId;
      }

      id = ResourceIds.tv_target1;
      LibxTextView tvTarget1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget1 == null) {
        break missingId;
      }

      id = ResourceIds.tv_target2;
      LibxTextView tvTarget2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget2 == null) {
        break missingId;
      }

      id = ResourceIds.view_progress;
      LibxView viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      id = ResourceIds.view_progress_background;
      LibxView viewProgressBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewProgressBackground == null) {
        break missingId;
      }

      // The cast of rootView fails with ClassCastException if the root is not a ConstraintLayout,
      // even after all eight children were found.
      return new GalvavikItemPayTaskProgressBinding((ConstraintLayout) rootView, flTarget1,
          flTarget2, llTarget1Reward, llTarget2Reward, tvTarget1, tvTarget2, viewProgress,
          viewProgressBackground);
    }
    // For example, if view_progress is absent, the first six lookups succeed, id is left at
    // view_progress, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
