/*
 * Wraps the inflated video-call layout so callers get typed references to its 35 child views plus
 * the root, instead of looking each one up themselves. Callers use one of the two inflate methods,
 * or bind if they already have the view tree. Inflating always goes through bind. bind finds each
 * child by its resource ID in a fixed order and passes them all to the private constructor. The
 * constructor stores them in final fields, so the references never change after creation. If any
 * child is missing, bind throws instead of returning a binding with gaps.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.video.match.VideoSmallView;
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.XLinearLayout;
import com.galvavik.android.views.avatar.AvatarImageView;
import com.widget.ui.view.GradientTextView;

import libx.android.design.core.featuring.LibxConstraintLayout;
import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.core.featuring.LibxLinearLayout;
import libx.android.design.core.featuring.LibxTextView;
import libx.live.service.widget.LiveVideoContainer;

import org.libpag.PAGView;

public final class GalvavikActivityVideoCallBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot(). It holds the same object that was passed to
   * bind, narrowed to ConstraintLayout by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxConstraintLayout clBigCover;

  @NonNull
  public final LinearLayout clNet;

  @NonNull
  public final LibxConstraintLayout clRisk;

  @NonNull
  public final LibxConstraintLayout clWaiting;

  @NonNull
  public final VideoSmallView flPlayPanel;

  @NonNull
  public final XImageView ivAccept;

  @NonNull
  public final XImageView ivBeauty;

  @NonNull
  public final XImageView ivCamera;

  @NonNull
  public final AvatarImageView ivCoverHead;

  @NonNull
  public final XImageView ivHangUp;

  @NonNull
  public final ImageView ivImageType;

  @NonNull
  public final XImageView ivMic;

  @NonNull
  public final XImageView ivMini;

  @NonNull
  public final LibxImageView ivNetIcon;

  @NonNull
  public final XImageView ivReport;

  @NonNull
  public final LibxImageView ivRewardIcon;

  @NonNull
  public final LibxImageView ivRiskCover;

  @NonNull
  public final LibxImageView ivRiskIcon;

  @NonNull
  public final AvatarImageView ivUserAvatar;

  /**
   * liveBigSmallView, liveBigView and liveSmallView are three separate LiveVideoContainer
   * instances found under three distinct IDs. bind checks each one on its own, so all three must
   * exist in the layout.
   */
  @NonNull
  public final LiveVideoContainer liveBigSmallView;

  @NonNull
  public final LiveVideoContainer liveBigView;

  @NonNull
  public final LiveVideoContainer liveSmallView;

  @NonNull
  public final LibxLinearLayout llMoney;

  @NonNull
  public final LibxLinearLayout llTopButton;

  @NonNull
  public final LinearLayout llVideoBottomBtn;

  @NonNull
  public final GradientTextView tvMoney;

  @NonNull
  public final LibxTextView tvNet;

  @NonNull
  public final GradientTextView tvPrice;

  @NonNull
  public final LibxTextView tvPriceStar;

  @NonNull
  public final LibxTextView tvRisk;

  @NonNull
  public final LibxTextView tvTime;

  @NonNull
  public final LibxTextView tvUserName;

  /**
   * Despite the tv prefix, this field is typed as XLinearLayout, not a text view, because bind
   * assigns it the result of a lookup stored in an XLinearLayout variable.
   */
  @NonNull
  public final XLinearLayout tvVideoCallPayTips;

  @NonNull
  public final LibxTextView tvWaitingTips;

  @NonNull
  public final PAGView waterAnim;

  /**
   * Only bind calls this constructor. Its parameters are positional, so the argument order in
   * bind's call must match this list one for one. Swapping two arguments of the same type, such as
   * two XImageView values, would compile but wire the wrong views to the fields.
   */
  private GalvavikActivityVideoCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxConstraintLayout clBigCover, @NonNull LinearLayout clNet,
      @NonNull LibxConstraintLayout clRisk, @NonNull LibxConstraintLayout clWaiting,
      @NonNull VideoSmallView flPlayPanel, @NonNull XImageView ivAccept,
      @NonNull XImageView ivBeauty, @NonNull XImageView ivCamera, @NonNull AvatarImageView ivCoverHead,
      @NonNull XImageView ivHangUp, @NonNull ImageView ivImageType, @NonNull XImageView ivMic,
      @NonNull XImageView ivMini, @NonNull LibxImageView ivNetIcon, @NonNull XImageView ivReport,
      @NonNull LibxImageView ivRewardIcon, @NonNull LibxImageView ivRiskCover,
      @NonNull LibxImageView ivRiskIcon, @NonNull AvatarImageView ivUserAvatar,
      @NonNull LiveVideoContainer liveBigSmallView, @NonNull LiveVideoContainer liveBigView,
      @NonNull LiveVideoContainer liveSmallView, @NonNull LibxLinearLayout llMoney,
      @NonNull LibxLinearLayout llTopButton, @NonNull LinearLayout llVideoBottomBtn,
      @NonNull GradientTextView tvMoney, @NonNull LibxTextView tvNet,
      @NonNull GradientTextView tvPrice, @NonNull LibxTextView tvPriceStar,
      @NonNull LibxTextView tvRisk, @NonNull LibxTextView tvTime, @NonNull LibxTextView tvUserName,
      @NonNull XLinearLayout tvVideoCallPayTips, @NonNull LibxTextView tvWaitingTips,
      @NonNull PAGView waterAnim) {
    this.rootView = rootView;
    this.clBigCover = clBigCover;
    this.clNet = clNet;
    this.clRisk = clRisk;
    this.clWaiting = clWaiting;
    this.flPlayPanel = flPlayPanel;
    this.ivAccept = ivAccept;
    this.ivBeauty = ivBeauty;
    this.ivCamera = ivCamera;
    this.ivCoverHead = ivCoverHead;
    this.ivHangUp = ivHangUp;
    this.ivImageType = ivImageType;
    this.ivMic = ivMic;
    this.ivMini = ivMini;
    this.ivNetIcon = ivNetIcon;
    this.ivReport = ivReport;
    this.ivRewardIcon = ivRewardIcon;
    this.ivRiskCover = ivRiskCover;
    this.ivRiskIcon = ivRiskIcon;
    this.ivUserAvatar = ivUserAvatar;
    this.liveBigSmallView = liveBigSmallView;
    this.liveBigView = liveBigView;
    this.liveSmallView = liveSmallView;
    this.llMoney = llMoney;
    this.llTopButton = llTopButton;
    this.llVideoBottomBtn = llVideoBottomBtn;
    this.tvMoney = tvMoney;
    this.tvNet = tvNet;
    this.tvPrice = tvPrice;
    this.tvPriceStar = tvPriceStar;
    this.tvRisk = tvRisk;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
    this.tvVideoCallPayTips = tvVideoCallPayTips;
    this.tvWaitingTips = tvWaitingTips;
    this.waterAnim = waterAnim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the top-level view of the layout. A caller that inflated with attachToParent false
    // passes this to setContentView or adds it to a container.
    return rootView;
  }

  /**
   * Inflates with no parent. Under LayoutInflater's normal rules, the root's XML layout attributes
   * are then not turned into LayoutParams, and the view is not attached anywhere.
   */
  @NonNull
  public static GalvavikActivityVideoCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikActivityVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when a parent is given. The parent is still passed
    // so the inflater can build LayoutParams that suit it. Attaching, when asked for, happens on
    // the next lines so that inflate gets the layout's own root back rather than the parent.
    View root = inflater.inflate(LayoutIds.galvavik_activity_video_call, parent, false);
    // parent must not be null when attachToParent is true, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and lookup are split so that bind can also be used on a view tree that was
    // inflated elsewhere.
    return bind(root);
  }

  @NonNull
  public static GalvavikActivityVideoCallBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as a single exit for failure. Each missing view breaks out of the
    // block, skipping the return, so control falls through to the throw. Each success moves on to
    // the next lookup.
    missingId: {
      id = ResourceIds.clBigCover;
      // findChildViewById is generic, so the target type comes from the variable it is assigned
      // to. Java inserts a cast on assignment, so a view with this ID but a different class would
      // throw ClassCastException here rather than be reported as missing.
      LibxConstraintLayout clBigCover = ViewBindings.findChildViewById(rootView, id);
      if (clBigCover == null) {
        break missingId;
      }

      id = ResourceIds.clNet;
      LinearLayout clNet = ViewBindings.findChildViewById(rootView, id);
      if (clNet == null) {
        break missingId;
      }

      id = ResourceIds.clRisk;
      LibxConstraintLayout clRisk = ViewBindings.findChildViewById(rootView, id);
      if (clRisk == null) {
        break missingId;
      }

      id = ResourceIds.clWaiting;
      LibxConstraintLayout clWaiting = ViewBindings.findChildViewById(rootView, id);
      if (clWaiting == null) {
        break missingId;
      }

      id = ResourceIds.flPlayPanel;
      VideoSmallView flPlayPanel = ViewBindings.findChildViewById(rootView, id);
      if (flPlayPanel == null) {
        break missingId;
      }

      id = ResourceIds.ivAccept;
      XImageView ivAccept = ViewBindings.findChildViewById(rootView, id);
      if (ivAccept == null) {
        break missingId;
      }

      id = ResourceIds.ivBeauty;
      XImageView ivBeauty = ViewBindings.findChildViewById(rootView, id);
      if (ivBeauty == null) {
        break missingId;
      }

      id = ResourceIds.ivCamera;
      XImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = ResourceIds.ivCoverHead;
      AvatarImageView ivCoverHead = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverHead == null) {
        break missingId;
      }

      id = ResourceIds.ivHangUp;
      XImageView ivHangUp = ViewBindings.findChildViewById(rootView, id);
      if (ivHangUp == null) {
        break missingId;
      }

      id = ResourceIds.ivImageType;
      ImageView ivImageType = ViewBindings.findChildViewById(rootView, id);
      if (ivImageType == null) {
        break missingId;
      }

      id = ResourceIds.ivMic;
      XImageView ivMic = ViewBindings.findChildViewById(rootView, id);
      if (ivMic == null) {
        break missingId;
      }

      id = ResourceIds.ivMini;
      XImageView ivMini = ViewBindings.findChildViewById(rootView, id);
      if (ivMini == null) {
        break missingId;
      }

      id = ResourceIds.ivNetIcon;
      LibxImageView ivNetIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNetIcon == null) {
        break missingId;
      }

      id = ResourceIds.ivReport;
      XImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = ResourceIds.ivRewardIcon;
      LibxImageView ivRewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardIcon == null) {
        break missingId;
      }

      id = ResourceIds.ivRiskCover;
      LibxImageView ivRiskCover = ViewBindings.findChildViewById(rootView, id);
      if (ivRiskCover == null) {
        break missingId;
      }

      id = ResourceIds.ivRiskIcon;
      LibxImageView ivRiskIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRiskIcon == null) {
        break missingId;
      }

      id = ResourceIds.ivUserAvatar;
      AvatarImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      // Each of the three LiveVideoContainer lookups is null-checked on its own, so a layout that
      // merges them under one ID would fail here or at one of the next two checks.
      id = ResourceIds.liveBigSmallView;
      LiveVideoContainer liveBigSmallView = ViewBindings.findChildViewById(rootView, id);
      if (liveBigSmallView == null) {
        break missingId;
      }

      id = ResourceIds.liveBigView;
      LiveVideoContainer liveBigView = ViewBindings.findChildViewById(rootView, id);
      if (liveBigView == null) {
        break missingId;
      }

      id = ResourceIds.liveSmallView;
      LiveVideoContainer liveSmallView = ViewBindings.findChildViewById(rootView, id);
      if (liveSmallView == null) {
        break missingId;
      }

      id = ResourceIds.llMoney;
      LibxLinearLayout llMoney = ViewBindings.findChildViewById(rootView, id);
      if (llMoney == null) {
        break missingId;
      }

      id = ResourceIds.llTopButton;
      LibxLinearLayout llTopButton = ViewBindings.findChildViewById(rootView, id);
      if (llTopButton == null) {
        break missingId;
      }

      id = ResourceIds.llVideoBottomBtn;
      LinearLayout llVideoBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (llVideoBottomBtn == null) {
        break missingId;
      }

      id = ResourceIds.tvMoney;
      GradientTextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = ResourceIds.tvNet;
      LibxTextView tvNet = ViewBindings.findChildViewById(rootView, id);
      if (tvNet == null) {
        break missingId;
      }

      id = ResourceIds.tvPrice;
      GradientTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = ResourceIds.tvPriceStar;
      LibxTextView tvPriceStar = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceStar == null) {
        break missingId;
      }

      id = ResourceIds.tvRisk;
      LibxTextView tvRisk = ViewBindings.findChildViewById(rootView, id);
      if (tvRisk == null) {
        break missingId;
      }

      id = ResourceIds.tvTime;
      LibxTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = ResourceIds.tvUserName;
      LibxTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Stored as XLinearLayout to match the field type. A text view under this ID would fail the
      // cast inserted on assignment.
      id = ResourceIds.tvVideoCallPayTips;
      XLinearLayout tvVideoCallPayTips = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCallPayTips == null) {
        break missingId;
      }

      id = ResourceIds.tvWaitingTips;
      LibxTextView tvWaitingTips = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitingTips == null) {
        break missingId;
      }

      // This is the last required lookup. Only when this check also passes does control reach the
      // return below. All 35 child variables are then definitely assigned and non-null, which
      // matches the @NonNull fields.
      id = ResourceIds.waterAnim;
      PAGView waterAnim = ViewBindings.findChildViewById(rootView, id);
      if (waterAnim == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so bind must be given the layout's
      // top-level view. Passing a different kind of view throws ClassCastException here, after all
      // child lookups have succeeded.
      return new GalvavikActivityVideoCallBinding((ConstraintLayout) rootView, clBigCover, clNet,
          clRisk, clWaiting, flPlayPanel, ivAccept, ivBeauty, ivCamera, ivCoverHead, ivHangUp,
          ivImageType, ivMic, ivMini, ivNetIcon, ivReport, ivRewardIcon, ivRiskCover, ivRiskIcon,
          ivUserAvatar, liveBigSmallView, liveBigView, liveSmallView, llMoney, llTopButton,
          llVideoBottomBtn, tvMoney, tvNet, tvPrice, tvPriceStar, tvRisk, tvTime, tvUserName,
          tvVideoCallPayTips, tvWaitingTips, waterAnim);
    }
    // This line is reached only through a break, so id is the ID that failed. Per the Android
    // Resources API, getResourceName returns the qualified "package:type/entry" form and throws
    // Resources.NotFoundException if the ID is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The binding reports a missing view as a NullPointerException whose message names that view's
    // resource. No partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
