/*
 * Inflates or wraps the galvavik_fragment_contribution_rank_base_layout layout and exposes its
 * ConstraintLayout root plus eleven descendant views of several custom widget types. Both inflate
 * overloads funnel into bind. bind resolves each view id from ResourceIds against the root in a
 * fixed sequence and only then calls the private constructor. Because lookup stops at the first
 * absent view, every field of an instance is non-null. A layout that lacks any of the views fails
 * with a NullPointerException naming that id.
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

import com.base.widget.swiperefresh.LibxSwipeRefreshLayout;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.avatar.AvatarHeadgearView;
import com.galvavik.android.views.avatar.AvatarImageView;
import com.galvavik.android.widget.UserNameGradientTextView;
import com.widget.ui.view.GradientTextView;

import libx.android.design.core.featuring.LibxConstraintLayout;
import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.core.featuring.LibxLinearLayout;
import libx.android.design.core.featuring.LibxTextView;

/**
 * Holds references only. Nothing is cached between calls, so each bind call repeats all lookups
 * and returns a new instance.
 */
public final class GalvavikFragmentContributionRankBaseLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarHeadgearView avatarDressMe;

  @NonNull
  public final LibxConstraintLayout clRankMe;

  @NonNull
  public final AvatarImageView ivHeadMe;

  @NonNull
  public final LibxLinearLayout llTotal;

  @NonNull
  public final LibxTextView rankHiddenTag;

  @NonNull
  public final LibxImageView rankIcon;

  @NonNull
  public final LibxTextView rankScoreMe;

  @NonNull
  public final LibxSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final UserNameGradientTextView tvMeName;

  @NonNull
  public final LibxTextView tvMeRank;

  @NonNull
  public final GradientTextView tvTotal;

  private GalvavikFragmentContributionRankBaseLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarHeadgearView avatarDressMe, @NonNull LibxConstraintLayout clRankMe,
      @NonNull AvatarImageView ivHeadMe, @NonNull LibxLinearLayout llTotal,
      @NonNull LibxTextView rankHiddenTag, @NonNull LibxImageView rankIcon,
      @NonNull LibxTextView rankScoreMe, @NonNull LibxSwipeRefreshLayout swipeRefreshLayout,
      @NonNull UserNameGradientTextView tvMeName, @NonNull LibxTextView tvMeRank,
      @NonNull GradientTextView tvTotal) {
    this.rootView = rootView;
    this.avatarDressMe = avatarDressMe;
    this.clRankMe = clRankMe;
    this.ivHeadMe = ivHeadMe;
    this.llTotal = llTotal;
    this.rankHiddenTag = rankHiddenTag;
    this.rankIcon = rankIcon;
    this.rankScoreMe = rankScoreMe;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvMeName = tvMeName;
    this.tvMeRank = tvMeRank;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikFragmentContributionRankBaseLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the inflated root has no container against which to resolve its own layout
    // attributes, and it is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikFragmentContributionRankBaseLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes can be resolved against it.
    // attachToRoot stays false so inflate returns the inflated root. Attaching is done by addView
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(ResourceIds2.galvavik_fragment_contribution_rank_base_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikFragmentContributionRankBaseLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order the ids are listed, and id always holds the one just tried. For
    // example, if the first seven views are found and swipe_refresh_layout is absent, the block
    // breaks with id equal to ResourceIds.swipe_refresh_layout and the last three lookups are
    // skipped.
    missingId: {
      id = ResourceIds.avatar_dress_me;
      AvatarHeadgearView avatarDressMe = ViewBindings.findChildViewById(rootView, id);
      if (avatarDressMe == null) {
        break missingId;
      }

      id = ResourceIds.cl_rank_me;
      LibxConstraintLayout clRankMe = ViewBindings.findChildViewById(rootView, id);
      if (clRankMe == null) {
        break missingId;
      }

      id = ResourceIds.iv_head_me;
      AvatarImageView ivHeadMe = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadMe == null) {
        break missingId;
      }

      id = ResourceIds.ll_total;
      LibxLinearLayout llTotal = ViewBindings.findChildViewById(rootView, id);
      if (llTotal == null) {
        break missingId;
      }

      id = ResourceIds.rank_hidden_tag;
      LibxTextView rankHiddenTag = ViewBindings.findChildViewById(rootView, id);
      if (rankHiddenTag == null) {
        break missingId;
      }

      id = ResourceIds.rank_icon;
      LibxImageView rankIcon = ViewBindings.findChildViewById(rootView, id);
      if (rankIcon == null) {
        break missingId;
      }

      id = ResourceIds.rank_score_me;
      LibxTextView rankScoreMe = ViewBindings.findChildViewById(rootView, id);
      if (rankScoreMe == null) {
        break missingId;
      }

      id = ResourceIds.swipe_refresh_layout;
      LibxSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = ResourceIds.tv_me_name;
      UserNameGradientTextView tvMeName = ViewBindings.findChildViewById(rootView, id);
      if (tvMeName == null) {
        break missingId;
      }

      id = ResourceIds.tv_me_rank;
      LibxTextView tvMeRank = ViewBindings.findChildViewById(rootView, id);
      if (tvMeRank == null) {
        break missingId;
      }

      id = ResourceIds.tv_total;
      GradientTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null. The root is cast to
      // ConstraintLayout, so a layout whose root is another type fails with ClassCastException
      // even when every child exists.
      return new GalvavikFragmentContributionRankBaseLayoutBinding((ConstraintLayout) rootView,
          avatarDressMe, clRankMe, ivHeadMe, llTotal, rankHiddenTag, rankIcon, rankScoreMe,
          swipeRefreshLayout, tvMeName, tvMeRank, tvTotal);
    }
    // getResourceName turns the numeric id into a package:type/entry string so the exception
    // message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
