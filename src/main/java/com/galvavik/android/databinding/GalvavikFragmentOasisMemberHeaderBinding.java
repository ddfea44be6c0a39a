/*
 * Wraps the galvavik_fragment_oasis_member_header layout, whose required children include three
 * nested ConstraintLayouts, two plain Views, three PAGView animations, a RecyclerView, ten
 * LibxTextView labels and custom widgets such as AvatarImageView, GenderView and DistanceView.
 * Callers use one of the inflate overloads or call bind directly on an existing root, and every
 * path ends in bind. bind walks the ids one after another and keeps each result in a local. Only
 * after the last lookup passes does it hand all of them, in a fixed positional order, to the
 * private constructor. Any absent id stops the walk and turns into a NullPointerException naming
 * that id.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.avatar.AvatarImageView;
import com.galvavik.android.views.badge.RichImageView;
import com.galvavik.android.widget.DistanceView;
import com.galvavik.android.widget.GenderView;
import com.galvavik.android.widget.GalvavikEmptyView;
import com.galvavik.android.widget.UserNameGradientTextView;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

import org.libpag.PAGView;

/**
 * Binds the 34 child views of galvavik_fragment_oasis_member_header, plus the root. Every one is
 * required, so the layout cannot drop or conditionally omit any of them without bind throwing.
 */
public final class GalvavikFragmentOasisMemberHeaderBinding implements ViewBinding {
  /**
   * Same object bind received; it is cast only once, at construction, after every child lookup has
   * succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCaptain;

  @NonNull
  public final ConstraintLayout clIntegral;

  @NonNull
  public final ConstraintLayout clProgress;

  @NonNull
  public final DistanceView distanceView;

  @NonNull
  public final GalvavikEmptyView emptyView;

  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final AvatarImageView idAvatar;

  @NonNull
  public final GenderView idItemGender;

  @NonNull
  public final UserNameGradientTextView idUserNameTv;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final PAGView ivBoxFirst;

  @NonNull
  public final PAGView ivBoxSecond;

  @NonNull
  public final PAGView ivBoxThird;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivIconOnline;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RichImageView ivRichLv;

  @NonNull
  public final ImageView ivUserFeatured;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final LibxFrescoImageView newbieIcon;

  @NonNull
  public final View progressBarBackground;

  @NonNull
  public final View progressBarFront;

  @NonNull
  public final RecyclerView rvTask;

  @NonNull
  public final LibxTextView tvIntegral;

  @NonNull
  public final LibxTextView tvIntegralContent;

  @NonNull
  public final LibxTextView tvIntegralTips;

  @NonNull
  public final LibxTextView tvTitleCaptain;

  @NonNull
  public final LibxTextView tvTitleRecommendMembers;

  @NonNull
  public final LibxTextView tvTitleSubRecommendMembers;

  @NonNull
  public final LibxTextView tvTitleTask;

  @NonNull
  public final LibxTextView tvValueFirst;

  @NonNull
  public final LibxTextView tvValueSecond;

  @NonNull
  public final LibxTextView tvValueThird;

  @NonNull
  public final View viewLine;

  /**
   * Private, so bind is the only way in. Parameters are positional, and long runs share a type:
   * three PAGView, consecutive ImageView, ten LibxTextView in a row and two plain View. Reordering
   * parameters or arguments therefore compiles cleanly yet wires fields to the wrong views. Keep
   * this list, the assignments below and the call in bind in the same order.
   */
  private GalvavikFragmentOasisMemberHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCaptain, @NonNull ConstraintLayout clIntegral,
      @NonNull ConstraintLayout clProgress, @NonNull DistanceView distanceView,
      @NonNull GalvavikEmptyView emptyView, @NonNull FrameLayout flProgress,
      @NonNull AvatarImageView idAvatar, @NonNull GenderView idItemGender,
      @NonNull UserNameGradientTextView idUserNameTv, @NonNull ImageView ivBackground,
      @NonNull PAGView ivBoxFirst, @NonNull PAGView ivBoxSecond, @NonNull PAGView ivBoxThird,
      @NonNull ImageView ivIcon, @NonNull ImageView ivIconOnline, @NonNull ImageView ivMore,
      @NonNull RichImageView ivRichLv, @NonNull ImageView ivUserFeatured,
      @NonNull LinearLayout llTags, @NonNull LibxFrescoImageView newbieIcon,
      @NonNull View progressBarBackground, @NonNull View progressBarFront,
      @NonNull RecyclerView rvTask, @NonNull LibxTextView tvIntegral,
      @NonNull LibxTextView tvIntegralContent, @NonNull LibxTextView tvIntegralTips,
      @NonNull LibxTextView tvTitleCaptain, @NonNull LibxTextView tvTitleRecommendMembers,
      @NonNull LibxTextView tvTitleSubRecommendMembers, @NonNull LibxTextView tvTitleTask,
      @NonNull LibxTextView tvValueFirst, @NonNull LibxTextView tvValueSecond,
      @NonNull LibxTextView tvValueThird, @NonNull View viewLine) {
    // Assignments mirror the parameter list one for one and check nothing, because bind has
    // already done every null check.
    this.rootView = rootView;
    this.clCaptain = clCaptain;
    this.clIntegral = clIntegral;
    this.clProgress = clProgress;
    this.distanceView = distanceView;
    this.emptyView = emptyView;
    this.flProgress = flProgress;
    this.idAvatar = idAvatar;
    this.idItemGender = idItemGender;
    this.idUserNameTv = idUserNameTv;
    this.ivBackground = ivBackground;
    this.ivBoxFirst = ivBoxFirst;
    this.ivBoxSecond = ivBoxSecond;
    this.ivBoxThird = ivBoxThird;
    this.ivIcon = ivIcon;
    this.ivIconOnline = ivIconOnline;
    this.ivMore = ivMore;
    this.ivRichLv = ivRichLv;
    this.ivUserFeatured = ivUserFeatured;
    this.llTags = llTags;
    this.newbieIcon = newbieIcon;
    this.progressBarBackground = progressBarBackground;
    this.progressBarFront = progressBarFront;
    this.rvTask = rvTask;
    this.tvIntegral = tvIntegral;
    this.tvIntegralContent = tvIntegralContent;
    this.tvIntegralTips = tvIntegralTips;
    this.tvTitleCaptain = tvTitleCaptain;
    this.tvTitleRecommendMembers = tvTitleRecommendMembers;
    this.tvTitleSubRecommendMembers = tvTitleSubRecommendMembers;
    this.tvTitleTask = tvTitleTask;
    this.tvValueFirst = tvValueFirst;
    this.tvValueSecond = tvValueSecond;
    this.tvValueThird = tvValueThird;
    this.viewLine = viewLine;
  }

  /**
   * Returns the root typed as ConstraintLayout, narrowing the View return type that ViewBinding
   * declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikFragmentOasisMemberHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached: null parent and no attach, so the root has no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikFragmentOasisMemberHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent only supplies layout params. Attaching
    // happens in the next step. That step needs a non-null parent whenever attachToParent is true,
    // since addView is called on it directly.
    View root = inflater.inflate(ResourceIds2.galvavik_fragment_oasis_member_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikFragmentOasisMemberHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // First of 34 checks. id always holds the constant of the lookup in progress, so a break
      // leaves exactly that constant behind for the error message.
      id = ResourceIds.cl_captain;
      ConstraintLayout clCaptain = ViewBindings.findChildViewById(rootView, id);
      if (clCaptain == null) {
        break missingId;
      }

      // Checks run in declaration order and stop at the first gap. If cl_integral and rv_task are
      // both absent, only cl_integral is reported, and fixing it surfaces rv_task on the next run.
      id = ResourceIds.cl_integral;
      ConstraintLayout clIntegral = ViewBindings.findChildViewById(rootView, id);
      if (clIntegral == null) {
        break missingId;
      }

      id = ResourceIds.cl_progress;
      ConstraintLayout clProgress = ViewBindings.findChildViewById(rootView, id);
      if (clProgress == null) {
        break missingId;
      }

      id = ResourceIds.distance_view;
      // The result type is inferred from the local's declared class. A view of some other class at
      // distance_view is therefore not treated as missing; the assignment fails with
      // ClassCastException instead.
      DistanceView distanceView = ViewBindings.findChildViewById(rootView, id);
      if (distanceView == null) {
        break missingId;
      }

      id = ResourceIds.empty_view;
      GalvavikEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = ResourceIds.fl_progress;
      FrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
      if (flProgress == null) {
        break missingId;
      }

      id = ResourceIds.id_avatar;
      AvatarImageView idAvatar = ViewBindings.findChildViewById(rootView, id);
      if (idAvatar == null) {
        break missingId;
      }

      id = ResourceIds.id_item_gender;
      GenderView idItemGender = ViewBindings.findChildViewById(rootView, id);
      if (idItemGender == null) {
        break missingId;
      }

      id = ResourceIds.id_user_name_tv;
      UserNameGradientTextView idUserNameTv = ViewBindings.findChildViewById(rootView, id);
      if (idUserNameTv == null) {
        break missingId;
      }

      id = ResourceIds.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      // The three PAGView lookups are interchangeable to the compiler; only the id constant on
      // each line decides which field ends up holding which view.
      id = ResourceIds.iv_box_first;
      PAGView ivBoxFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivBoxFirst == null) {
        break missingId;
      }

      id = ResourceIds.iv_box_second;
      PAGView ivBoxSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivBoxSecond == null) {
        break missingId;
      }

      id = ResourceIds.iv_box_third;
      PAGView ivBoxThird = ViewBindings.findChildViewById(rootView, id);
      if (ivBoxThird == null) {
        break missingId;
      }

      id = ResourceIds.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ResourceIds.iv_icon_online;
      ImageView ivIconOnline = ViewBindings.findChildViewById(rootView, id);
      if (ivIconOnline == null) {
        break missingId;
      }

      id = ResourceIds.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      // Custom types such as RichImageView are checked exactly like framework views; the binding
      // calls none of their methods and only stores the reference.
      id = ResourceIds.iv_rich_lv;
      RichImageView ivRichLv = ViewBindings.findChildViewById(rootView, id);
      if (ivRichLv == null) {
        break missingId;
      }

      id = ResourceIds.iv_user_featured;
      ImageView ivUserFeatured = ViewBindings.findChildViewById(rootView, id);
      if (ivUserFeatured == null) {
        break missingId;
      }

      id = ResourceIds.ll_tags;
      LinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      id = ResourceIds.newbie_icon;
      LibxFrescoImageView newbieIcon = ViewBindings.findChildViewById(rootView, id);
      if (newbieIcon == null) {
        break missingId;
      }

      // Typed as plain View, so any widget class placed at progress_bar_background passes this
      // check; only its absence breaks out.
      id = ResourceIds.progress_bar_background;
      View progressBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (progressBarBackground == null) {
        break missingId;
      }

      id = ResourceIds.progress_bar_front;
      View progressBarFront = ViewBindings.findChildViewById(rootView, id);
      if (progressBarFront == null) {
        break missingId;
      }

      // The lookup goes by id beneath the root, not by position, so the RecyclerView is found
      // however deeply it is nested.
      id = ResourceIds.rv_task;
      RecyclerView rvTask = ViewBindings.findChildViewById(rootView, id);
      if (rvTask == null) {
        break missingId;
      }

      // Start of ten consecutive LibxTextView lookups. Each still needs its own null check,
      // because one missing label aborts the whole bind even if all the others are present.
      id = ResourceIds.tv_integral;
      LibxTextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = ResourceIds.tv_integral_content;
      LibxTextView tvIntegralContent = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralContent == null) {
        break missingId;
      }

      id = ResourceIds.tv_integral_tips;
      LibxTextView tvIntegralTips = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralTips == null) {
        break missingId;
      }

      // Nesting plays no part: each field is found directly from the root. Views inside clCaptain,
      // clIntegral or clProgress are therefore reached without going through those containers.
      id = ResourceIds.tv_title_captain;
      LibxTextView tvTitleCaptain = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCaptain == null) {
        break missingId;
      }

      id = ResourceIds.tv_title_recommend_members;
      LibxTextView tvTitleRecommendMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRecommendMembers == null) {
        break missingId;
      }

      id = ResourceIds.tv_title_sub_recommend_members;
      LibxTextView tvTitleSubRecommendMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSubRecommendMembers == null) {
        break missingId;
      }

      id = ResourceIds.tv_title_task;
      LibxTextView tvTitleTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTask == null) {
        break missingId;
      }

      id = ResourceIds.tv_value_first;
      LibxTextView tvValueFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvValueFirst == null) {
        break missingId;
      }

      id = ResourceIds.tv_value_second;
      LibxTextView tvValueSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvValueSecond == null) {
        break missingId;
      }

      id = ResourceIds.tv_value_third;
      LibxTextView tvValueThird = ViewBindings.findChildViewById(rootView, id);
      if (tvValueThird == null) {
        break missingId;
      }

      // Last check; passing it is the only way control reaches the constructor call below.
      id = ResourceIds.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // All 34 locals live only inside the labeled block, so construction has to happen here. The
      // root cast comes last. It throws ClassCastException if the inflated root is not a
      // ConstraintLayout, even though every child was found.
      return new GalvavikFragmentOasisMemberHeaderBinding((ConstraintLayout) rootView, clCaptain,
          clIntegral, clProgress, distanceView, emptyView, flProgress, idAvatar, idItemGender,
          idUserNameTv, ivBackground, ivBoxFirst, ivBoxSecond, ivBoxThird, ivIcon, ivIconOnline,
          ivMore, ivRichLv, ivUserFeatured, llTags, newbieIcon, progressBarBackground,
          progressBarFront, rvTask, tvIntegral, tvIntegralContent, tvIntegralTips, tvTitleCaptain,
          tvTitleRecommendMembers, tvTitleSubRecommendMembers, tvTitleTask, tvValueFirst,
          tvValueSecond, tvValueThird, viewLine);
    }
    // Reached only through a break, and every break follows an assignment to id. For a missing
    // view_line, the message ends with that id's full resource name, package:id/view_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
