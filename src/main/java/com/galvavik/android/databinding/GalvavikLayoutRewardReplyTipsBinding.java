/*
 * Binds the layout ResourceIds2.galvavik_layout_reward_reply_tips, whose root must be a
 * LibxLinearLayout, to its single descendant ImageView; the inflate overloads feed the root into
 * bind, which builds the binding.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;

import libx.android.design.core.featuring.LibxLinearLayout;

public final class GalvavikLayoutRewardReplyTipsBinding implements ViewBinding {
  @NonNull
  private final LibxLinearLayout rootView;

  @NonNull
  public final ImageView ivReward;

  private GalvavikLayoutRewardReplyTipsBinding(@NonNull LibxLinearLayout rootView,
      @NonNull ImageView ivReward) {
    this.rootView = rootView;
    this.ivReward = ivReward;
  }

  @Override
  @NonNull
  public LibxLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikLayoutRewardReplyTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutRewardReplyTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root for bind.
    View root = inflater.inflate(ResourceIds2.galvavik_layout_reward_reply_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLayoutRewardReplyTipsBinding bind(@NonNull View rootView) {
    // With only one required view, bind checks it directly instead of using a labeled block; a
    // missing iv_reward throws NullPointerException carrying its resource name.
    int id = ResourceIds.iv_reward;
    ImageView ivReward = ViewBindings.findChildViewById(rootView, id);
    if (ivReward == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast runs only after ivReward was found, and throws ClassCastException if the root is
    // not a LibxLinearLayout.
    return new GalvavikLayoutRewardReplyTipsBinding((LibxLinearLayout) rootView, ivReward);
  }
}
