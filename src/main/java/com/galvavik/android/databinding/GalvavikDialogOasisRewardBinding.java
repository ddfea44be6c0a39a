/*
 * Gives typed access to a reward dialog layout made of a title, a subtitle, a confirm button, a
 * BorderTransView and a FlexboxLayout held inside a ScrollView. Both inflate overloads inflate the
 * layout detached, attach it manually if asked, and call bind. bind finds all six children in
 * field order, casts the root to ConstraintLayout and constructs the binding. The first child it
 * cannot find ends the process with an exception that names its id.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.room.redpacket.ui.BorderTransView;

import libx.android.design.core.featuring.LibxTextView;

/**
 * Holds the views of the galvavik_dialog_oasis_reward layout, with rewards placed in a
 * FlexboxLayout inside a ScrollView. All six children are required.
 */
public final class GalvavikDialogOasisRewardBinding implements ViewBinding {
  /**
   * The bound view cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BorderTransView borderTransView;

  @NonNull
  public final FlexboxLayout rvReward;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LibxTextView tvButtonConfirm;

  @NonNull
  public final LibxTextView tvTitle;

  @NonNull
  public final LibxTextView tvTitleSub;

  /**
   * Private and reached only from bind, after all six lookups have returned non-null.
   */
  private GalvavikDialogOasisRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull BorderTransView borderTransView, @NonNull FlexboxLayout rvReward,
      @NonNull ScrollView scrollView, @NonNull LibxTextView tvButtonConfirm,
      @NonNull LibxTextView tvTitle, @NonNull LibxTextView tvTitleSub) {
    this.rootView = rootView;
    this.borderTransView = borderTransView;
    this.rvReward = rvReward;
    this.scrollView = scrollView;
    this.tvButtonConfirm = tvButtonConfirm;
    this.tvTitle = tvTitle;
    this.tvTitleSub = tvTitleSub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikDialogOasisRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is returned detached, without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogOasisRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns this layout's root; the parent only
    // contributes layout params.
    View root = inflater.inflate(LayoutIds.galvavik_dialog_oasis_reward, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogOasisRewardBinding bind(@NonNull View rootView) {
    // Look up each required child; leave the block at the first one that is missing.
    int id;
    missingId: {
      // Order is border_trans_view, rv_reward, scroll_view, tv_button_confirm, tv_title,
      // tv_title_sub. If scroll_view and tv_title are both missing, only scroll_view is reported,
      // because the block is left at the first failure.
      id = ResourceIds.border_trans_view;
      BorderTransView borderTransView = ViewBindings.findChildViewById(rootView, id);
      if (borderTransView == null) {
        break missingId;
      }

      id = ResourceIds.rv_reward;
      // The generic lookup casts to FlexboxLayout; a view with this id but of another class throws
      // ClassCastException here.
      FlexboxLayout rvReward = ViewBindings.findChildViewById(rootView, id);
      if (rvReward == null) {
        break missingId;
      }

      id = ResourceIds.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIds.tv_button_confirm;
      LibxTextView tvButtonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonConfirm == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      LibxTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ResourceIds.tv_title_sub;
      LibxTextView tvTitleSub = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSub == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view is not a ConstraintLayout, even after every
      // child has been found.
      return new GalvavikDialogOasisRewardBinding((ConstraintLayout) rootView, borderTransView,
          rvReward, scrollView, tvButtonConfirm, tvTitle, tvTitleSub);
    }
    // id still carries the value set before the failing lookup, which is turned into its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked and not caught in this class, so it reaches the caller of inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
