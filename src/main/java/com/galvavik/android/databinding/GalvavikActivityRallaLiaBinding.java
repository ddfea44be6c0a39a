/*
 * Binds the views of the LayoutIds.galvavik_activity_video_match layout to typed final fields, so
 * callers reach them without their own lookups. Control runs from inflate to bind: inflate builds
 * the view tree and optionally attaches it to a parent, then bind looks up each child view by its
 * ResourceIds constant. bind stops at the first absent view and throws, naming that id. Only when
 * all 40 lookups succeed does bind call the private constructor, which just stores the root and
 * each view, so a binding that has been built never holds a null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.video.RallaLiaDragLayoutContainer;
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

/**
 * The class is final and its constructor private, so bind is the only way to get an instance; an
 * instance holds references and does no work of its own.
 */
public final class GalvavikActivityRallaLiaBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed through getRoot; bind casts it to
   * ConstraintLayout before it is stored here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and set once in the constructor, and bind null-checks every
   * one before that call, so callers can use them without checking for null.
   */
  @NonNull
  public final LibxConstraintLayout clBigCover;

  @NonNull
  public final ConstraintLayout clCoinsNotEnough;

  /**
   * Declared as a plain LinearLayout, so the view under ResourceIds.cl_net only has to be a
   * LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout clNet;

  @NonNull
  public final LibxConstraintLayout clRisk;

  @NonNull
  public final LibxConstraintLayout clWaiting;

  @NonNull
  public final FrameLayout containerPrepareMatch;

  @NonNull
  public final RallaLiaDragLayoutContainer dragLayout;

  @NonNull
  public final VideoSmallView flPlayPanel;

  @NonNull
  public final XImageView ivBack;

  @NonNull
  public final XImageView ivBeauty;

  @NonNull
  public final XImageView ivCamera;

  @NonNull
  public final AvatarImageView ivCoverHead;

  @NonNull
  public final XImageView ivHangUp;

  @NonNull
  public final AvatarImageView ivHead;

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
  public final LibxImageView ivRiskCover;

  @NonNull
  public final LibxImageView ivRiskIcon;

  @NonNull
  public final AvatarImageView ivUserAvatar;

  @NonNull
  public final LiveVideoContainer liveBigView;

  /**
   * This field shares the LiveVideoContainer type with liveBigView but comes from a separate id,
   * live_big_view_copy, so the two fields always refer to two distinct views.
   */
  @NonNull
  public final LiveVideoContainer liveBigViewCopy;

  @NonNull
  public final LibxLinearLayout llTopBtn;

  @NonNull
  public final LibxLinearLayout llTopLeftPanel;

  @NonNull
  public final LinearLayout llVideoBottomBtn;

  @NonNull
  public final XLinearLayout llVideoCallPayTips;

  @NonNull
  public final PAGView pagSayHi;

  @NonNull
  public final LibxTextView tvDuration;

  @NonNull
  public final LibxTextView tvName;

  @NonNull
  public final LibxTextView tvNet;

  /**
   * Typed GradientTextView, unlike the LibxTextView text fields, so the view at
   * ResourceIds.tv_price must be a GradientTextView or its assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final GradientTextView tvPrice;

  @NonNull
  public final LibxTextView tvPriceStar;

  @NonNull
  public final LibxTextView tvRecharge;

  @NonNull
  public final LibxTextView tvRechargeContent;

  @NonNull
  public final LibxTextView tvRisk;

  @NonNull
  public final LibxTextView tvUserName;

  @NonNull
  public final LibxTextView tvWaitingTips;

  @NonNull
  public final PAGView waterAnim;

  /**
   * Parameter order must match the argument list at the end of bind. Several parameters share a
   * type, such as the seven XImageView ones, so a swap there would still compile but would store
   * the wrong views.
   */
  private GalvavikActivityRallaLiaBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxConstraintLayout clBigCover, @NonNull ConstraintLayout clCoinsNotEnough,
      @NonNull LinearLayout clNet, @NonNull LibxConstraintLayout clRisk,
      @NonNull LibxConstraintLayout clWaiting, @NonNull FrameLayout containerPrepareMatch,
      @NonNull RallaLiaDragLayoutContainer dragLayout, @NonNull VideoSmallView flPlayPanel,
      @NonNull XImageView ivBack, @NonNull XImageView ivBeauty, @NonNull XImageView ivCamera,
      @NonNull AvatarImageView ivCoverHead, @NonNull XImageView ivHangUp,
      @NonNull AvatarImageView ivHead, @NonNull ImageView ivImageType, @NonNull XImageView ivMic,
      @NonNull XImageView ivMini, @NonNull LibxImageView ivNetIcon, @NonNull XImageView ivReport,
      @NonNull LibxImageView ivRiskCover, @NonNull LibxImageView ivRiskIcon,
      @NonNull AvatarImageView ivUserAvatar, @NonNull LiveVideoContainer liveBigView,
      @NonNull LiveVideoContainer liveBigViewCopy, @NonNull LibxLinearLayout llTopBtn,
      @NonNull LibxLinearLayout llTopLeftPanel, @NonNull LinearLayout llVideoBottomBtn,
      @NonNull XLinearLayout llVideoCallPayTips, @NonNull PAGView pagSayHi,
      @NonNull LibxTextView tvDuration, @NonNull LibxTextView tvName, @NonNull LibxTextView tvNet,
      @NonNull GradientTextView tvPrice, @NonNull LibxTextView tvPriceStar,
      @NonNull LibxTextView tvRecharge, @NonNull LibxTextView tvRechargeContent,
      @NonNull LibxTextView tvRisk, @NonNull LibxTextView tvUserName,
      @NonNull LibxTextView tvWaitingTips, @NonNull PAGView waterAnim) {
    this.rootView = rootView;
    this.clBigCover = clBigCover;
    this.clCoinsNotEnough = clCoinsNotEnough;
    this.clNet = clNet;
    this.clRisk = clRisk;
    this.clWaiting = clWaiting;
    this.containerPrepareMatch = containerPrepareMatch;
    this.dragLayout = dragLayout;
    this.flPlayPanel = flPlayPanel;
    this.ivBack = ivBack;
    this.ivBeauty = ivBeauty;
    this.ivCamera = ivCamera;
    this.ivCoverHead = ivCoverHead;
    this.ivHangUp = ivHangUp;
    this.ivHead = ivHead;
    this.ivImageType = ivImageType;
    this.ivMic = ivMic;
    this.ivMini = ivMini;
    this.ivNetIcon = ivNetIcon;
    this.ivReport = ivReport;
    this.ivRiskCover = ivRiskCover;
    this.ivRiskIcon = ivRiskIcon;
    this.ivUserAvatar = ivUserAvatar;
    this.liveBigView = liveBigView;
    this.liveBigViewCopy = liveBigViewCopy;
    this.llTopBtn = llTopBtn;
    this.llTopLeftPanel = llTopLeftPanel;
    this.llVideoBottomBtn = llVideoBottomBtn;
    this.llVideoCallPayTips = llVideoCallPayTips;
    this.pagSayHi = pagSayHi;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
    this.tvNet = tvNet;
    this.tvPrice = tvPrice;
    this.tvPriceStar = tvPriceStar;
    this.tvRecharge = tvRecharge;
    this.tvRechargeContent = tvRechargeContent;
    this.tvRisk = tvRisk;
    this.tvUserName = tvUserName;
    this.tvWaitingTips = tvWaitingTips;
    this.waterAnim = waterAnim;
  }

  /**
   * Returns the same view that bind received, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the inflater gives the root no LayoutParams from a
   * parent.
   */
  @NonNull
  public static GalvavikActivityRallaLiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent is required when attachToParent is true, because addView dereferences it; with false,
   * parent may be null.
   */
  @NonNull
  public static GalvavikActivityRallaLiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's LayoutParams from
    // the parent's type while leaving the tree detached, so the attach decision stays with the
    // check below.
    View root = inflater.inflate(LayoutIds.galvavik_activity_video_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required view is missing, the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Works on any already inflated tree, not only one from inflate, as long as every listed id is
   * found below the root and the root is a ConstraintLayout.
   */
  @NonNull
  public static GalvavikActivityRallaLiaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every null lookup breaks out of this labeled block with id still holding that lookup's id.
    // The only other exit is the return at its end, so the code after the block runs only for a
    // missing view.
    missingId: {
      id = ResourceIds.cl_big_cover;
      // ViewBindings.findChildViewById searches rootView's children and their subtrees, not
      // rootView itself, and returns null when the id is absent. The result type is inferred from
      // the variable, so a view of another class throws ClassCastException here instead of taking
      // the missing-id path.
      LibxConstraintLayout clBigCover = ViewBindings.findChildViewById(rootView, id);
      if (clBigCover == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first absent view, so when both
      // cl_big_cover and water_anim are missing, only cl_big_cover is reported.
      id = ResourceIds.cl_coins_not_enough;
      ConstraintLayout clCoinsNotEnough = ViewBindings.findChildViewById(rootView, id);
      if (clCoinsNotEnough == null) {
        break missingId;
      }

      id = ResourceIds.cl_net;
      LinearLayout clNet = ViewBindings.findChildViewById(rootView, id);
      if (clNet == null) {
        break missingId;
      }

      id = ResourceIds.cl_risk;
      LibxConstraintLayout clRisk = ViewBindings.findChildViewById(rootView, id);
      if (clRisk == null) {
        break missingId;
      }

      id = ResourceIds.cl_waiting;
      LibxConstraintLayout clWaiting = ViewBindings.findChildViewById(rootView, id);
      if (clWaiting == null) {
        break missingId;
      }

      id = ResourceIds.container_prepare_match;
      FrameLayout containerPrepareMatch = ViewBindings.findChildViewById(rootView, id);
      if (containerPrepareMatch == null) {
        break missingId;
      }

      id = ResourceIds.drag_layout;
      RallaLiaDragLayoutContainer dragLayout = ViewBindings.findChildViewById(rootView, id);
      if (dragLayout == null) {
        break missingId;
      }

      id = ResourceIds.fl_play_panel;
      VideoSmallView flPlayPanel = ViewBindings.findChildViewById(rootView, id);
      if (flPlayPanel == null) {
        break missingId;
      }

      id = ResourceIds.iv_back;
      XImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = ResourceIds.iv_beauty;
      XImageView ivBeauty = ViewBindings.findChildViewById(rootView, id);
      if (ivBeauty == null) {
        break missingId;
      }

      id = ResourceIds.iv_camera;
      XImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = ResourceIds.iv_cover_head;
      AvatarImageView ivCoverHead = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverHead == null) {
        break missingId;
      }

      id = ResourceIds.iv_hang_up;
      XImageView ivHangUp = ViewBindings.findChildViewById(rootView, id);
      if (ivHangUp == null) {
        break missingId;
      }

      id = ResourceIds.iv_head;
      AvatarImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = ResourceIds.iv_image_type;
      ImageView ivImageType = ViewBindings.findChildViewById(rootView, id);
      if (ivImageType == null) {
        break missingId;
      }

      id = ResourceIds.iv_mic;
      XImageView ivMic = ViewBindings.findChildViewById(rootView, id);
      if (ivMic == null) {
        break missingId;
      }

      id = ResourceIds.iv_mini;
      XImageView ivMini = ViewBindings.findChildViewById(rootView, id);
      if (ivMini == null) {
        break missingId;
      }

      id = ResourceIds.iv_net_icon;
      LibxImageView ivNetIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNetIcon == null) {
        break missingId;
      }

      id = ResourceIds.iv_report;
      XImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = ResourceIds.iv_risk_cover;
      LibxImageView ivRiskCover = ViewBindings.findChildViewById(rootView, id);
      if (ivRiskCover == null) {
        break missingId;
      }

      id = ResourceIds.iv_risk_icon;
      LibxImageView ivRiskIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRiskIcon == null) {
        break missingId;
      }

      id = ResourceIds.iv_user_avatar;
      AvatarImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = ResourceIds.live_big_view;
      LiveVideoContainer liveBigView = ViewBindings.findChildViewById(rootView, id);
      if (liveBigView == null) {
        break missingId;
      }

      id = ResourceIds.live_big_view_copy;
      LiveVideoContainer liveBigViewCopy = ViewBindings.findChildViewById(rootView, id);
      if (liveBigViewCopy == null) {
        break missingId;
      }

      id = ResourceIds.ll_top_btn;
      LibxLinearLayout llTopBtn = ViewBindings.findChildViewById(rootView, id);
      if (llTopBtn == null) {
        break missingId;
      }

      id = ResourceIds.ll_top_left_panel;
      LibxLinearLayout llTopLeftPanel = ViewBindings.findChildViewById(rootView, id);
      if (llTopLeftPanel == null) {
        break missingId;
      }

      id = ResourceIds.ll_video_bottom_btn;
      LinearLayout llVideoBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (llVideoBottomBtn == null) {
        break missingId;
      }

      id = ResourceIds.ll_video_call_pay_tips;
      XLinearLayout llVideoCallPayTips = ViewBindings.findChildViewById(rootView, id);
      if (llVideoCallPayTips == null) {
        break missingId;
      }

      id = ResourceIds.pag_say_hi;
      PAGView pagSayHi = ViewBindings.findChildViewById(rootView, id);
      if (pagSayHi == null) {
        break missingId;
      }

      id = ResourceIds.tv_duration;
      LibxTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = ResourceIds.tv_name;
      LibxTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = ResourceIds.tv_net;
      LibxTextView tvNet = ViewBindings.findChildViewById(rootView, id);
      if (tvNet == null) {
        break missingId;
      }

      id = ResourceIds.tv_price;
      GradientTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = ResourceIds.tv_price_star;
      LibxTextView tvPriceStar = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceStar == null) {
        break missingId;
      }

      id = ResourceIds.tv_recharge;
      LibxTextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = ResourceIds.tv_recharge_content;
      LibxTextView tvRechargeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeContent == null) {
        break missingId;
      }

      id = ResourceIds.tv_risk;
      LibxTextView tvRisk = ViewBindings.findChildViewById(rootView, id);
      if (tvRisk == null) {
        break missingId;
      }

      id = ResourceIds.tv_user_name;
      LibxTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = ResourceIds.tv_waiting_tips;
      LibxTextView tvWaitingTips = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitingTips == null) {
        break missingId;
      }

      id = ResourceIds.water_anim;
      // This is the last lookup; reaching the return below means every view was found.
      PAGView waterAnim = ViewBindings.findChildViewById(rootView, id);
      if (waterAnim == null) {
        break missingId;
      }

      // bind accepts any View, but a root of another type throws ClassCastException at this cast,
      // and only after all child lookups have passed.
      return new GalvavikActivityRallaLiaBinding((ConstraintLayout) rootView, clBigCover,
          clCoinsNotEnough, clNet, clRisk, clWaiting, containerPrepareMatch, dragLayout,
          flPlayPanel, ivBack, ivBeauty, ivCamera, ivCoverHead, ivHangUp, ivHead, ivImageType,
          ivMic, ivMini, ivNetIcon, ivReport, ivRiskCover, ivRiskIcon, ivUserAvatar, liveBigView,
          liveBigViewCopy, llTopBtn, llTopLeftPanel, llVideoBottomBtn, llVideoCallPayTips, pagSayHi,
          tvDuration, tvName, tvNet, tvPrice, tvPriceStar, tvRecharge, tvRechargeContent, tvRisk,
          tvUserName, tvWaitingTips, waterAnim);
    }
    // getResourceName returns the full name in package:type/entry form. For example, if tv_net is
    // missing, the message ends with ":id/tv_net" instead of the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning a partly filled binding, so a caller either gets
    // every view or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
