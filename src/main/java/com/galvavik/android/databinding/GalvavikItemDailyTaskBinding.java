/*
 * Turns an inflated item view into an object with typed references to one image view, one
 * LinearLayout and two text views. inflate delegates to bind after inflating. bind searches the
 * tree for each ID in order and throws as soon as one is absent.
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

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

/**
 * Binding for galvavik_item_daily_task. All four child views are non-null once bind returns.
 */
public final class GalvavikItemDailyTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxFrescoImageView ivIcon;

  @NonNull
  public final LinearLayout llReward;

  @NonNull
  public final LibxTextView tvButton;

  @NonNull
  public final LibxTextView tvTitle;

  /**
   * Only called from bind, with four children already checked to be non-null.
   */
  private GalvavikItemDailyTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxFrescoImageView ivIcon, @NonNull LinearLayout llReward,
      @NonNull LibxTextView tvButton, @NonNull LibxTextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llReward = llReward;
    this.tvButton = tvButton;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemDailyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemDailyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams for the root, while attachToRoot false keeps it detached;
    // attaching happens separately below and requires a non-null parent.
    View root = inflater.inflate(LayoutIds.galvavik_item_daily_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemDailyTaskBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the throw after this block, and id still holds the ID that
    // failed.
    missingId: {
      id = ResourceIds.iv_icon;
      LibxFrescoImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ResourceIds.ll_reward;
      LinearLayout llReward = ViewBindings.findChildViewById(rootView, id);
      if (llReward == null) {
        break missingId;
      }

      id = ResourceIds.tv_button;
      LibxTextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      LibxTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens last, so missing children are reported before a wrong root type.
      return new GalvavikItemDailyTaskBinding((ConstraintLayout) rootView, ivIcon, llReward,
          tvButton, tvTitle);
    }
    // getResourceName yields the full resource name of the ID; if the tv_title lookup failed, for
    // example, the name ends in tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
