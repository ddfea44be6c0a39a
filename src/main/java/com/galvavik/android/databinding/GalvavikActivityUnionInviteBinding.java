/*
 * Binds the union-invite screen's layout to typed view references, so callers reach each child
 * without their own id lookups. Control flows from either inflate overload into bind. bind fetches
 * every required child by id in a fixed order and, only when all are found, passes them with the
 * root to the private constructor. The resulting instance holds final references that never change
 * for its life, and getRoot hands out the root layout. If any child is absent, bind stops at the
 * first one and throws instead of returning a partial binding.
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

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.widget.ui.textview.StrokeTextView;

import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.core.featuring.LibxTextView;
import libx.android.design.toolbar.LibxToolbar;

/**
 * Holds one final reference for each required view of the layout, plus the root; there are no
 * setters, so a new inflation of the layout needs a new instance from inflate or bind.
 */
public final class GalvavikActivityUnionInviteBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; its ConstraintLayout type comes from the cast in bind, so the
   * layout's top-level element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBox;

  @NonNull
  public final ConstraintLayout clCurrentInviteCount;

  @NonNull
  public final ConstraintLayout clRewardProcess;

  @NonNull
  public final LibxToolbar idFixedToolbar;

  @NonNull
  public final ImageView ivBackgroundTop;

  @NonNull
  public final LibxImageView ivHelp;

  @NonNull
  public final ImageView ivInviteStep1;

  @NonNull
  public final ImageView ivInviteStep2;

  @NonNull
  public final ImageView ivInviteStep3;

  @NonNull
  public final ImageView ivInviteStepArrow1;

  @NonNull
  public final ImageView ivInviteStepArrow2;

  @NonNull
  public final LibxImageView ivRecord;

  @NonNull
  public final RecyclerView rvBox;

  @NonNull
  public final LibxTextView tvBox;

  @NonNull
  public final LibxTextView tvCopy;

  @NonNull
  public final LibxTextView tvInvitationReward;

  @NonNull
  public final LibxTextView tvInvitationReward2;

  @NonNull
  public final LibxTextView tvInviteCode;

  @NonNull
  public final LibxTextView tvInviteCodeStart;

  @NonNull
  public final LibxTextView tvInviteCountLastWeek;

  @NonNull
  public final LibxTextView tvInviteCountLastWeekName;

  @NonNull
  public final LibxTextView tvInviteCountThisWeek;

  @NonNull
  public final LibxTextView tvInviteCountThisWeekName;

  @NonNull
  public final LibxTextView tvInviteNow;

  @NonNull
  public final LibxTextView tvInviteStep1;

  @NonNull
  public final LibxTextView tvInviteStep2;

  @NonNull
  public final LibxTextView tvInviteStep3;

  /**
   * The only StrokeTextView field; the element with id tv_reward_coins_title must be of that class
   * or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final StrokeTextView tvRewardCoinsTitle;

  @NonNull
  public final LibxTextView tvRewardLastWeek;

  @NonNull
  public final LibxTextView tvRewardLastWeekName;

  @NonNull
  public final LibxTextView tvRewardThisWeek;

  @NonNull
  public final LibxTextView tvRewardThisWeekName;

  /**
   * Typed as plain View, so any view class under this id satisfies bind.
   */
  @NonNull
  public final View viewBackgroundInviteCode;

  /**
   * Reached only from bind, which has already ensured that no argument is null. The argument order
   * must match the call in bind one for one: many parameters share the type LibxTextView, so a
   * swap would still compile but would wire the wrong views to the wrong fields.
   */
  private GalvavikActivityUnionInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBox, @NonNull ConstraintLayout clCurrentInviteCount,
      @NonNull ConstraintLayout clRewardProcess, @NonNull LibxToolbar idFixedToolbar,
      @NonNull ImageView ivBackgroundTop, @NonNull LibxImageView ivHelp,
      @NonNull ImageView ivInviteStep1, @NonNull ImageView ivInviteStep2,
      @NonNull ImageView ivInviteStep3, @NonNull ImageView ivInviteStepArrow1,
      @NonNull ImageView ivInviteStepArrow2, @NonNull LibxImageView ivRecord,
      @NonNull RecyclerView rvBox, @NonNull LibxTextView tvBox, @NonNull LibxTextView tvCopy,
      @NonNull LibxTextView tvInvitationReward, @NonNull LibxTextView tvInvitationReward2,
      @NonNull LibxTextView tvInviteCode, @NonNull LibxTextView tvInviteCodeStart,
      @NonNull LibxTextView tvInviteCountLastWeek, @NonNull LibxTextView tvInviteCountLastWeekName,
      @NonNull LibxTextView tvInviteCountThisWeek, @NonNull LibxTextView tvInviteCountThisWeekName,
      @NonNull LibxTextView tvInviteNow, @NonNull LibxTextView tvInviteStep1,
      @NonNull LibxTextView tvInviteStep2, @NonNull LibxTextView tvInviteStep3,
      @NonNull StrokeTextView tvRewardCoinsTitle, @NonNull LibxTextView tvRewardLastWeek,
      @NonNull LibxTextView tvRewardLastWeekName, @NonNull LibxTextView tvRewardThisWeek,
      @NonNull LibxTextView tvRewardThisWeekName, @NonNull View viewBackgroundInviteCode) {
    this.rootView = rootView;
    this.clBox = clBox;
    this.clCurrentInviteCount = clCurrentInviteCount;
    this.clRewardProcess = clRewardProcess;
    this.idFixedToolbar = idFixedToolbar;
    this.ivBackgroundTop = ivBackgroundTop;
    this.ivHelp = ivHelp;
    this.ivInviteStep1 = ivInviteStep1;
    this.ivInviteStep2 = ivInviteStep2;
    this.ivInviteStep3 = ivInviteStep3;
    this.ivInviteStepArrow1 = ivInviteStepArrow1;
    this.ivInviteStepArrow2 = ivInviteStepArrow2;
    this.ivRecord = ivRecord;
    this.rvBox = rvBox;
    this.tvBox = tvBox;
    this.tvCopy = tvCopy;
    this.tvInvitationReward = tvInvitationReward;
    this.tvInvitationReward2 = tvInvitationReward2;
    this.tvInviteCode = tvInviteCode;
    this.tvInviteCodeStart = tvInviteCodeStart;
    this.tvInviteCountLastWeek = tvInviteCountLastWeek;
    this.tvInviteCountLastWeekName = tvInviteCountLastWeekName;
    this.tvInviteCountThisWeek = tvInviteCountThisWeek;
    this.tvInviteCountThisWeekName = tvInviteCountThisWeekName;
    this.tvInviteNow = tvInviteNow;
    this.tvInviteStep1 = tvInviteStep1;
    this.tvInviteStep2 = tvInviteStep2;
    this.tvInviteStep3 = tvInviteStep3;
    this.tvRewardCoinsTitle = tvRewardCoinsTitle;
    this.tvRewardLastWeek = tvRewardLastWeek;
    this.tvRewardLastWeekName = tvRewardLastWeekName;
    this.tvRewardThisWeek = tvRewardThisWeek;
    this.tvRewardThisWeekName = tvRewardThisWeekName;
    this.viewBackgroundInviteCode = viewBackgroundInviteCode;
  }

  /**
   * Returns the same root instance on each call, namely the view that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have nothing to resolve against, and
   * the caller must add the returned root to a hierarchy itself.
   */
  @NonNull
  public static GalvavikActivityUnionInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent only supplies layout parameters to the inflated root; whether the root is
   * attached depends on attachToParent and is done here, not inside LayoutInflater.
   */
  @NonNull
  public static GalvavikActivityUnionInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which is the
    // view bind needs to search and cast; with true, LayoutInflater would return parent instead.
    View root = inflater.inflate(ResourceIds2.galvavik_activity_union_invite, parent, false);
    // With attachToParent true and a null parent, addView ends in a NullPointerException, so true
    // requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a layout that lacks a required view has already been added to
    // parent by the time the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts any already inflated root of this layout, not only one from inflate; it creates no
   * views and only looks up existing ones.
   */
  @NonNull
  public static GalvavikActivityUnionInviteBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives the break and can be
    // turned into a resource name below.
    int id;
    // Breaking out leaves id on the first missing view.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent the first in the
      // sequence is reported. For example, with cl_box present but both cl_current_invite_count
      // and rv_box absent, id is left at cl_current_invite_count.
      id = ResourceIds.cl_box;
      // findChildViewById is generic, so the declared local type acts as an implicit cast; a view
      // of another class under this id gives a ClassCastException rather than a null.
      ConstraintLayout clBox = ViewBindings.findChildViewById(rootView, id);
      if (clBox == null) {
        break missingId;
      }

      id = ResourceIds.cl_current_invite_count;
      ConstraintLayout clCurrentInviteCount = ViewBindings.findChildViewById(rootView, id);
      if (clCurrentInviteCount == null) {
        break missingId;
      }

      id = ResourceIds.cl_reward_process;
      ConstraintLayout clRewardProcess = ViewBindings.findChildViewById(rootView, id);
      if (clRewardProcess == null) {
        break missingId;
      }

      id = ResourceIds.id_fixed_toolbar;
      LibxToolbar idFixedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (idFixedToolbar == null) {
        break missingId;
      }

      id = ResourceIds.iv_background_top;
      ImageView ivBackgroundTop = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundTop == null) {
        break missingId;
      }

      id = ResourceIds.iv_help;
      LibxImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = ResourceIds.iv_invite_step1;
      ImageView ivInviteStep1 = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteStep1 == null) {
        break missingId;
      }

      id = ResourceIds.iv_invite_step2;
      ImageView ivInviteStep2 = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteStep2 == null) {
        break missingId;
      }

      id = ResourceIds.iv_invite_step3;
      ImageView ivInviteStep3 = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteStep3 == null) {
        break missingId;
      }

      id = ResourceIds.iv_invite_step_arrow1;
      ImageView ivInviteStepArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteStepArrow1 == null) {
        break missingId;
      }

      id = ResourceIds.iv_invite_step_arrow2;
      ImageView ivInviteStepArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteStepArrow2 == null) {
        break missingId;
      }

      id = ResourceIds.iv_record;
      LibxImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = ResourceIds.rv_box;
      RecyclerView rvBox = ViewBindings.findChildViewById(rootView, id);
      if (rvBox == null) {
        break missingId;
      }

      id = ResourceIds.tv_box;
      LibxTextView tvBox = ViewBindings.findChildViewById(rootView, id);
      if (tvBox == null) {
        break missingId;
      }

      id = ResourceIds.tv_copy;
      LibxTextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = ResourceIds.tv_invitation_reward;
      LibxTextView tvInvitationReward = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitationReward == null) {
        break missingId;
      }

      id = ResourceIds.tv_invitation_reward2;
      LibxTextView tvInvitationReward2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitationReward2 == null) {
        break missingId;
      }

      id = ResourceIds.tv_invite_code;
      LibxTextView tvInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCode == null) {
        break missingId;
      }

      id = ResourceIds.tv_invite_code_start;
      LibxTextView tvInviteCodeStart = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCodeStart == null) {
        break missingId;
      }

      id = ResourceIds.tv_invite_count_last_week;
      LibxTextView tvInviteCountLastWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCountLastWeek == null) {
        break missingId;
      }

      id = ResourceIds.tv_invite_count_last_week_name;
      LibxTextView tvInviteCountLastWeekName = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCountLastWeekName == null) {
        break missingId;
      }

      id = ResourceIds.tv_invite_count_this_week;
      LibxTextView tvInviteCountThisWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCountThisWeek == null) {
        break missingId;
      }

      id = ResourceIds.tv_invite_count_this_week_name;
      LibxTextView tvInviteCountThisWeekName = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCountThisWeekName == null) {
        break missingId;
      }

      id = ResourceIds.tv_invite_now;
      LibxTextView tvInviteNow = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteNow == null) {
        break missingId;
      }

      id = ResourceIds.tv_invite_step1;
      LibxTextView tvInviteStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteStep1 == null) {
        break missingId;
      }

      id = ResourceIds.tv_invite_step2;
      LibxTextView tvInviteStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteStep2 == null) {
        break missingId;
      }

      id = ResourceIds.tv_invite_step3;
      LibxTextView tvInviteStep3 = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteStep3 == null) {
        break missingId;
      }

      // StrokeTextView here, unlike the LibxTextView locals around it, so the element under
      // tv_reward_coins_title must be that class.
      id = ResourceIds.tv_reward_coins_title;
      StrokeTextView tvRewardCoinsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardCoinsTitle == null) {
        break missingId;
      }

      id = ResourceIds.tv_reward_last_week;
      LibxTextView tvRewardLastWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardLastWeek == null) {
        break missingId;
      }

      id = ResourceIds.tv_reward_last_week_name;
      LibxTextView tvRewardLastWeekName = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardLastWeekName == null) {
        break missingId;
      }

      id = ResourceIds.tv_reward_this_week;
      LibxTextView tvRewardThisWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardThisWeek == null) {
        break missingId;
      }

      id = ResourceIds.tv_reward_this_week_name;
      LibxTextView tvRewardThisWeekName = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardThisWeekName == null) {
        break missingId;
      }

      // Last lookup; a plain View type means only the presence of the id is checked here, not its
      // class.
      id = ResourceIds.view_background_invite_code;
      View viewBackgroundInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (viewBackgroundInviteCode == null) {
        break missingId;
      }

      // Reached only when all 33 lookups succeeded. The cast throws a ClassCastException if the
      // inflated root is not a ConstraintLayout.
      return new GalvavikActivityUnionInviteBinding((ConstraintLayout) rootView, clBox,
          clCurrentInviteCount, clRewardProcess, idFixedToolbar, ivBackgroundTop, ivHelp,
          ivInviteStep1, ivInviteStep2, ivInviteStep3, ivInviteStepArrow1, ivInviteStepArrow2,
          ivRecord, rvBox, tvBox, tvCopy, tvInvitationReward, tvInvitationReward2, tvInviteCode,
          tvInviteCodeStart, tvInviteCountLastWeek, tvInviteCountLastWeekName, tvInviteCountThisWeek,
          tvInviteCountThisWeekName, tvInviteNow, tvInviteStep1, tvInviteStep2, tvInviteStep3,
          tvRewardCoinsTitle, tvRewardLastWeek, tvRewardLastWeekName, tvRewardThisWeek,
          tvRewardThisWeekName, viewBackgroundInviteCode);
    }
    // getResourceName yields the full package:type/entry form, so the message names the absent
    // view's id as declared in resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException instead of returning null, so callers never receive a
    // binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
