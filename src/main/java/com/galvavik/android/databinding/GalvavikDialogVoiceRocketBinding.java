/*
 * Gives typed, non-null access to the views of the galvavik_dialog_voice_rocket layout: image
 * views, three RecyclerViews, a ViewPager2, several text views and two ConstraintLayouts, one of
 * which is the root. Both inflate overloads end in bind, which looks up twenty-two child ids in a
 * fixed order and, between them, casts the root to fill rootContent. The instance is built only
 * when every lookup succeeds; the first id that fails is resolved to its name and thrown as a
 * NullPointerException. Because the constructor is positional with many arguments of the same
 * type, the order of its parameters, the fields and the final constructor call must stay in step.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.room.redpacket.ui.BorderTransView;
import com.galvavik.android.widget.UserNameGradientTextView;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikDialogVoiceRocketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BorderTransView borderTransView;

  @NonNull
  public final ConstraintLayout clReward;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPre;

  @NonNull
  public final ImageView ivProgress;

  @NonNull
  public final ImageView ivProgressBackground;

  @NonNull
  public final ImageView ivProgressIcon;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ViewPager2 rocketViewPager;

  /**
   * Refers to the same object as rootView; bind fills it by casting the root, not by a child
   * lookup, so it is available even though no child carries its id.
   */
  @NonNull
  public final ConstraintLayout rootContent;

  @NonNull
  public final RecyclerView rvRank;

  @NonNull
  public final RecyclerView rvReward;

  @NonNull
  public final RecyclerView rvTab;

  @NonNull
  public final LibxTextView tvAttacked;

  @NonNull
  public final LibxTextView tvButton;

  @NonNull
  public final LibxTextView tvProgress;

  @NonNull
  public final UserNameGradientTextView tvRewardTitle;

  @NonNull
  public final LibxTextView tvRocketLevelNotYetTips;

  @NonNull
  public final LibxTextView tvRocketTime;

  @NonNull
  public final LibxTextView tvSubTitle;

  /**
   * Typed as a plain View, so only the generic View API is available here without a cast.
   */
  @NonNull
  public final View viewShadowRv;

  /**
   * Arguments are positional, and several share a type (e.g. rvRank, rvReward and rvTab are all
   * RecyclerView), so reordering them still compiles but binds the wrong views to the fields.
   */
  private GalvavikDialogVoiceRocketBinding(@NonNull ConstraintLayout rootView,
      @NonNull BorderTransView borderTransView, @NonNull ConstraintLayout clReward,
      @NonNull ImageView ivArrow, @NonNull ImageView ivHelp, @NonNull ImageView ivNext,
      @NonNull ImageView ivPre, @NonNull ImageView ivProgress,
      @NonNull ImageView ivProgressBackground, @NonNull ImageView ivProgressIcon,
      @NonNull ImageView ivTitle, @NonNull ViewPager2 rocketViewPager,
      @NonNull ConstraintLayout rootContent, @NonNull RecyclerView rvRank,
      @NonNull RecyclerView rvReward, @NonNull RecyclerView rvTab, @NonNull LibxTextView tvAttacked,
      @NonNull LibxTextView tvButton, @NonNull LibxTextView tvProgress,
      @NonNull UserNameGradientTextView tvRewardTitle,
      @NonNull LibxTextView tvRocketLevelNotYetTips, @NonNull LibxTextView tvRocketTime,
      @NonNull LibxTextView tvSubTitle, @NonNull View viewShadowRv) {
    this.rootView = rootView;
    this.borderTransView = borderTransView;
    this.clReward = clReward;
    this.ivArrow = ivArrow;
    this.ivHelp = ivHelp;
    this.ivNext = ivNext;
    this.ivPre = ivPre;
    this.ivProgress = ivProgress;
    this.ivProgressBackground = ivProgressBackground;
    this.ivProgressIcon = ivProgressIcon;
    this.ivTitle = ivTitle;
    this.rocketViewPager = rocketViewPager;
    this.rootContent = rootContent;
    this.rvRank = rvRank;
    this.rvReward = rvReward;
    this.rvTab = rvTab;
    this.tvAttacked = tvAttacked;
    this.tvButton = tvButton;
    this.tvProgress = tvProgress;
    this.tvRewardTitle = tvRewardTitle;
    this.tvRocketLevelNotYetTips = tvRocketLevelNotYetTips;
    this.tvRocketTime = tvRocketTime;
    this.tvSubTitle = tvSubTitle;
    this.viewShadowRv = viewShadowRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikDialogVoiceRocketBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater has no container for layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogVoiceRocketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false returns the inflated root itself to bind; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(LayoutIds.galvavik_dialog_voice_rocket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogVoiceRocketBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      // Lookups run in this order and the block exits on the first null, so with several views
      // missing only the earliest one here is named.
      id = ResourceIds.border_trans_view;
      BorderTransView borderTransView = ViewBindings.findChildViewById(rootView, id);
      if (borderTransView == null) {
        break missingId;
      }

      id = ResourceIds.cl_reward;
      ConstraintLayout clReward = ViewBindings.findChildViewById(rootView, id);
      if (clReward == null) {
        break missingId;
      }

      id = ResourceIds.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = ResourceIds.iv_help;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = ResourceIds.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = ResourceIds.iv_pre;
      ImageView ivPre = ViewBindings.findChildViewById(rootView, id);
      if (ivPre == null) {
        break missingId;
      }

      id = ResourceIds.iv_progress;
      ImageView ivProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivProgress == null) {
        break missingId;
      }

      id = ResourceIds.iv_progress_background;
      ImageView ivProgressBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressBackground == null) {
        break missingId;
      }

      id = ResourceIds.iv_progress_icon;
      ImageView ivProgressIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressIcon == null) {
        break missingId;
      }

      id = ResourceIds.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = ResourceIds.rocket_view_pager;
      ViewPager2 rocketViewPager = ViewBindings.findChildViewById(rootView, id);
      if (rocketViewPager == null) {
        break missingId;
      }

      // This cast runs after the first eleven lookups and before the rest; a root that is not a
      // ConstraintLayout throws ClassCastException here, with id still holding rocket_view_pager,
      // and the remaining ids are never checked.
      ConstraintLayout rootContent = (ConstraintLayout) rootView;

      // The three RecyclerViews are told apart only by id, so each lookup must use its own
      // constant.
      id = ResourceIds.rv_rank;
      RecyclerView rvRank = ViewBindings.findChildViewById(rootView, id);
      if (rvRank == null) {
        break missingId;
      }

      id = ResourceIds.rv_reward;
      RecyclerView rvReward = ViewBindings.findChildViewById(rootView, id);
      if (rvReward == null) {
        break missingId;
      }

      id = ResourceIds.rv_tab;
      RecyclerView rvTab = ViewBindings.findChildViewById(rootView, id);
      if (rvTab == null) {
        break missingId;
      }

      id = ResourceIds.tv_attacked;
      LibxTextView tvAttacked = ViewBindings.findChildViewById(rootView, id);
      if (tvAttacked == null) {
        break missingId;
      }

      id = ResourceIds.tv_button;
      LibxTextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = ResourceIds.tv_progress;
      LibxTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = ResourceIds.tv_reward_title;
      // The generic lookup casts to UserNameGradientTextView at this assignment, so a different
      // view class at this id raises ClassCastException.
      UserNameGradientTextView tvRewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardTitle == null) {
        break missingId;
      }

      id = ResourceIds.tv_rocket_level_not_yet_tips;
      LibxTextView tvRocketLevelNotYetTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRocketLevelNotYetTips == null) {
        break missingId;
      }

      id = ResourceIds.tv_rocket_time;
      LibxTextView tvRocketTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRocketTime == null) {
        break missingId;
      }

      id = ResourceIds.tv_sub_title;
      LibxTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // Passing this last check means all twenty-two child ids resolved.
      id = ResourceIds.view_shadow_rv;
      View viewShadowRv = ViewBindings.findChildViewById(rootView, id);
      if (viewShadowRv == null) {
        break missingId;
      }

      // rootView is cast again here and passed alongside rootContent, so both fields end up
      // holding the same root object.
      return new GalvavikDialogVoiceRocketBinding((ConstraintLayout) rootView, borderTransView,
          clReward, ivArrow, ivHelp, ivNext, ivPre, ivProgress, ivProgressBackground,
          ivProgressIcon, ivTitle, rocketViewPager, rootContent, rvRank, rvReward, rvTab,
          tvAttacked, tvButton, tvProgress, tvRewardTitle, tvRocketLevelNotYetTips, tvRocketTime,
          tvSubTitle, viewShadowRv);
    }
    // getResourceName yields a "package:id/name" string, e.g. if only tv_sub_title is absent, the
    // twenty earlier lookups pass and the message ends in "id/tv_sub_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
