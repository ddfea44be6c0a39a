/*
 * Finds each view the chat screen's layout needs and keeps it in a final field, so callers can use
 * the views without calling findViewById. inflate builds the view tree from a layout resource and
 * may add it to a parent. It then passes the root to bind, which resolves forty-five child IDs in
 * a fixed order and wraps the included input view in a nested LayoutChattingInputBinding. Only
 * after all of that does bind call the private constructor. The root must be a FrameLayout, or the
 * final cast in bind throws ClassCastException.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.widget.main.widget.PullRefreshLayout;
import com.galvavik.android.main.chat.keyboard.ChattingKeyboardLayout;
import com.galvavik.android.main.gift.effect.EffectAnimContainer;
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.XLinearLayout;
import com.galvavik.android.views.XShapeImageView;
import com.galvavik.android.views.XTextView;
import com.galvavik.android.views.avatar.AvatarImageView;
import com.galvavik.android.views.operateview.LantaRenOperateView;
import com.galvavik.android.widget.UserNameGradientTextView;

import libx.android.design.core.featuring.LibxFrameLayout;
import libx.android.design.core.featuring.LibxLinearLayout;
import libx.android.design.core.featuring.LibxTextView;
import libx.android.design.recyclerview.LibxRecyclerView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

import org.libpag.PAGView;

/**
 * Binding for the galvavikActivityChat layout. Its only constructor is private and is reached only
 * from bind after every lookup succeeded, so no public field is ever null. Fields are final: a
 * view swapped into the tree after binding is not reflected here.
 */
public final class GalvavikActivityChatBinding implements ViewBinding {
  /**
   * The root handed to bind, already cast to FrameLayout there. getRoot returns it, and it is the
   * view that must be added to a window or parent for any field here to be on screen.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A ConstraintLayout helper rather than a drawn view. It is the first ID bind checks, so a
   * layout missing everything reports this name first.
   */
  @NonNull
  public final Barrier barrierInputTop;

  @NonNull
  public final ConstraintLayout centerParentView;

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
  public final LibxFrameLayout dialogLayer;

  @NonNull
  public final EffectAnimContainer effectAnimView;

  @NonNull
  public final LibxFrameLayout effectLayer;

  @NonNull
  public final FrameLayout feedIconLayout;

  @NonNull
  public final LibxFrameLayout flGift;

  @NonNull
  public final XImageView idChatHeadReport;

  @NonNull
  public final FrameLayout idGifPanelContainerFl;

  @NonNull
  public final FrameLayout idLayoutFeed;

  @NonNull
  public final PullRefreshLayout idPullRefreshLayout;

  @NonNull
  public final ChattingKeyboardLayout idRootLayout;

  /**
   * This field is a nested binding, not a view. The included layout's own children are reached
   * through its fields, and its root is the view that bind found under the includeInput ID.
   */
  @NonNull
  public final LayoutChattingInputBinding includeInput;

  @NonNull
  public final XImageView ivBack;

  @NonNull
  public final ImageView ivFeedBackground;

  @NonNull
  public final ImageView ivFeedClose;

  @NonNull
  public final XShapeImageView ivFeedIcon;

  @NonNull
  public final XShapeImageView ivIntimacy;

  @NonNull
  public final XImageView ivMultiPicMask;

  @NonNull
  public final AvatarImageView leftHeadView;

  @NonNull
  public final View lineView;

  @NonNull
  public final XLinearLayout llInput;

  @NonNull
  public final LibxLinearLayout llTitle;

  @NonNull
  public final LantaRenOperateView operateView;

  @NonNull
  public final LibxRecyclerView recommendRecyclerview;

  @NonNull
  public final AvatarImageView rightHeadView;

  @NonNull
  public final ConstraintLayout topHeadView;

  @NonNull
  public final LibxTextView tvCurrentDate;

  @NonNull
  public final LibxTextView tvFeedContent;

  @NonNull
  public final XTextView tvFollow;

  @NonNull
  public final LinearLayout tvIntimacyRules;

  @NonNull
  public final UserNameGradientTextView tvTitle;

  /**
   * This field and the six after it are resolved in bind through R.id constants instead of
   * ResourceIds. They are checked last, after every other lookup has passed.
   */
  @NonNull
  public final AvatarImageView leftHeadIcon;

  @NonNull
  public final AvatarImageView rightHeadIcon;

  @NonNull
  public final View leftHeadIconBg;

  @NonNull
  public final View rightHeadIconBg;

  @NonNull
  public final PAGView startLottieView;

  @NonNull
  public final LibxTextView intimacyLevel;

  @NonNull
  public final LibxTextView intimacyContent;

  /**
   * Parameters come in the same order as the fields and are matched only by position. Several
   * share a type: four AvatarImageView, four ConstraintLayout, four LibxTextView and three
   * PAGView. Swapping two of the same type still compiles but wires a field to the wrong view.
   */
  private GalvavikActivityChatBinding(@NonNull FrameLayout rootView,
      @NonNull Barrier barrierInputTop, @NonNull ConstraintLayout centerParentView,
      @NonNull PAGView coupleLottieAnimationBgView,
      @NonNull PAGView coupleLottieAnimationContentView,
      @NonNull LibxFrameLayout coupleLoveContainer, @NonNull ConstraintLayout coupleRedBGView,
      @NonNull LibxFrescoImageView coupleRingView,
      @NonNull ConstraintLayout coupleSuccessAnimationView, @NonNull LibxFrameLayout dialogLayer,
      @NonNull EffectAnimContainer effectAnimView, @NonNull LibxFrameLayout effectLayer,
      @NonNull FrameLayout feedIconLayout, @NonNull LibxFrameLayout flGift,
      @NonNull XImageView idChatHeadReport, @NonNull FrameLayout idGifPanelContainerFl,
      @NonNull FrameLayout idLayoutFeed, @NonNull PullRefreshLayout idPullRefreshLayout,
      @NonNull ChattingKeyboardLayout idRootLayout, @NonNull LayoutChattingInputBinding includeInput,
      @NonNull XImageView ivBack, @NonNull ImageView ivFeedBackground,
      @NonNull ImageView ivFeedClose, @NonNull XShapeImageView ivFeedIcon,
      @NonNull XShapeImageView ivIntimacy, @NonNull XImageView ivMultiPicMask,
      @NonNull AvatarImageView leftHeadView, @NonNull View lineView, @NonNull XLinearLayout llInput,
      @NonNull LibxLinearLayout llTitle, @NonNull LantaRenOperateView operateView,
      @NonNull LibxRecyclerView recommendRecyclerview, @NonNull AvatarImageView rightHeadView,
      @NonNull ConstraintLayout topHeadView, @NonNull LibxTextView tvCurrentDate,
      @NonNull LibxTextView tvFeedContent, @NonNull XTextView tvFollow,
      @NonNull LinearLayout tvIntimacyRules, @NonNull UserNameGradientTextView tvTitle,
      @NonNull AvatarImageView leftHeadIcon, @NonNull AvatarImageView rightHeadIcon, @NonNull View leftHeadIconBg, @NonNull View rightHeadIconBg, @NonNull PAGView startLottieView, @NonNull LibxTextView intimacyLevel, @NonNull LibxTextView intimacyContent) {
    // The constructor only stores references and does no checks. Nullness rests entirely on bind
    // having rejected any missing view before it gets here.
    this.rootView = rootView;
    this.barrierInputTop = barrierInputTop;
    this.centerParentView = centerParentView;
    this.coupleLottieAnimationBgView = coupleLottieAnimationBgView;
    this.coupleLottieAnimationContentView = coupleLottieAnimationContentView;
    this.coupleLoveContainer = coupleLoveContainer;
    this.coupleRedBGView = coupleRedBGView;
    this.coupleRingView = coupleRingView;
    this.coupleSuccessAnimationView = coupleSuccessAnimationView;
    this.dialogLayer = dialogLayer;
    this.effectAnimView = effectAnimView;
    this.effectLayer = effectLayer;
    this.feedIconLayout = feedIconLayout;
    this.flGift = flGift;
    this.idChatHeadReport = idChatHeadReport;
    this.idGifPanelContainerFl = idGifPanelContainerFl;
    this.idLayoutFeed = idLayoutFeed;
    this.idPullRefreshLayout = idPullRefreshLayout;
    this.idRootLayout = idRootLayout;
    this.includeInput = includeInput;
    this.ivBack = ivBack;
    this.ivFeedBackground = ivFeedBackground;
    this.ivFeedClose = ivFeedClose;
    this.ivFeedIcon = ivFeedIcon;
    this.ivIntimacy = ivIntimacy;
    this.ivMultiPicMask = ivMultiPicMask;
    this.leftHeadView = leftHeadView;
    this.lineView = lineView;
    this.llInput = llInput;
    this.llTitle = llTitle;
    this.operateView = operateView;
    this.recommendRecyclerview = recommendRecyclerview;
    this.rightHeadView = rightHeadView;
    this.topHeadView = topHeadView;
    this.tvCurrentDate = tvCurrentDate;
    this.tvFeedContent = tvFeedContent;
    this.tvFollow = tvFollow;
    this.tvIntimacyRules = tvIntimacyRules;
    this.tvTitle = tvTitle;
    this.leftHeadIcon = leftHeadIcon;
    this.rightHeadIcon = rightHeadIcon;
    this.leftHeadIconBg = leftHeadIconBg;
    this.rightHeadIconBg = rightHeadIconBg;
    this.startLottieView = startLottieView;
    this.intimacyLevel = intimacyLevel;
    this.intimacyContent = intimacyContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build LayoutParams for the root, so the root's layout_
    // attributes are dropped until it is added somewhere that supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater only uses parent to build the root's LayoutParams and
    // returns the new root. Passing true would make it return parent instead, and bind would then
    // search and cast the wrong view.
    View root = inflater.inflate(com.galvavik.android.ResourceIds2.galvavikActivityChat, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView, so callers
    // who ask to attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so when the parent is given the views it finds are the
    // ones already placed in it.
    return bind(root);
  }

  /**
   * Turns an already inflated tree into a binding. It works on any view whose subtree holds every
   * required ID, so a tree inflated elsewhere can be passed in, provided its root is a
   * FrameLayout.
   */
  @NonNull
  public static GalvavikActivityChatBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its ID for the error message.
    int id;
    // The labelled block is left only by break; the success path returns from inside it. Example:
    // if barrierInputTop is found but centerParentView is not, id still holds centerParentView's
    // ID when control jumps past the block, and that ID is the one reported.
    missingId: {
      id = com.galvavik.android.ResourceIds.barrierInputTop;
      // findChildViewById infers its return type from the local variable. A view with the right ID
      // but a different class fails with ClassCastException here rather than returning null.
      Barrier barrierInputTop = ViewBindings.findChildViewById(rootView, id);
      if (barrierInputTop == null) {
        break missingId;
      }

      id = com.galvavik.android.ResourceIds.centerParentView;
      ConstraintLayout centerParentView = ViewBindings.findChildViewById(rootView, id);
      if (centerParentView == null) {
        break missingId;
      }

      id = com.galvavik.android.ResourceIds.coupleLottieAnimationBgView;
      PAGView coupleLottieAnimationBgView = ViewBindings.findChildViewById(rootView, id);
      if (coupleLottieAnimationBgView == null) {
        break missingId;
      }

      id = com.galvavik.android.ResourceIds.coupleLottieAnimationContentView;
      PAGView coupleLottieAnimationContentView = ViewBindings.findChildViewById(rootView, id);
      if (coupleLottieAnimationContentView == null) {
        break missingId;
      }

      id = com.galvavik.android.ResourceIds.coupleLoveContainer;
      LibxFrameLayout coupleLoveContainer = ViewBindings.findChildViewById(rootView, id);
      if (coupleLoveContainer == null) {
        break missingId;
      }

      id = com.galvavik.android.ResourceIds.coupleRedBGView;
      ConstraintLayout coupleRedBGView = ViewBindings.findChildViewById(rootView, id);
      if (coupleRedBGView == null) {
        break missingId;
      }

      id = com.galvavik.android.ResourceIds.coupleRingView;
      LibxFrescoImageView coupleRingView = ViewBindings.findChildViewById(rootView, id);
      if (coupleRingView == null) {
        break missingId;
      }

      id = com.galvavik.android.ResourceIds.coupleSuccessAnimationView;
      ConstraintLayout coupleSuccessAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (coupleSuccessAnimationView == null) {
        break missingId;
      }

      id = com.galvavik.android.ResourceIds.dialogLayer;
      LibxFrameLayout dialogLayer = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayer == null) {
        break missingId;
      }

      id = com.galvavik.android.ResourceIds.effectAnimView;
      EffectAnimContainer effectAnimView = ViewBindings.findChildViewById(rootView, id);
      if (effectAnimView == null) {
        break missingId;
      }

      id = com.galvavik.android.ResourceIds.effectLayer;
      LibxFrameLayout effectLayer = ViewBindings.findChildViewById(rootView, id);
      if (effectLayer == null) {
        break missingId;
      }

      id = com.galvavik.android.ResourceIds.feedIconLayout;
      FrameLayout feedIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedIconLayout == null) {
        break missingId;
      }

      id = com.galvavik.android.ResourceIds.flGift;
      LibxFrameLayout flGift = ViewBindings.findChildViewById(rootView, id);
      if (flGift == null) {
        break missingId;
      }

      id = com.galvavik.android.ResourceIds.idChatHeadReport;
      XImageView idChatHeadReport = ViewBindings.findChildViewById(rootView, id);
      if (idChatHeadReport == null) {
        break missingId;
      }

      id = com.galvavik.android.ResourceIds.idGifPanelContainerFl;
      FrameLayout idGifPanelContainerFl = ViewBindings.findChildViewById(rootView, id);
      if (idGifPanelContainerFl == null) {
        break missingId;
      }

      id = com.galvavik.android.ResourceIds.idLayoutFeed;
      FrameLayout idLayoutFeed = ViewBindings.findChildViewById(rootView, id);
      if (idLayoutFeed == null) {
        break missingId;
      }

      id = com.galvavik.android.ResourceIds.idPullRefreshLayout;
      PullRefreshLayout idPullRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (idPullRefreshLayout == null) {
        break missingId;
      }

      id = com.galvavik.android.ResourceIds.idRootLayout;
      ChattingKeyboardLayout idRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (idRootLayout == null) {
        break missingId;
      }

      id = com.galvavik.android.ResourceIds.includeInput;
      // Taken as a plain View because only the included layout's root is needed here. The typed
      // children are resolved by the nested bind on the next step.
      View includeInput = ViewBindings.findChildViewById(rootView, id);
      if (includeInput == null) {
        break missingId;
      }
      // If the nested bind throws, the exception leaves this method straight away. The remaining
      // lookups from ivBack onward never run, and this block's message is not used.
      LayoutChattingInputBinding binding_includeInput = LayoutChattingInputBinding.bind(includeInput);

      id = com.galvavik.android.ResourceIds.ivBack;
      XImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = com.galvavik.android.ResourceIds.ivFeedBackground;
      ImageView ivFeedBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedBackground == null) {
        break missingId;
      }

      id = com.galvavik.android.ResourceIds.ivFeedClose;
      ImageView ivFeedClose = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedClose == null) {
        break missingId;
      }

      id = com.galvavik.android.ResourceIds.ivFeedIcon;
      XShapeImageView ivFeedIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedIcon == null) {
        break missingId;
      }

      id = com.galvavik.android.ResourceIds.ivIntimacy;
      XShapeImageView ivIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (ivIntimacy == null) {
        break missingId;
      }

      id = com.galvavik.android.ResourceIds.ivMultiPicMask;
      XImageView ivMultiPicMask = ViewBindings.findChildViewById(rootView, id);
      if (ivMultiPicMask == null) {
        break missingId;
      }

      id = com.galvavik.android.ResourceIds.leftHeadView;
      AvatarImageView leftHeadView = ViewBindings.findChildViewById(rootView, id);
      if (leftHeadView == null) {
        break missingId;
      }

      id = com.galvavik.android.ResourceIds.lineView;
      // Declared as plain View, so any view class with this ID is accepted and only its presence
      // is checked.
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = com.galvavik.android.ResourceIds.llInput;
      XLinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = com.galvavik.android.ResourceIds.llTitle;
      LibxLinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = com.galvavik.android.ResourceIds.operateView;
      LantaRenOperateView operateView = ViewBindings.findChildViewById(rootView, id);
      if (operateView == null) {
        break missingId;
      }

      id = com.galvavik.android.ResourceIds.recommendRecyclerview;
      LibxRecyclerView recommendRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recommendRecyclerview == null) {
        break missingId;
      }

      id = com.galvavik.android.ResourceIds.rightHeadView;
      AvatarImageView rightHeadView = ViewBindings.findChildViewById(rootView, id);
      if (rightHeadView == null) {
        break missingId;
      }

      id = com.galvavik.android.ResourceIds.topHeadView;
      ConstraintLayout topHeadView = ViewBindings.findChildViewById(rootView, id);
      if (topHeadView == null) {
        break missingId;
      }

      id = com.galvavik.android.ResourceIds.tvCurrentDate;
      LibxTextView tvCurrentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDate == null) {
        break missingId;
      }

      id = com.galvavik.android.ResourceIds.tvFeedContent;
      LibxTextView tvFeedContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedContent == null) {
        break missingId;
      }

      id = com.galvavik.android.ResourceIds.tvFollow;
      XTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = com.galvavik.android.ResourceIds.tvIntimacyRules;
      LinearLayout tvIntimacyRules = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacyRules == null) {
        break missingId;
      }

      id = com.galvavik.android.ResourceIds.tvTitle;
      UserNameGradientTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // From here on the IDs come from R.id rather than ResourceIds. The lookup, the null check
      // and the error path are unchanged.
      id = com.galvavik.android.R.id.leftHeadIcon;
      AvatarImageView leftHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftHeadIcon == null) {
        break missingId;
      }

      id = com.galvavik.android.R.id.rightHeadIcon;
      AvatarImageView rightHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightHeadIcon == null) {
        break missingId;
      }

      id = com.galvavik.android.R.id.leftHeadIconBg;
      // Plain View as well, so only the ID has to match, not the class.
      View leftHeadIconBg = ViewBindings.findChildViewById(rootView, id);
      if (leftHeadIconBg == null) {
        break missingId;
      }

      id = com.galvavik.android.R.id.rightHeadIconBg;
      View rightHeadIconBg = ViewBindings.findChildViewById(rootView, id);
      if (rightHeadIconBg == null) {
        break missingId;
      }

      id = com.galvavik.android.R.id.startLottieView;
      // A third PAGView. Its ID is the only thing that tells it apart from the two couple
      // animation views looked up earlier.
      PAGView startLottieView = ViewBindings.findChildViewById(rootView, id);
      if (startLottieView == null) {
        break missingId;
      }

      id = com.galvavik.android.R.id.intimacyLevel;
      LibxTextView intimacyLevel = ViewBindings.findChildViewById(rootView, id);
      if (intimacyLevel == null) {
        break missingId;
      }

      id = com.galvavik.android.R.id.intimacyContent;
      LibxTextView intimacyContent = ViewBindings.findChildViewById(rootView, id);
      if (intimacyContent == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a FrameLayout. The arguments must follow
      // the constructor's positional order exactly.
      return new GalvavikActivityChatBinding((FrameLayout) rootView, barrierInputTop,
          centerParentView, coupleLottieAnimationBgView, coupleLottieAnimationContentView,
          coupleLoveContainer, coupleRedBGView, coupleRingView, coupleSuccessAnimationView,
          dialogLayer, effectAnimView, effectLayer, feedIconLayout, flGift, idChatHeadReport,
          idGifPanelContainerFl, idLayoutFeed, idPullRefreshLayout, idRootLayout,
          binding_includeInput, ivBack, ivFeedBackground, ivFeedClose, ivFeedIcon, ivIntimacy,
          ivMultiPicMask, leftHeadView, lineView, llInput, llTitle, operateView,
          recommendRecyclerview, rightHeadView, topHeadView, tvCurrentDate, tvFeedContent,
          tvFollow, tvIntimacyRules, tvTitle, leftHeadIcon, rightHeadIcon, leftHeadIconBg, rightHeadIconBg, startLottieView, intimacyLevel, intimacyContent);
    }
    // getResourceName turns the int ID into a "package:type/entry" string. An ID that is not in
    // the resources throws Resources.NotFoundException instead of reaching the throw below.
    String missingId = rootView.getResources().getResourceName(id);
    // For a missing ivBack, the message would end in "id/ivBack". It is thrown as
    // NullPointerException, so callers that catch NPE also catch a layout mismatch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
