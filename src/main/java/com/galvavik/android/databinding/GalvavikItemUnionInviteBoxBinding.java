/*
 * Binds an item layout with a ConstraintLayout root and six required children: two ImageViews, a
 * LinearLayout, a ProgressBar and two LibxTextViews. inflate builds the tree, optionally attaches
 * it to a parent, and passes the root to bind. bind finds each child by id in declaration order
 * and, once all are found, passes them to the private constructor. A missing child ends bind with
 * a NullPointerException that names its resource.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikItemUnionInviteBoxBinding implements ViewBinding {
  /**
   * The inflated root, stored as given to bind and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBox;

  @NonNull
  public final ImageView ivRewardType;

  @NonNull
  public final LinearLayout llPop;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LibxTextView tvRewardCount;

  @NonNull
  public final LibxTextView tvRewardProgressName;

  /**
   * Reached only from bind, after every child has passed its null check. The two ImageView and two
   * LibxTextView parameters must keep this order, because a swap would still compile.
   */
  private GalvavikItemUnionInviteBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBox, @NonNull ImageView ivRewardType, @NonNull LinearLayout llPop,
      @NonNull ProgressBar progressBar, @NonNull LibxTextView tvRewardCount,
      @NonNull LibxTextView tvRewardProgressName) {
    this.rootView = rootView;
    this.ivBox = ivBox;
    this.ivRewardType = ivRewardType;
    this.llPop = llPop;
    this.progressBar = progressBar;
    this.tvRewardCount = tvRewardCount;
    this.tvRewardProgressName = tvRewardProgressName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemUnionInviteBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the root receives no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemUnionInviteBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true; the parent only shapes the
    // LayoutParams, and addView below does the single attach.
    View root = inflater.inflate(ResourceIds2.galvavik_item_union_invite_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind sees the same root whichever branch ran above.
    return bind(root);
  }

  @NonNull
  public static GalvavikItemUnionInviteBoxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is assigned before every lookup, so a break leaves it naming the child that failed.
    // Example: if progress_bar is absent but the three earlier children exist, id equals
    // ResourceIds.progress_bar, and the two text views are never looked up.
    missingId: {
      id = ResourceIds.iv_box;
      // findChildViewById looks only among the descendants of rootView and returns null when no
      // descendant has the id.
      ImageView ivBox = ViewBindings.findChildViewById(rootView, id);
      if (ivBox == null) {
        break missingId;
      }

      id = ResourceIds.iv_reward_type;
      ImageView ivRewardType = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardType == null) {
        break missingId;
      }

      id = ResourceIds.ll_pop;
      LinearLayout llPop = ViewBindings.findChildViewById(rootView, id);
      if (llPop == null) {
        break missingId;
      }

      id = ResourceIds.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.tv_reward_count;
      LibxTextView tvRewardCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardCount == null) {
        break missingId;
      }

      id = ResourceIds.tv_reward_progress_name;
      LibxTextView tvRewardProgressName = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardProgressName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout. It is
      // reached only when all six children are non-null.
      return new GalvavikItemUnionInviteBoxBinding((ConstraintLayout) rootView, ivBox, ivRewardType,
          llPop, progressBar, tvRewardCount, tvRewardProgressName);
    }
    // The int id is turned into its full resource name for the message. getResourceName throws
    // Resources.NotFoundException if the id is not known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
