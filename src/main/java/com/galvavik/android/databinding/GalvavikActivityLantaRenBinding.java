/*
 * Binds the views of one inflated Android layout to typed, non-null fields, so callers can reach
 * 62 child views and the VoiceConstraintLayout root without their own findViewById calls. Control
 * enters in one of two ways. Either inflate overload inflates
 * LayoutIds.galvavik_activity_voice_room and hands the root to bind, or a caller calls bind
 * directly on an existing hierarchy. bind looks up every child id under the root in a fixed order,
 * and only when all are present does it call the private constructor, which stores each view in a
 * public final field. If any lookup fails, bind stops at that id and throws, so a half-filled
 * binding object is never built.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.main.gift.effect.EffectAnimContainer;
import com.galvavik.android.main.gift.effect.EffectChannelContainer;
import com.galvavik.android.main.gift.effect.Mp4PlayContainer;
import com.galvavik.android.music.ui.MusicPlayerView;
import com.galvavik.android.room.joineffect.widget.PowerUserEnterRoomView;
import com.galvavik.android.room.pk.ui.RoomPKStatusView;
import com.galvavik.android.room.pk.ui.RoomPkIconView;
import com.galvavik.android.room.redpacket.ui.RedPacketParentView;
import com.galvavik.android.room.redpacket.ui.RedPacketRainCountDownView;
import com.galvavik.android.room.voice.VoiceConstraintLayout;
import com.galvavik.android.room.widget.BackPreLantaRenView;
import com.galvavik.android.room.widget.sendgift.GiftSendAnimComboView;
import com.galvavik.android.views.XFrescoImageView;
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.avatar.AvatarImageView;
import com.galvavik.android.views.operateview.LantaRenOperateGameView;
import com.galvavik.android.views.operateview.LantaRenOperateView;
import com.widget.ui.view.TipsCountView;

import libx.android.design.core.featuring.LibxFrameLayout;
import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

import org.libpag.PAGView;

/**
 * Implements ViewBinding so generic code can treat it like any other binding and fetch the root
 * through getRoot. Instances come only from bind, because the constructor is private.
 */
public final class GalvavikActivityLantaRenBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, kept private and typed as VoiceConstraintLayout. bind casts
   * the passed-in root to this type, so a root of another class fails with ClassCastException, and
   * only after every child lookup has succeeded.
   */
  @NonNull
  private final VoiceConstraintLayout rootView;

  /**
   * Each public field below is final and is set once by the constructor with a view that bind has
   * checked to be non-null, so callers can use these fields without null checks.
   */
  @NonNull
  public final BackPreLantaRenView backPreLantaRenView;

  @NonNull
  public final XImageView btnClose;

  @NonNull
  public final ConstraintLayout centerParentView;

  @NonNull
  public final ConstraintLayout clRocket;

  /**
   * This field and coupleLottieAnimationContentView are typed as org.libpag PAGView despite the
   * Lottie in their names, so code that drives them must use the PAGView API rather than
   * LottieAnimationView.
   */
  @NonNull
  public final PAGView coupleLottieAnimationBgView;

  @NonNull
  public final PAGView coupleLottieAnimationContentView;

  @NonNull
  public final LibxFrameLayout coupleLoveContainer;

  @NonNull
  public final ConstraintLayout coupleRedBGView;

  @NonNull
  public final LibxFrescoImageView coupleRingView;

  @NonNull
  public final ConstraintLayout coupleSuccessAnimationView;

  @NonNull
  public final EffectAnimContainer effectAnimView;

  @NonNull
  public final EffectChannelContainer effectChannelView;

  /**
   * A second EffectChannelContainer with its own id. bind looks it up separately from
   * effectChannelView, so both ids must exist in the layout even though the two fields share a
   * type.
   */
  @NonNull
  public final EffectChannelContainer effectChannelViewMine;

  @NonNull
  public final PowerUserEnterRoomView enterRoomEffectView;

  @NonNull
  public final LibxFrameLayout flGift;

  @NonNull
  public final LibxFrameLayout flPrideLix;

  @NonNull
  public final FrameLayout flRedPackage;

  @NonNull
  public final GiftSendAnimComboView idGiftsendAnimView;

  /**
   * The eight idParty* fields are FragmentContainerView hosts. The binding only holds references
   * to the containers and adds no fragments to them.
   */
  @NonNull
  public final FragmentContainerView idPartyAudiencePanel;

  @NonNull
  public final FragmentContainerView idPartyBottomPanel;

  @NonNull
  public final FragmentContainerView idPartyDanmu;

  @NonNull
  public final FragmentContainerView idPartyGlobalRoomBroad;

  @NonNull
  public final FragmentContainerView idPartyMsgPanel;

  @NonNull
  public final FragmentContainerView idPartyRankPanel;

  @NonNull
  public final FragmentContainerView idPartySeatPanel;

  @NonNull
  public final FragmentContainerView idPartyTitlePanel;

  @NonNull
  public final TipsCountView idRedPackageTipsCount;

  @NonNull
  public final LibxImageView ivCoinPot;

  /**
   * Typed as a com.airbnb.lottie LottieAnimationView, unlike the neighbouring ivCoinPot, so the
   * layout must declare that class under this id.
   */
  @NonNull
  public final LottieAnimationView ivCoinPotFull;

  @NonNull
  public final LibxImageView ivLuckyGift;

  @NonNull
  public final LibxFrescoImageView ivRocket;

  @NonNull
  public final LibxFrescoImageView ivRocketCountdownBg;

  @NonNull
  public final XFrescoImageView ivRoomBg;

  @NonNull
  public final AvatarImageView leftHeadView;

  /**
   * lineView, marginSpacer, msgBg, viewCover and the viewPk* fields are typed only as View. bind
   * therefore accepts any view class under these ids, and callers get only the base View API.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout llBalance;

  @NonNull
  public final View marginSpacer;

  @NonNull
  public final Mp4PlayContainer mp4Player;

  @NonNull
  public final View msgBg;

  @NonNull
  public final MusicPlayerView musicPlayerView;

  @NonNull
  public final PAGView pagLuckyGift;

  @NonNull
  public final RoomPKStatusView pkStatusView;

  @NonNull
  public final RedPacketParentView redPacketParentView;

  @NonNull
  public final RedPacketRainCountDownView redPacketRainCountDownView;

  /**
   * The container and the countdown view inside it are separate fields. The lookup searches the
   * whole subtree under the root, so nested views are found at any depth.
   */
  @NonNull
  public final ConstraintLayout redPacketRainCountDownViewContainer;

  @NonNull
  public final ConstraintLayout redPacketViewContainer;

  @NonNull
  public final AvatarImageView rightHeadView;

  @NonNull
  public final FrameLayout rightViewContainer;

  @NonNull
  public final RoomPkIconView roomPkView;

  /**
   * spaceChannelView and spaceMain use androidx.legacy.widget.Space, so the layout must declare
   * that class or a subclass of it for these ids.
   */
  @NonNull
  public final Space spaceChannelView;

  @NonNull
  public final Space spaceMain;

  @NonNull
  public final ConstraintLayout topHeadView;

  @NonNull
  public final LibxTextView tvBalance;

  @NonNull
  public final LibxTextView tvCurrentDate;

  @NonNull
  public final LibxTextView tvRedPackageTime;

  @NonNull
  public final LibxTextView tvRocketCountdown;

  @NonNull
  public final View viewCover;

  @NonNull
  public final View viewPkBlueBg;

  @NonNull
  public final View viewPkHolder;

  @NonNull
  public final View viewPkRedBg;

  /**
   * The last two fields come after viewPkRedBg, out of alphabetical order. The constructor
   * parameters and bind's lookups keep this same order, which matters when editing the long
   * positional argument list.
   */
  @NonNull
  public final LantaRenOperateGameView lantaRenOperateGameView;

  @NonNull
  public final LantaRenOperateView lantaRenOperateView;

  /**
   * Private, and called only from bind after every lookup has succeeded. Arguments are positional
   * and many share a type (eight FragmentContainerView, several ConstraintLayout and View), so
   * swapping two of the same type would still compile and silently wire the wrong views.
   */
  private GalvavikActivityLantaRenBinding(@NonNull VoiceConstraintLayout rootView,
      @NonNull BackPreLantaRenView backPreLantaRenView, @NonNull XImageView btnClose,
      @NonNull ConstraintLayout centerParentView, @NonNull ConstraintLayout clRocket,
      @NonNull PAGView coupleLottieAnimationBgView,
      @NonNull PAGView coupleLottieAnimationContentView,
      @NonNull LibxFrameLayout coupleLoveContainer, @NonNull ConstraintLayout coupleRedBGView,
      @NonNull LibxFrescoImageView coupleRingView,
      @NonNull ConstraintLayout coupleSuccessAnimationView, @NonNull EffectAnimContainer effectAnimView,
      @NonNull EffectChannelContainer effectChannelView,
      @NonNull EffectChannelContainer effectChannelViewMine,
      @NonNull PowerUserEnterRoomView enterRoomEffectView, @NonNull LibxFrameLayout flGift,
      @NonNull LibxFrameLayout flPrideLix, @NonNull FrameLayout flRedPackage,
      @NonNull GiftSendAnimComboView idGiftsendAnimView,
      @NonNull FragmentContainerView idPartyAudiencePanel,
      @NonNull FragmentContainerView idPartyBottomPanel, @NonNull FragmentContainerView idPartyDanmu,
      @NonNull FragmentContainerView idPartyGlobalRoomBroad,
      @NonNull FragmentContainerView idPartyMsgPanel,
      @NonNull FragmentContainerView idPartyRankPanel,
      @NonNull FragmentContainerView idPartySeatPanel,
      @NonNull FragmentContainerView idPartyTitlePanel,
      @NonNull TipsCountView idRedPackageTipsCount, @NonNull LibxImageView ivCoinPot,
      @NonNull LottieAnimationView ivCoinPotFull, @NonNull LibxImageView ivLuckyGift,
      @NonNull LibxFrescoImageView ivRocket, @NonNull LibxFrescoImageView ivRocketCountdownBg,
      @NonNull XFrescoImageView ivRoomBg, @NonNull AvatarImageView leftHeadView,
      @NonNull View lineView, @NonNull LinearLayout llBalance, @NonNull View marginSpacer,
      @NonNull Mp4PlayContainer mp4Player, @NonNull View msgBg,
      @NonNull MusicPlayerView musicPlayerView, @NonNull PAGView pagLuckyGift,
      @NonNull RoomPKStatusView pkStatusView, @NonNull RedPacketParentView redPacketParentView,
      @NonNull RedPacketRainCountDownView redPacketRainCountDownView,
      @NonNull ConstraintLayout redPacketRainCountDownViewContainer,
      @NonNull ConstraintLayout redPacketViewContainer, @NonNull AvatarImageView rightHeadView,
      @NonNull FrameLayout rightViewContainer, @NonNull RoomPkIconView roomPkView,
      @NonNull Space spaceChannelView, @NonNull Space spaceMain,
      @NonNull ConstraintLayout topHeadView, @NonNull LibxTextView tvBalance,
      @NonNull LibxTextView tvCurrentDate, @NonNull LibxTextView tvRedPackageTime,
      @NonNull LibxTextView tvRocketCountdown, @NonNull View viewCover, @NonNull View viewPkBlueBg,
      @NonNull View viewPkHolder, @NonNull View viewPkRedBg,
      @NonNull LantaRenOperateGameView lantaRenOperateGameView,
      @NonNull LantaRenOperateView lantaRenOperateView) {
    // Plain assignments with no validation; the non-null guarantee rests entirely on the checks in
    // bind.
    this.rootView = rootView;
    this.backPreLantaRenView = backPreLantaRenView;
    this.btnClose = btnClose;
    this.centerParentView = centerParentView;
    this.clRocket = clRocket;
    this.coupleLottieAnimationBgView = coupleLottieAnimationBgView;
    this.coupleLottieAnimationContentView = coupleLottieAnimationContentView;
    this.coupleLoveContainer = coupleLoveContainer;
    this.coupleRedBGView = coupleRedBGView;
    this.coupleRingView = coupleRingView;
    this.coupleSuccessAnimationView = coupleSuccessAnimationView;
    this.effectAnimView = effectAnimView;
    this.effectChannelView = effectChannelView;
    this.effectChannelViewMine = effectChannelViewMine;
    this.enterRoomEffectView = enterRoomEffectView;
    this.flGift = flGift;
    this.flPrideLix = flPrideLix;
    this.flRedPackage = flRedPackage;
    this.idGiftsendAnimView = idGiftsendAnimView;
    this.idPartyAudiencePanel = idPartyAudiencePanel;
    this.idPartyBottomPanel = idPartyBottomPanel;
    this.idPartyDanmu = idPartyDanmu;
    this.idPartyGlobalRoomBroad = idPartyGlobalRoomBroad;
    this.idPartyMsgPanel = idPartyMsgPanel;
    this.idPartyRankPanel = idPartyRankPanel;
    this.idPartySeatPanel = idPartySeatPanel;
    this.idPartyTitlePanel = idPartyTitlePanel;
    this.idRedPackageTipsCount = idRedPackageTipsCount;
    this.ivCoinPot = ivCoinPot;
    this.ivCoinPotFull = ivCoinPotFull;
    this.ivLuckyGift = ivLuckyGift;
    this.ivRocket = ivRocket;
    this.ivRocketCountdownBg = ivRocketCountdownBg;
    this.ivRoomBg = ivRoomBg;
    this.leftHeadView = leftHeadView;
    this.lineView = lineView;
    this.llBalance = llBalance;
    this.marginSpacer = marginSpacer;
    this.mp4Player = mp4Player;
    this.msgBg = msgBg;
    this.musicPlayerView = musicPlayerView;
    this.pagLuckyGift = pagLuckyGift;
    this.pkStatusView = pkStatusView;
    this.redPacketParentView = redPacketParentView;
    this.redPacketRainCountDownView = redPacketRainCountDownView;
    this.redPacketRainCountDownViewContainer = redPacketRainCountDownViewContainer;
    this.redPacketViewContainer = redPacketViewContainer;
    this.rightHeadView = rightHeadView;
    this.rightViewContainer = rightViewContainer;
    this.roomPkView = roomPkView;
    this.spaceChannelView = spaceChannelView;
    this.spaceMain = spaceMain;
    this.topHeadView = topHeadView;
    this.tvBalance = tvBalance;
    this.tvCurrentDate = tvCurrentDate;
    this.tvRedPackageTime = tvRedPackageTime;
    this.tvRocketCountdown = tvRocketCountdown;
    this.viewCover = viewCover;
    this.viewPkBlueBg = viewPkBlueBg;
    this.viewPkHolder = viewPkHolder;
    this.viewPkRedBg = viewPkRedBg;
    this.lantaRenOperateGameView = lantaRenOperateGameView;
    this.lantaRenOperateView = lantaRenOperateView;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to VoiceConstraintLayout, so callers can
   * use the subclass API without a cast.
   */
  @Override
  @NonNull
  public VoiceConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for when there is no parent ViewGroup; it delegates with parent null and no
   * attaching.
   */
  @NonNull
  public static GalvavikActivityLantaRenBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent from which to build LayoutParams, so layout_
    // attributes on the layout's root element are ignored.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the method then calls
   * parent.addView on it. With parent null and attachToParent false, the result is the same as the
   * one-argument overload.
   */
  @NonNull
  public static GalvavikActivityLantaRenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching. parent is used only so the inflater can
    // generate matching LayoutParams for the root, and the attaching is done by the explicit
    // addView below. This way inflate returns the layout's own root rather than parent, which is
    // the view bind must receive.
    View root = inflater.inflate(LayoutIds.galvavik_activity_voice_room, parent, false);
    // Attaching happens before bind, so the views are already in parent's hierarchy if bind then
    // throws for a missing id.
    if (attachToParent) {
      parent.addView(root);
    }
    // Returns whatever bind returns. A missing required child makes bind throw, so this method
    // either returns a fully populated binding or propagates that exception.
    return bind(root);
  }

  /**
   * Works on a root inflated from any source, as long as it holds all required ids and is a
   * VoiceConstraintLayout. The child lookups run first and the cast of the root runs last.
   */
  @NonNull
  public static GalvavikActivityLantaRenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // The labeled block lets each failed lookup break straight to the error code after the block,
    // while a complete pass returns from inside it. id is set before every lookup, so after a
    // break it holds the id of the view that was missing.
    missingId: {
      // The order of these blocks decides which id is reported when several are missing. If both
      // btnClose and spaceMain are absent, the break at btnClose fires first, so only btnClose is
      // named.
      id = ResourceIds.backPreLantaRenView;
      // findChildViewById is generic, so its result is cast to the declared local type. A view of
      // a different class under this id throws ClassCastException here instead of taking the
      // missing-id path.
      BackPreLantaRenView backPreLantaRenView = ViewBindings.findChildViewById(rootView, id);
      if (backPreLantaRenView == null) {
        break missingId;
      }

      id = ResourceIds.btnClose;
      XImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = ResourceIds.centerParentView;
      ConstraintLayout centerParentView = ViewBindings.findChildViewById(rootView, id);
      if (centerParentView == null) {
        break missingId;
      }

      id = ResourceIds.clRocket;
      ConstraintLayout clRocket = ViewBindings.findChildViewById(rootView, id);
      if (clRocket == null) {
        break missingId;
      }

      id = ResourceIds.coupleLottieAnimationBgView;
      PAGView coupleLottieAnimationBgView = ViewBindings.findChildViewById(rootView, id);
      if (coupleLottieAnimationBgView == null) {
        break missingId;
      }

      id = ResourceIds.coupleLottieAnimationContentView;
      PAGView coupleLottieAnimationContentView = ViewBindings.findChildViewById(rootView, id);
      if (coupleLottieAnimationContentView == null) {
        break missingId;
      }

      id = ResourceIds.coupleLoveContainer;
      LibxFrameLayout coupleLoveContainer = ViewBindings.findChildViewById(rootView, id);
      if (coupleLoveContainer == null) {
        break missingId;
      }

      id = ResourceIds.coupleRedBGView;
      ConstraintLayout coupleRedBGView = ViewBindings.findChildViewById(rootView, id);
      if (coupleRedBGView == null) {
        break missingId;
      }

      id = ResourceIds.coupleRingView;
      LibxFrescoImageView coupleRingView = ViewBindings.findChildViewById(rootView, id);
      if (coupleRingView == null) {
        break missingId;
      }

      id = ResourceIds.coupleSuccessAnimationView;
      ConstraintLayout coupleSuccessAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (coupleSuccessAnimationView == null) {
        break missingId;
      }

      id = ResourceIds.effectAnimView;
      EffectAnimContainer effectAnimView = ViewBindings.findChildViewById(rootView, id);
      if (effectAnimView == null) {
        break missingId;
      }

      id = ResourceIds.effectChannelView;
      EffectChannelContainer effectChannelView = ViewBindings.findChildViewById(rootView, id);
      if (effectChannelView == null) {
        break missingId;
      }

      id = ResourceIds.effectChannelViewMine;
      EffectChannelContainer effectChannelViewMine = ViewBindings.findChildViewById(rootView, id);
      if (effectChannelViewMine == null) {
        break missingId;
      }

      id = ResourceIds.enterRoomEffectView;
      PowerUserEnterRoomView enterRoomEffectView = ViewBindings.findChildViewById(rootView, id);
      if (enterRoomEffectView == null) {
        break missingId;
      }

      id = ResourceIds.flGift;
      LibxFrameLayout flGift = ViewBindings.findChildViewById(rootView, id);
      if (flGift == null) {
        break missingId;
      }

      id = ResourceIds.flPrideLix;
      LibxFrameLayout flPrideLix = ViewBindings.findChildViewById(rootView, id);
      if (flPrideLix == null) {
        break missingId;
      }

      id = ResourceIds.flRedPackage;
      FrameLayout flRedPackage = ViewBindings.findChildViewById(rootView, id);
      if (flRedPackage == null) {
        break missingId;
      }

      id = ResourceIds.idGiftsendAnimView;
      GiftSendAnimComboView idGiftsendAnimView = ViewBindings.findChildViewById(rootView, id);
      if (idGiftsendAnimView == null) {
        break missingId;
      }

      id = ResourceIds.idPartyAudiencePanel;
      FragmentContainerView idPartyAudiencePanel = ViewBindings.findChildViewById(rootView, id);
      if (idPartyAudiencePanel == null) {
        break missingId;
      }

      id = ResourceIds.idPartyBottomPanel;
      FragmentContainerView idPartyBottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (idPartyBottomPanel == null) {
        break missingId;
      }

      id = ResourceIds.idPartyDanmu;
      FragmentContainerView idPartyDanmu = ViewBindings.findChildViewById(rootView, id);
      if (idPartyDanmu == null) {
        break missingId;
      }

      id = ResourceIds.idPartyGlobalRoomBroad;
      FragmentContainerView idPartyGlobalRoomBroad = ViewBindings.findChildViewById(rootView, id);
      if (idPartyGlobalRoomBroad == null) {
        break missingId;
      }

      id = ResourceIds.idPartyMsgPanel;
      FragmentContainerView idPartyMsgPanel = ViewBindings.findChildViewById(rootView, id);
      if (idPartyMsgPanel == null) {
        break missingId;
      }

      id = ResourceIds.idPartyRankPanel;
      FragmentContainerView idPartyRankPanel = ViewBindings.findChildViewById(rootView, id);
      if (idPartyRankPanel == null) {
        break missingId;
      }

      id = ResourceIds.idPartySeatPanel;
      FragmentContainerView idPartySeatPanel = ViewBindings.findChildViewById(rootView, id);
      if (idPartySeatPanel == null) {
        break missingId;
      }

      id = ResourceIds.idPartyTitlePanel;
      FragmentContainerView idPartyTitlePanel = ViewBindings.findChildViewById(rootView, id);
      if (idPartyTitlePanel == null) {
        break missingId;
      }

      id = ResourceIds.idRedPackageTipsCount;
      TipsCountView idRedPackageTipsCount = ViewBindings.findChildViewById(rootView, id);
      if (idRedPackageTipsCount == null) {
        break missingId;
      }

      id = ResourceIds.ivCoinPot;
      LibxImageView ivCoinPot = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinPot == null) {
        break missingId;
      }

      id = ResourceIds.ivCoinPotFull;
      LottieAnimationView ivCoinPotFull = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinPotFull == null) {
        break missingId;
      }

      id = ResourceIds.ivLuckyGift;
      LibxImageView ivLuckyGift = ViewBindings.findChildViewById(rootView, id);
      if (ivLuckyGift == null) {
        break missingId;
      }

      id = ResourceIds.ivRocket;
      LibxFrescoImageView ivRocket = ViewBindings.findChildViewById(rootView, id);
      if (ivRocket == null) {
        break missingId;
      }

      id = ResourceIds.ivRocketCountdownBg;
      LibxFrescoImageView ivRocketCountdownBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRocketCountdownBg == null) {
        break missingId;
      }

      id = ResourceIds.ivRoomBg;
      XFrescoImageView ivRoomBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomBg == null) {
        break missingId;
      }

      id = ResourceIds.leftHeadView;
      AvatarImageView leftHeadView = ViewBindings.findChildViewById(rootView, id);
      if (leftHeadView == null) {
        break missingId;
      }

      id = ResourceIds.lineView;
      // The local is typed as View, so this lookup's cast cannot fail; only a missing id can stop
      // bind here.
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = ResourceIds.llBalance;
      LinearLayout llBalance = ViewBindings.findChildViewById(rootView, id);
      if (llBalance == null) {
        break missingId;
      }

      id = ResourceIds.marginSpacer;
      View marginSpacer = ViewBindings.findChildViewById(rootView, id);
      if (marginSpacer == null) {
        break missingId;
      }

      id = ResourceIds.mp4Player;
      Mp4PlayContainer mp4Player = ViewBindings.findChildViewById(rootView, id);
      if (mp4Player == null) {
        break missingId;
      }

      id = ResourceIds.msgBg;
      View msgBg = ViewBindings.findChildViewById(rootView, id);
      if (msgBg == null) {
        break missingId;
      }

      id = ResourceIds.musicPlayerView;
      MusicPlayerView musicPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (musicPlayerView == null) {
        break missingId;
      }

      id = ResourceIds.pagLuckyGift;
      PAGView pagLuckyGift = ViewBindings.findChildViewById(rootView, id);
      if (pagLuckyGift == null) {
        break missingId;
      }

      id = ResourceIds.pkStatusView;
      RoomPKStatusView pkStatusView = ViewBindings.findChildViewById(rootView, id);
      if (pkStatusView == null) {
        break missingId;
      }

      // This view is looked up before its container fields. Lookup order does not depend on
      // nesting, because each search starts again from rootView.
      id = ResourceIds.redPacketParentView;
      RedPacketParentView redPacketParentView = ViewBindings.findChildViewById(rootView, id);
      if (redPacketParentView == null) {
        break missingId;
      }

      id = ResourceIds.redPacketRainCountDownView;
      RedPacketRainCountDownView redPacketRainCountDownView = ViewBindings.findChildViewById(rootView, id);
      if (redPacketRainCountDownView == null) {
        break missingId;
      }

      id = ResourceIds.redPacketRainCountDownViewContainer;
      ConstraintLayout redPacketRainCountDownViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (redPacketRainCountDownViewContainer == null) {
        break missingId;
      }

      id = ResourceIds.redPacketViewContainer;
      ConstraintLayout redPacketViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (redPacketViewContainer == null) {
        break missingId;
      }

      id = ResourceIds.rightHeadView;
      AvatarImageView rightHeadView = ViewBindings.findChildViewById(rootView, id);
      if (rightHeadView == null) {
        break missingId;
      }

      id = ResourceIds.rightViewContainer;
      FrameLayout rightViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightViewContainer == null) {
        break missingId;
      }

      id = ResourceIds.roomPkView;
      RoomPkIconView roomPkView = ViewBindings.findChildViewById(rootView, id);
      if (roomPkView == null) {
        break missingId;
      }

      id = ResourceIds.spaceChannelView;
      // A framework android.widget.Space under this id would fail the androidx.legacy.widget.Space
      // cast here, because the two classes are unrelated.
      Space spaceChannelView = ViewBindings.findChildViewById(rootView, id);
      if (spaceChannelView == null) {
        break missingId;
      }

      id = ResourceIds.spaceMain;
      Space spaceMain = ViewBindings.findChildViewById(rootView, id);
      if (spaceMain == null) {
        break missingId;
      }

      id = ResourceIds.topHeadView;
      ConstraintLayout topHeadView = ViewBindings.findChildViewById(rootView, id);
      if (topHeadView == null) {
        break missingId;
      }

      id = ResourceIds.tvBalance;
      LibxTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = ResourceIds.tvCurrentDate;
      LibxTextView tvCurrentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDate == null) {
        break missingId;
      }

      id = ResourceIds.tvRedPackageTime;
      LibxTextView tvRedPackageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPackageTime == null) {
        break missingId;
      }

      id = ResourceIds.tvRocketCountdown;
      LibxTextView tvRocketCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvRocketCountdown == null) {
        break missingId;
      }

      id = ResourceIds.viewCover;
      View viewCover = ViewBindings.findChildViewById(rootView, id);
      if (viewCover == null) {
        break missingId;
      }

      id = ResourceIds.viewPkBlueBg;
      View viewPkBlueBg = ViewBindings.findChildViewById(rootView, id);
      if (viewPkBlueBg == null) {
        break missingId;
      }

      id = ResourceIds.viewPkHolder;
      View viewPkHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewPkHolder == null) {
        break missingId;
      }

      id = ResourceIds.viewPkRedBg;
      View viewPkRedBg = ViewBindings.findChildViewById(rootView, id);
      if (viewPkRedBg == null) {
        break missingId;
      }

      // These two lookups come last, so a layout missing either one still passes every earlier
      // check before failing. The reported id is then lantaRenOperateGameView or
      // lantaRenOperateView.
      id = ResourceIds.lantaRenOperateGameView;
      LantaRenOperateGameView lantaRenOperateGameView = ViewBindings.findChildViewById(rootView, id);
      if (lantaRenOperateGameView == null) {
        break missingId;
      }

      id = ResourceIds.lantaRenOperateView;
      LantaRenOperateView lantaRenOperateView = ViewBindings.findChildViewById(rootView, id);
      if (lantaRenOperateView == null) {
        break missingId;
      }

      // Reached only when all 62 lookups returned non-null. The cast of rootView is not checked
      // beforehand, so a root of another class throws ClassCastException here rather than the
      // missing-view exception.
      return new GalvavikActivityLantaRenBinding((VoiceConstraintLayout) rootView,
          backPreLantaRenView, btnClose, centerParentView, clRocket, coupleLottieAnimationBgView,
          coupleLottieAnimationContentView, coupleLoveContainer, coupleRedBGView, coupleRingView,
          coupleSuccessAnimationView, effectAnimView, effectChannelView, effectChannelViewMine,
          enterRoomEffectView, flGift, flPrideLix, flRedPackage, idGiftsendAnimView,
          idPartyAudiencePanel, idPartyBottomPanel, idPartyDanmu, idPartyGlobalRoomBroad,
          idPartyMsgPanel, idPartyRankPanel, idPartySeatPanel, idPartyTitlePanel,
          idRedPackageTipsCount, ivCoinPot, ivCoinPotFull, ivLuckyGift, ivRocket,
          ivRocketCountdownBg, ivRoomBg, leftHeadView, lineView, llBalance, marginSpacer, mp4Player,
          msgBg, musicPlayerView, pagLuckyGift, pkStatusView, redPacketParentView,
          redPacketRainCountDownView, redPacketRainCountDownViewContainer,
          redPacketViewContainer, rightHeadView, rightViewContainer, roomPkView, spaceChannelView,
          spaceMain, topHeadView, tvBalance, tvCurrentDate, tvRedPackageTime, tvRocketCountdown,
          viewCover, viewPkBlueBg, viewPkHolder, viewPkRedBg, lantaRenOperateGameView,
          lantaRenOperateView);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full name of the form
    // package:type/entry, for example package:id/btnClose when btnClose was missing. If the id is
    // unknown to these resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the signal for a missing required view, so code that handles layout
    // errors must catch this type. The message carries the name from above, for example "Missing
    // required view with ID: package:id/btnClose".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
