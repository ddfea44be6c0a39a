/*
 * Binds a result card layout with twelve named views to public final fields on a ConstraintLayout
 * root: four Fresco image views, a PAGView animation, a reward icon, no-icon image and
 * description, two containers, a holder View, and confirm, title and description text views. Both
 * inflate overloads inflate galvavik_layout_lucky_moment_result_card without attaching, optionally
 * add it to the parent, and pass it to bind. bind resolves each ID in alphabetical order and fails
 * fast on the first absent child with a NullPointerException naming it. The fields are set once in
 * the private constructor.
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
import com.galvavik.android.views.XTextView;

import libx.android.design.core.featuring.LibxConstraintLayout;
import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

import org.libpag.PAGView;

public final class GalvavikLayoutPrideLixResultCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxFrescoImageView approachEnterRoomView;

  @NonNull
  public final XTextView btnConfirm;

  @NonNull
  public final LibxFrescoImageView bubbleView;

  @NonNull
  public final LibxConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clRewardPanel;

  @NonNull
  public final View holder;

  @NonNull
  public final PAGView ivAnim;

  @NonNull
  public final LibxTextView rewardDesc;

  @NonNull
  public final LibxFrescoImageView rewardIcon;

  @NonNull
  public final LibxFrescoImageView rewardNoIcon;

  @NonNull
  public final XTextView tvDes;

  @NonNull
  public final XTextView tvTitle;

  /**
   * Parameters arrive in the same order bind resolves the IDs, and each is stored unchanged;
   * adding a view means updating the field list, this constructor and bind together.
   */
  private GalvavikLayoutPrideLixResultCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxFrescoImageView approachEnterRoomView, @NonNull XTextView btnConfirm,
      @NonNull LibxFrescoImageView bubbleView, @NonNull LibxConstraintLayout clContent,
      @NonNull ConstraintLayout clRewardPanel, @NonNull View holder, @NonNull PAGView ivAnim,
      @NonNull LibxTextView rewardDesc, @NonNull LibxFrescoImageView rewardIcon,
      @NonNull LibxFrescoImageView rewardNoIcon, @NonNull XTextView tvDes,
      @NonNull XTextView tvTitle) {
    this.rootView = rootView;
    this.approachEnterRoomView = approachEnterRoomView;
    this.btnConfirm = btnConfirm;
    this.bubbleView = bubbleView;
    this.clContent = clContent;
    this.clRewardPanel = clRewardPanel;
    this.holder = holder;
    this.ivAnim = ivAnim;
    this.rewardDesc = rewardDesc;
    this.rewardIcon = rewardIcon;
    this.rewardNoIcon = rewardNoIcon;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikLayoutPrideLixResultCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutPrideLixResultCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.galvavik_layout_lucky_moment_result_card, parent, false);
    // attachToParent true needs a non-null parent, since the inflated root is added to it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLayoutPrideLixResultCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // approach_enter_room_view is checked first, so when several views are absent the error
      // reports this one before any later ID.
      id = ResourceIds.approach_enter_room_view;
      LibxFrescoImageView approachEnterRoomView = ViewBindings.findChildViewById(rootView, id);
      if (approachEnterRoomView == null) {
        break missingId;
      }

      id = ResourceIds.btn_confirm;
      XTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = ResourceIds.bubble_view;
      LibxFrescoImageView bubbleView = ViewBindings.findChildViewById(rootView, id);
      if (bubbleView == null) {
        break missingId;
      }

      id = ResourceIds.cl_content;
      LibxConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = ResourceIds.cl_reward_panel;
      ConstraintLayout clRewardPanel = ViewBindings.findChildViewById(rootView, id);
      if (clRewardPanel == null) {
        break missingId;
      }

      id = ResourceIds.holder;
      View holder = ViewBindings.findChildViewById(rootView, id);
      if (holder == null) {
        break missingId;
      }

      id = ResourceIds.iv_anim;
      PAGView ivAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivAnim == null) {
        break missingId;
      }

      id = ResourceIds.reward_desc;
      LibxTextView rewardDesc = ViewBindings.findChildViewById(rootView, id);
      if (rewardDesc == null) {
        break missingId;
      }

      id = ResourceIds.reward_icon;
      LibxFrescoImageView rewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (rewardIcon == null) {
        break missingId;
      }

      id = ResourceIds.reward_no_icon;
      // Both reward_icon and reward_no_icon must exist in the layout; a layout holding only one of
      // them fails binding at this lookup or the one before.
      LibxFrescoImageView rewardNoIcon = ViewBindings.findChildViewById(rootView, id);
      if (rewardNoIcon == null) {
        break missingId;
      }

      id = ResourceIds.tv_des;
      XTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      XTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after all twelve lookups, so a root of another type
      // passes every child check and then throws a ClassCastException here.
      return new GalvavikLayoutPrideLixResultCardBinding((ConstraintLayout) rootView,
          approachEnterRoomView, btnConfirm, bubbleView, clContent, clRewardPanel, holder, ivAnim,
          rewardDesc, rewardIcon, rewardNoIcon, tvDes, tvTitle);
    }
    // Example: if the layout had every view but tv_title, the eleven earlier lookups pass, id is
    // left at ResourceIds.tv_title, and the message reads "Missing required view with ID: "
    // followed by that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
