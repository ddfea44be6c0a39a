/*
 * Wraps the view tree of the layout at ResourceIds2.galvavik_activity_group_chat in one object
 * whose 43 public final fields hold typed references to its children, 42 of them views and one a
 * nested LayoutChattingInputBinding. Callers either inflate the layout through one of the two
 * inflate methods or pass an already inflated tree to bind. Both paths end in bind, which looks up
 * every child by ID and calls the private constructor only after all of them are found. A lookup
 * that finds nothing stops bind with an exception naming the missing ID, so a binding that is
 * returned never has a null field.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.main.chat.keyboard.GroupChattingKeyboardLayout;
import com.galvavik.android.main.gift.effect.EffectAnimContainer;
import com.galvavik.android.room.widget.sendgift.GiftSendAnimComboView;
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.XLinearLayout;
import com.galvavik.android.views.XShapeImageView;
import com.galvavik.android.views.avatar.AvatarImageView;

import libx.android.design.core.featuring.LibxConstraintLayout;
import libx.android.design.core.featuring.LibxFrameLayout;
import libx.android.design.core.featuring.LibxLinearLayout;
import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

import org.libpag.PAGView;

/**
 * Implementing ViewBinding lets code that only knows the interface reach the root view through
 * getRoot.
 */
public final class GalvavikActivityGroupChatBinding implements ViewBinding {
  /**
   * Holds the view handed to bind, kept private and exposed through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout aboveNavigationBarLayout;

  @NonNull
  public final LibxLinearLayout atMeLayout;

  @NonNull
  public final ConstraintLayout bottomFunctionLayout;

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
  public final FrameLayout dismissTipLayout;

  @NonNull
  public final EffectAnimContainer effectAnimView;

  @NonNull
  public final LibxFrameLayout effectLayer;

  @NonNull
  public final LibxConstraintLayout familyTaskLayout;

  /**
   * Typed as plain View, so bind stores whatever view carries this ID without any cast.
   */
  @NonNull
  public final View familyTaskRedPoint;

  @NonNull
  public final LibxFrameLayout flGift;

  @NonNull
  public final XImageView idChatHeadReport;

  @NonNull
  public final FrameLayout idGifPanelContainerFl;

  @NonNull
  public final GiftSendAnimComboView idGiftsendAnimView;

  @NonNull
  public final GroupChattingKeyboardLayout idRootLayout;

  /**
   * Not a view but a nested binding that bind builds from the child with ID includeInput, so that
   * layout's content is reached through this object rather than through a raw View.
   */
  @NonNull
  public final LayoutChattingInputBinding includeInput;

  @NonNull
  public final XImageView ivBack;

  @NonNull
  public final XImageView ivChatHeadFamily;

  @NonNull
  public final XImageView ivChatHeadNoDisturb;

  @NonNull
  public final ImageView ivFamilyTask;

  @NonNull
  public final XShapeImageView ivIntimacy;

  @NonNull
  public final ConstraintLayout joinFamilyLayout;

  @NonNull
  public final AvatarImageView leftHeadView;

  @NonNull
  public final View lineView;

  @NonNull
  public final XLinearLayout llInput;

  @NonNull
  public final LibxConstraintLayout llTitle;

  @NonNull
  public final LibxLinearLayout newMessageLayout;

  @NonNull
  public final RecyclerView refreshView;

  @NonNull
  public final AvatarImageView rightHeadView;

  @NonNull
  public final ConstraintLayout topHeadView;

  @NonNull
  public final TextView tvAtMe;

  @NonNull
  public final TextView tvChatHeadMemberCount;

  @NonNull
  public final TextView tvFamilyTask;

  /**
   * Typed as a LinearLayout container, so TextView methods such as setText are not available on
   * it.
   */
  @NonNull
  public final LinearLayout tvIntimacyRules;

  @NonNull
  public final LibxTextView tvJoinFamily;

  @NonNull
  public final TextView tvNewNumMessages;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to obtain an instance. Many neighbouring parameters share a
   * type, such as the ConstraintLayout and TextView runs, so the argument order in the call at the
   * end of bind must match this list exactly; a swap would still compile and would silently bind
   * the wrong views.
   */
  private GalvavikActivityGroupChatBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout aboveNavigationBarLayout, @NonNull LibxLinearLayout atMeLayout,
      @NonNull ConstraintLayout bottomFunctionLayout, @NonNull ConstraintLayout centerParentView,
      @NonNull PAGView coupleLottieAnimationBgView, @NonNull PAGView coupleLottieAnimationContentView,
      @NonNull LibxFrameLayout coupleLoveContainer, @NonNull ConstraintLayout coupleRedBGView,
      @NonNull LibxFrescoImageView coupleRingView,
      @NonNull ConstraintLayout coupleSuccessAnimationView, @NonNull LibxFrameLayout dialogLayer,
      @NonNull FrameLayout dismissTipLayout, @NonNull EffectAnimContainer effectAnimView,
      @NonNull LibxFrameLayout effectLayer, @NonNull LibxConstraintLayout familyTaskLayout,
      @NonNull View familyTaskRedPoint, @NonNull LibxFrameLayout flGift,
      @NonNull XImageView idChatHeadReport, @NonNull FrameLayout idGifPanelContainerFl,
      @NonNull GiftSendAnimComboView idGiftsendAnimView,
      @NonNull GroupChattingKeyboardLayout idRootLayout,
      @NonNull LayoutChattingInputBinding includeInput, @NonNull XImageView ivBack,
      @NonNull XImageView ivChatHeadFamily, @NonNull XImageView ivChatHeadNoDisturb,
      @NonNull ImageView ivFamilyTask, @NonNull XShapeImageView ivIntimacy,
      @NonNull ConstraintLayout joinFamilyLayout, @NonNull AvatarImageView leftHeadView,
      @NonNull View lineView, @NonNull XLinearLayout llInput,
      @NonNull LibxConstraintLayout llTitle, @NonNull LibxLinearLayout newMessageLayout,
      @NonNull RecyclerView refreshView, @NonNull AvatarImageView rightHeadView,
      @NonNull ConstraintLayout topHeadView, @NonNull TextView tvAtMe,
      @NonNull TextView tvChatHeadMemberCount, @NonNull TextView tvFamilyTask,
      @NonNull LinearLayout tvIntimacyRules, @NonNull LibxTextView tvJoinFamily,
      @NonNull TextView tvNewNumMessages, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.aboveNavigationBarLayout = aboveNavigationBarLayout;
    this.atMeLayout = atMeLayout;
    this.bottomFunctionLayout = bottomFunctionLayout;
    this.centerParentView = centerParentView;
    this.coupleLottieAnimationBgView = coupleLottieAnimationBgView;
    this.coupleLottieAnimationContentView = coupleLottieAnimationContentView;
    this.coupleLoveContainer = coupleLoveContainer;
    this.coupleRedBGView = coupleRedBGView;
    this.coupleRingView = coupleRingView;
    this.coupleSuccessAnimationView = coupleSuccessAnimationView;
    this.dialogLayer = dialogLayer;
    this.dismissTipLayout = dismissTipLayout;
    this.effectAnimView = effectAnimView;
    this.effectLayer = effectLayer;
    this.familyTaskLayout = familyTaskLayout;
    this.familyTaskRedPoint = familyTaskRedPoint;
    this.flGift = flGift;
    this.idChatHeadReport = idChatHeadReport;
    this.idGifPanelContainerFl = idGifPanelContainerFl;
    this.idGiftsendAnimView = idGiftsendAnimView;
    this.idRootLayout = idRootLayout;
    this.includeInput = includeInput;
    this.ivBack = ivBack;
    this.ivChatHeadFamily = ivChatHeadFamily;
    this.ivChatHeadNoDisturb = ivChatHeadNoDisturb;
    this.ivFamilyTask = ivFamilyTask;
    this.ivIntimacy = ivIntimacy;
    this.joinFamilyLayout = joinFamilyLayout;
    this.leftHeadView = leftHeadView;
    this.lineView = lineView;
    this.llInput = llInput;
    this.llTitle = llTitle;
    this.newMessageLayout = newMessageLayout;
    this.refreshView = refreshView;
    this.rightHeadView = rightHeadView;
    this.topHeadView = topHeadView;
    this.tvAtMe = tvAtMe;
    this.tvChatHeadMemberCount = tvChatHeadMemberCount;
    this.tvFamilyTask = tvFamilyTask;
    this.tvIntimacyRules = tvIntimacyRules;
    this.tvJoinFamily = tvJoinFamily;
    this.tvNewNumMessages = tvNewNumMessages;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the very view object bind received, so it is the ancestor of every view field.
    return rootView;
  }

  @NonNull
  public static GalvavikActivityGroupChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes from the XML have no parent to
    // produce LayoutParams from, and nothing is attached; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikActivityGroupChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so that the layout root itself comes back rather
    // than the parent. The parent is still passed so the root gets LayoutParams that match that
    // parent's type.
    View root = inflater.inflate(ResourceIds2.galvavik_activity_group_chat, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws NullPointerException
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so every instance passes through the same ID checks.
    return bind(root);
  }

  @NonNull
  public static GalvavikActivityGroupChatBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block stands in for deeply nested ifs: any break skips the return at the end of
    // the block and lands on the throw after it. At that point id still holds the ID whose lookup
    // failed; for example, if the iv_back lookup returns null, id equals ResourceIds.iv_back when
    // control leaves the block.
    missingId: {
      id = ResourceIds.aboveNavigationBarLayout;
      // findChildViewById searches the descendants of rootView. If a view with this ID exists but
      // is not a FrameLayout, the cast throws ClassCastException, which is a different failure
      // from the missing-ID exception below.
      FrameLayout aboveNavigationBarLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (aboveNavigationBarLayout == null) {
        break missingId;
      }

      id = ResourceIds.atMeLayout;
      LibxLinearLayout atMeLayout = (LibxLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (atMeLayout == null) {
        break missingId;
      }

      id = ResourceIds.bottomFunctionLayout;
      ConstraintLayout bottomFunctionLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomFunctionLayout == null) {
        break missingId;
      }

      id = ResourceIds.center_parent_view;
      ConstraintLayout centerParentView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (centerParentView == null) {
        break missingId;
      }

      id = ResourceIds.coupleLottieAnimationBG_View;
      PAGView coupleLottieAnimationBgView = (PAGView) ViewBindings.findChildViewById(rootView, id);
      if (coupleLottieAnimationBgView == null) {
        break missingId;
      }

      id = ResourceIds.coupleLottieAnimationContent_View;
      PAGView coupleLottieAnimationContentView = (PAGView) ViewBindings.findChildViewById(rootView, id);
      if (coupleLottieAnimationContentView == null) {
        break missingId;
      }

      id = ResourceIds.coupleLoveContainer;
      LibxFrameLayout coupleLoveContainer = (LibxFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (coupleLoveContainer == null) {
        break missingId;
      }

      id = ResourceIds.coupleRedBG_view;
      ConstraintLayout coupleRedBGView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (coupleRedBGView == null) {
        break missingId;
      }

      id = ResourceIds.coupleRingView;
      LibxFrescoImageView coupleRingView = (LibxFrescoImageView) ViewBindings.findChildViewById(rootView, id);
      if (coupleRingView == null) {
        break missingId;
      }

      id = ResourceIds.coupleSuccessAnimation_view;
      ConstraintLayout coupleSuccessAnimationView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (coupleSuccessAnimationView == null) {
        break missingId;
      }

      id = ResourceIds.dialogLayer;
      LibxFrameLayout dialogLayer = (LibxFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogLayer == null) {
        break missingId;
      }

      id = ResourceIds.dismissTipLayout;
      FrameLayout dismissTipLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (dismissTipLayout == null) {
        break missingId;
      }

      id = ResourceIds.effectAnimView;
      EffectAnimContainer effectAnimView = (EffectAnimContainer) ViewBindings.findChildViewById(rootView, id);
      if (effectAnimView == null) {
        break missingId;
      }

      id = ResourceIds.effectLayer;
      LibxFrameLayout effectLayer = (LibxFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (effectLayer == null) {
        break missingId;
      }

      id = ResourceIds.familyTaskLayout;
      LibxConstraintLayout familyTaskLayout = (LibxConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (familyTaskLayout == null) {
        break missingId;
      }

      id = ResourceIds.familyTaskRedPoint;
      // No cast here, so any View subclass is accepted for this ID.
      View familyTaskRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (familyTaskRedPoint == null) {
        break missingId;
      }

      id = ResourceIds.fl_gift;
      LibxFrameLayout flGift = (LibxFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flGift == null) {
        break missingId;
      }

      id = ResourceIds.id_chat_head_report;
      XImageView idChatHeadReport = (XImageView) ViewBindings.findChildViewById(rootView, id);
      if (idChatHeadReport == null) {
        break missingId;
      }

      id = ResourceIds.idGifPanelContainerFl;
      FrameLayout idGifPanelContainerFl = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (idGifPanelContainerFl == null) {
        break missingId;
      }

      id = ResourceIds.idGiftsendAnimView;
      GiftSendAnimComboView idGiftsendAnimView = (GiftSendAnimComboView) ViewBindings.findChildViewById(rootView, id);
      if (idGiftsendAnimView == null) {
        break missingId;
      }

      id = ResourceIds.id_root_layout;
      GroupChattingKeyboardLayout idRootLayout = (GroupChattingKeyboardLayout) ViewBindings.findChildViewById(rootView, id);
      if (idRootLayout == null) {
        break missingId;
      }

      id = ResourceIds.includeInput;
      // Fetched as a plain View because it is handed to LayoutChattingInputBinding.bind instead of
      // being stored directly.
      View includeInput = ViewBindings.findChildViewById(rootView, id);
      if (includeInput == null) {
        break missingId;
      }
      // The nested bind runs before the lookups that follow, so any exception it raises ends this
      // method before iv_back and the later IDs are checked.
      LayoutChattingInputBinding binding_includeInput = LayoutChattingInputBinding.bind(includeInput);

      id = ResourceIds.iv_back;
      XImageView ivBack = (XImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = ResourceIds.iv_chat_head_family;
      XImageView ivChatHeadFamily = (XImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivChatHeadFamily == null) {
        break missingId;
      }

      id = ResourceIds.iv_chat_head_no_disturb;
      XImageView ivChatHeadNoDisturb = (XImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivChatHeadNoDisturb == null) {
        break missingId;
      }

      id = ResourceIds.ivFamilyTask;
      ImageView ivFamilyTask = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyTask == null) {
        break missingId;
      }

      id = ResourceIds.ivIntimacy;
      XShapeImageView ivIntimacy = (XShapeImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIntimacy == null) {
        break missingId;
      }

      id = ResourceIds.joinFamilyLayout;
      ConstraintLayout joinFamilyLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (joinFamilyLayout == null) {
        break missingId;
      }

      id = ResourceIds.leftHeadView;
      AvatarImageView leftHeadView = (AvatarImageView) ViewBindings.findChildViewById(rootView, id);
      if (leftHeadView == null) {
        break missingId;
      }

      id = ResourceIds.lineView;
      // Like familyTaskRedPoint, stored without a cast, so any View type passes.
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = ResourceIds.llInput;
      XLinearLayout llInput = (XLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = ResourceIds.ll_title;
      LibxConstraintLayout llTitle = (LibxConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = ResourceIds.newMessageLayout;
      LibxLinearLayout newMessageLayout = (LibxLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (newMessageLayout == null) {
        break missingId;
      }

      id = ResourceIds.refreshView;
      RecyclerView refreshView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = ResourceIds.rightHeadView;
      AvatarImageView rightHeadView = (AvatarImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightHeadView == null) {
        break missingId;
      }

      id = ResourceIds.topHeadView;
      ConstraintLayout topHeadView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (topHeadView == null) {
        break missingId;
      }

      id = ResourceIds.tvAtMe;
      TextView tvAtMe = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAtMe == null) {
        break missingId;
      }

      id = ResourceIds.tv_chat_head_member_count;
      TextView tvChatHeadMemberCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChatHeadMemberCount == null) {
        break missingId;
      }

      id = ResourceIds.tvFamilyTask;
      TextView tvFamilyTask = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyTask == null) {
        break missingId;
      }

      id = ResourceIds.tvIntimacyRules;
      LinearLayout tvIntimacyRules = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacyRules == null) {
        break missingId;
      }

      id = ResourceIds.tvJoinFamily;
      LibxTextView tvJoinFamily = (LibxTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvJoinFamily == null) {
        break missingId;
      }

      id = ResourceIds.tvNewNumMessages;
      TextView tvNewNumMessages = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNewNumMessages == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of rootView is checked nowhere earlier,
      // so a root that is not a FrameLayout fails here with ClassCastException even though all
      // children were found.
      return new GalvavikActivityGroupChatBinding((FrameLayout) rootView, aboveNavigationBarLayout,
          atMeLayout, bottomFunctionLayout, centerParentView, coupleLottieAnimationBgView,
          coupleLottieAnimationContentView, coupleLoveContainer, coupleRedBGView, coupleRingView,
          coupleSuccessAnimationView, dialogLayer, dismissTipLayout, effectAnimView, effectLayer,
          familyTaskLayout, familyTaskRedPoint, flGift, idChatHeadReport, idGifPanelContainerFl,
          idGiftsendAnimView, idRootLayout, binding_includeInput, ivBack, ivChatHeadFamily,
          ivChatHeadNoDisturb, ivFamilyTask, ivIntimacy, joinFamilyLayout, leftHeadView, lineView,
          llInput, llTitle, newMessageLayout, refreshView, rightHeadView, topHeadView, tvAtMe,
          tvChatHeadMemberCount, tvFamilyTask, tvIntimacyRules, tvJoinFamily, tvNewNumMessages,
          tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into a full name in the
    // package:type/entry form for the message, and it throws Resources.NotFoundException instead
    // if these resources do not define the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partly filled object is what keeps every public field
    // non-null for callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
