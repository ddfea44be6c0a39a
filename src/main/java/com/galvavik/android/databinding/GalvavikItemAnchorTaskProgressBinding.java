/*
 * Binds the anchor-task progress item, which shows two targets, each with its own frame, reward
 * row, and label and reward text, plus a tips text and a pair of progress views. Callers inflate
 * it or pass an existing root to bind. bind fetches the eleven children by id in declaration order
 * and throws on the first one it cannot find. The returned object exposes the children as final
 * fields, and getRoot returns the ConstraintLayout they were found under.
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

public final class GalvavikItemAnchorTaskProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * flTarget1 and flTarget2 are separate lookups, so each target's frame must carry its own id in
   * the layout.
   */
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
  public final LibxTextView tvTarget1Reward;

  @NonNull
  public final LibxTextView tvTarget2;

  @NonNull
  public final LibxTextView tvTarget2Reward;

  @NonNull
  public final LibxTextView tvTips;

  /**
   * viewProgress and viewProgressBackground are both resolved as LibxView, and bind checks them
   * last.
   */
  @NonNull
  public final LibxView viewProgress;

  @NonNull
  public final LibxView viewProgressBackground;

  /**
   * Takes all eleven children already resolved. Only bind calls it, after every lookup has
   * returned a view.
   */
  private GalvavikItemAnchorTaskProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxFrameLayout flTarget1, @NonNull LibxFrameLayout flTarget2,
      @NonNull LibxLinearLayout llTarget1Reward, @NonNull LibxLinearLayout llTarget2Reward,
      @NonNull LibxTextView tvTarget1, @NonNull LibxTextView tvTarget1Reward,
      @NonNull LibxTextView tvTarget2, @NonNull LibxTextView tvTarget2Reward,
      @NonNull LibxTextView tvTips, @NonNull LibxView viewProgress,
      @NonNull LibxView viewProgressBackground) {
    this.rootView = rootView;
    this.flTarget1 = flTarget1;
    this.flTarget2 = flTarget2;
    this.llTarget1Reward = llTarget1Reward;
    this.llTarget2Reward = llTarget2Reward;
    this.tvTarget1 = tvTarget1;
    this.tvTarget1Reward = tvTarget1Reward;
    this.tvTarget2 = tvTarget2;
    this.tvTarget2Reward = tvTarget2Reward;
    this.tvTips = tvTips;
    this.viewProgress = viewProgress;
    this.viewProgressBackground = viewProgressBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemAnchorTaskProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the longer overload with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemAnchorTaskProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached. When attachToParent is true, the branch below adds
    // it to parent itself, which requires parent to be non-null.
    View root = inflater.inflate(ResourceIds2.galvavik_item_anchor_task_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemAnchorTaskProgressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order matters for error reporting. If ll_target2_reward and tv_tips are both missing, the
    // first four lookups succeed, the fifth stops the block, and only ll_target2_reward is
    // reported.
    missingId: {
      id = ResourceIds.fl_target1;
      // A view found under fl_target1 that is not a LibxFrameLayout throws ClassCastException
      // here, because the generic return is cast on assignment.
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

      id = ResourceIds.tv_target1_reward;
      LibxTextView tvTarget1Reward = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget1Reward == null) {
        break missingId;
      }

      id = ResourceIds.tv_target2;
      LibxTextView tvTarget2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget2 == null) {
        break missingId;
      }

      id = ResourceIds.tv_target2_reward;
      LibxTextView tvTarget2Reward = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget2Reward == null) {
        break missingId;
      }

      id = ResourceIds.tv_tips;
      LibxTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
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

      // Only this line casts the root, so a bind call on a root that is not a ConstraintLayout but
      // has all eleven children still throws ClassCastException.
      return new GalvavikItemAnchorTaskProgressBinding((ConstraintLayout) rootView, flTarget1,
          flTarget2, llTarget1Reward, llTarget2Reward, tvTarget1, tvTarget1Reward, tvTarget2,
          tvTarget2Reward, tvTips, viewProgress, viewProgressBackground);
    }
    // Resolves the failing id to its full resource name for the exception message, and is reached
    // only through a break out of the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
