/*
 * Wraps a galvavik_fragment_rank_vip_viewholder view tree and exposes its twelve child views, plus
 * the root, as typed fields. Both inflate() overloads end in bind(), which looks the children up
 * in a fixed order and calls the private constructor only after every lookup has succeeded. A
 * missing child ends the process with a NullPointerException that names its ID. The root must be a
 * ConstraintLayout, and it is held twice, as rootView and as vipViewHolderRoot.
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

import com.airbnb.lottie.LottieAnimationView;
import com.galvavik.android.R;
import com.galvavik.android.views.avatar.AvatarHeadgearView;
import com.galvavik.android.views.avatar.AvatarImageView;
import com.galvavik.android.widget.UserNameGradientTextView;

import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

/**
 * Typed handles to every view of the galvavik_fragment_rank_vip_viewholder layout. Each field is
 * set once in the constructor and is never null, because bind() builds an instance only when every
 * lookup succeeds.
 */
public final class GalvavikFragmentRankVipViewholderBinding implements ViewBinding {
  /**
   * getRoot() returns this field, and it is the same object as vipViewHolderRoot, because bind()
   * passes the one cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxFrescoImageView ivWealthLv;

  @NonNull
  public final ConstraintLayout rankCenterContentParent;

  @NonNull
  public final AvatarImageView rankHead;

  @NonNull
  public final AvatarHeadgearView rankHeadFrame;

  @NonNull
  public final LibxImageView rankHotIcon;

  @NonNull
  public final LibxTextView rankHotNumber;

  @NonNull
  public final ConstraintLayout rankHotParent;

  @NonNull
  public final LibxTextView rankNumber;

  @NonNull
  public final ConstraintLayout rankNumberParent;

  @NonNull
  public final UserNameGradientTextView rankTitle;

  @NonNull
  public final ConstraintLayout vipRankActive;

  @NonNull
  public final LottieAnimationView vipRankLottieAnimationView;

  /**
   * Not looked up by ID: bind() fills it with the root view itself, so no child lookup is needed
   * for it.
   */
  @NonNull
  public final ConstraintLayout vipViewHolderRoot;

  /**
   * Private, so instances come only from bind(), which has already checked each child argument for
   * null.
   */
  private GalvavikFragmentRankVipViewholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxFrescoImageView ivWealthLv,
      @NonNull ConstraintLayout rankCenterContentParent, @NonNull AvatarImageView rankHead,
      @NonNull AvatarHeadgearView rankHeadFrame, @NonNull LibxImageView rankHotIcon,
      @NonNull LibxTextView rankHotNumber, @NonNull ConstraintLayout rankHotParent,
      @NonNull LibxTextView rankNumber, @NonNull ConstraintLayout rankNumberParent,
      @NonNull UserNameGradientTextView rankTitle, @NonNull ConstraintLayout vipRankActive,
      @NonNull LottieAnimationView vipRankLottieAnimationView,
      @NonNull ConstraintLayout vipViewHolderRoot) {
    this.rootView = rootView;
    this.ivWealthLv = ivWealthLv;
    this.rankCenterContentParent = rankCenterContentParent;
    this.rankHead = rankHead;
    this.rankHeadFrame = rankHeadFrame;
    this.rankHotIcon = rankHotIcon;
    this.rankHotNumber = rankHotNumber;
    this.rankHotParent = rankHotParent;
    this.rankNumber = rankNumber;
    this.rankNumberParent = rankNumberParent;
    this.rankTitle = rankTitle;
    this.vipRankActive = vipRankActive;
    this.vipRankLottieAnimationView = vipRankLottieAnimationView;
    this.vipViewHolderRoot = vipViewHolderRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikFragmentRankVipViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so the caller must add getRoot() to a
    // view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikFragmentRankVipViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // is done by hand below, so the root is added at most once. When attachToParent is true the
    // parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.galvavik_fragment_rank_vip_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind() runs after any addView, so a missing child throws while the root is already inside
    // the parent.
    return bind(root);
  }

  @NonNull
  public static GalvavikFragmentRankVipViewholderBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    // Each lookup first stores its ID in id and leaves this block on a null result, so the code
    // after the block sees the ID of the first view that was not found. For example, if rank_head
    // is absent, the lookups of ivWealthLv and rank_center_content_parent succeed and the error
    // names rank_head.
    missingId: {
      id = R.id.ivWealthLv;
      LibxFrescoImageView ivWealthLv = ViewBindings.findChildViewById(rootView, id);
      if (ivWealthLv == null) {
        break missingId;
      }

      id = R.id.rank_center_content_parent;
      ConstraintLayout rankCenterContentParent = ViewBindings.findChildViewById(rootView, id);
      if (rankCenterContentParent == null) {
        break missingId;
      }

      id = R.id.rank_head;
      AvatarImageView rankHead = ViewBindings.findChildViewById(rootView, id);
      if (rankHead == null) {
        break missingId;
      }

      id = R.id.rank_head_frame;
      AvatarHeadgearView rankHeadFrame = ViewBindings.findChildViewById(rootView, id);
      if (rankHeadFrame == null) {
        break missingId;
      }

      id = R.id.rank_hot_icon;
      LibxImageView rankHotIcon = ViewBindings.findChildViewById(rootView, id);
      if (rankHotIcon == null) {
        break missingId;
      }

      id = R.id.rank_hot_number;
      LibxTextView rankHotNumber = ViewBindings.findChildViewById(rootView, id);
      if (rankHotNumber == null) {
        break missingId;
      }

      id = R.id.rank_hot_parent;
      ConstraintLayout rankHotParent = ViewBindings.findChildViewById(rootView, id);
      if (rankHotParent == null) {
        break missingId;
      }

      id = R.id.rank_number;
      LibxTextView rankNumber = ViewBindings.findChildViewById(rootView, id);
      if (rankNumber == null) {
        break missingId;
      }

      id = R.id.rank_number_parent;
      ConstraintLayout rankNumberParent = ViewBindings.findChildViewById(rootView, id);
      if (rankNumberParent == null) {
        break missingId;
      }

      id = R.id.rank_title;
      UserNameGradientTextView rankTitle = ViewBindings.findChildViewById(rootView, id);
      if (rankTitle == null) {
        break missingId;
      }

      id = R.id.vip_rank_active;
      ConstraintLayout vipRankActive = ViewBindings.findChildViewById(rootView, id);
      if (vipRankActive == null) {
        break missingId;
      }

      id = R.id.vip_rank_lottie_animation_view;
      LottieAnimationView vipRankLottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (vipRankLottieAnimationView == null) {
        break missingId;
      }

      // This cast throws a ClassCastException if the layout's root is not a ConstraintLayout, and
      // the same object also becomes rootView.
      ConstraintLayout vipViewHolderRoot = (ConstraintLayout) rootView;

      return new GalvavikFragmentRankVipViewholderBinding((ConstraintLayout) rootView, ivWealthLv,
          rankCenterContentParent, rankHead, rankHeadFrame, rankHotIcon, rankHotNumber,
          rankHotParent, rankNumber, rankNumberParent, rankTitle, vipRankActive,
          vipRankLottieAnimationView, vipViewHolderRoot);
    }
    // Reached only through a break, with id holding the failed lookup; getResourceName turns it
    // into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
