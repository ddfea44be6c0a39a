/*
 * Wraps one inflated galvavik_room_user_dialog view tree and exposes its child views as final,
 * typed fields. The two inflate methods inflate the layout resource named in ResourceIds2 and pass
 * the root to bind. bind looks up each child by its id from ResourceIds in a fixed order, then
 * passes every reference at once to the private constructor. So a binding is either complete, with
 * every field non-null, or never built, because bind throws on the first missing child. Nothing
 * changes after construction, and there is no state shared between instances.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.room.widget.RoomMemberLevelLabelView;
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.XLibxTextView;
import com.galvavik.android.views.XLinearLayout;
import com.galvavik.android.views.XShapeImageView;
import com.galvavik.android.views.XTextView;
import com.galvavik.android.views.avatar.AvatarHeadgearView;
import com.galvavik.android.views.avatar.AvatarImageView;
import com.galvavik.android.views.avatar.RingEffectPagView;
import com.galvavik.android.views.velberio.VelbeRioView;
import com.galvavik.android.widget.GenderView;
import com.galvavik.android.widget.UserNameGradientTextView;

import libx.android.design.core.featuring.LibxConstraintLayout;
import libx.android.design.core.featuring.LibxLinearLayout;
import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

/**
 * Holds typed references to the views of one inflated galvavik_room_user_dialog tree. There is one
 * binding per inflation. Keeping a binding keeps its whole view tree reachable, so it should be
 * dropped when the dialog's views are discarded.
 */
public final class GalvavikRoomUserDialogBinding implements ViewBinding {
  /**
   * The root of the inflated tree, kept private and returned by getRoot. Its static type is
   * LibxConstraintLayout because bind casts the root it receives to that class. A layout whose top
   * element is any other view class therefore makes bind fail with ClassCastException, and only
   * after all child lookups have succeeded.
   */
  @NonNull
  private final LibxConstraintLayout rootView;

  /**
   * btnChat, btnFollow and btnGift are bound as XLinearLayout. ViewBindings.findChildViewById
   * returns a generic type, so the narrowing happens at the assignment in bind. An id declared on
   * a view of another class surfaces as a ClassCastException there, not as a null. The same holds
   * for every typed field in this class.
   */
  @NonNull
  public final XLinearLayout btnChat;

  @NonNull
  public final XLinearLayout btnFollow;

  @NonNull
  public final XLinearLayout btnGift;

  /**
   * charm, rich and wealth each have the same five bindings: an XShapeImageView ending in EnterBg,
   * a LibxFrescoImageView ending in EnterIcon, a ConstraintLayout ending in EnterView, and two
   * LibxTextView fields ending in LevelDesc and LevelValue. bind requires all fifteen ids.
   * Removing one of these sections from the layout without removing its five fields makes every
   * bind call throw.
   */
  @NonNull
  public final XShapeImageView charmEnterBg;

  @NonNull
  public final LibxFrescoImageView charmEnterIcon;

  @NonNull
  public final ConstraintLayout charmEnterView;

  @NonNull
  public final LibxTextView charmLevelDesc;

  @NonNull
  public final LibxTextView charmLevelValue;

  /**
   * clFamily and clPrinoLia are both CardView. clPrinoLia is looked up under
   * ResourceIds.cl_gift_wall, not under an id matching its own name, so search the layout for
   * cl_gift_wall when tracing this view.
   */
  @NonNull
  public final CardView clFamily;

  @NonNull
  public final CardView clPrinoLia;

  /**
   * clMysterious and clNormal are both required, so both subtrees must exist in every inflated
   * layout. The binding does nothing to choose between them; any switching happens in code that
   * reads these fields.
   */
  @NonNull
  public final ConstraintLayout clMysterious;

  @NonNull
  public final ConstraintLayout clNormal;

  /**
   * clPanel has the same LibxConstraintLayout type as the root but is found under its own id,
   * cl_panel, by a search among rootView's children. It is a descendant, not the root itself, and
   * getRoot never returns it.
   */
  @NonNull
  public final LibxConstraintLayout clPanel;

  @NonNull
  public final ConstraintLayout clUserLevel;

  /**
   * effectBackground, ivEffectTop and topEffectMysterious are three separate LibxFrescoImageView
   * fields with separate ids. Loading an image into one leaves the others unchanged.
   */
  @NonNull
  public final LibxFrescoImageView effectBackground;

  @NonNull
  public final GenderView genderView;

  /**
   * A ConstraintLayout Group is a helper rather than a container. Setting its visibility is
   * applied to every view id it references in the layout, which can override visibility set
   * directly on those views afterwards.
   */
  @NonNull
  public final Group groupCouple;

  /**
   * idTbActionOption, ivAt and tvName each have a twin ending in Mysterious. The twin is bound to
   * its own id and is a distinct view, so setting one member of a pair leaves the other untouched.
   */
  @NonNull
  public final XImageView idTbActionOption;

  @NonNull
  public final XImageView idTbActionOptionMysterious;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final XImageView ivAt;

  @NonNull
  public final XImageView ivAtMysterious;

  /**
   * Three AvatarImageView fields and three AvatarHeadgearView fields are bound individually. bind
   * needs all six ids present even when a caller uses only some of them.
   */
  @NonNull
  public final AvatarImageView ivAvatar;

  @NonNull
  public final AvatarHeadgearView ivAvatarDress;

  @NonNull
  public final AvatarHeadgearView ivAvatarDressLeft;

  @NonNull
  public final AvatarHeadgearView ivAvatarDressRight;

  @NonNull
  public final LibxFrescoImageView ivBackgroundMysterious;

  @NonNull
  public final XImageView ivBag;

  @NonNull
  public final XImageView ivChat;

  @NonNull
  public final XImageView ivCopy;

  @NonNull
  public final LibxFrescoImageView ivEffectTop;

  @NonNull
  public final LibxFrescoImageView ivFamily;

  @NonNull
  public final ImageView ivFamilyArrow;

  @NonNull
  public final XShapeImageView ivFamilyCover;

  @NonNull
  public final XImageView ivFollow;

  @NonNull
  public final XImageView ivGift;

  @NonNull
  public final ImageView ivGiftMysterious;

  /**
   * ivPrinoLiaEmpty and ivPrinoLiaLock come from iv_gift_wall_empty and iv_gift_wall_lock. Their
   * ids differ from their field names, as with the other PrinoLia fields.
   */
  @NonNull
  public final ImageView ivPrinoLiaEmpty;

  @NonNull
  public final ImageView ivPrinoLiaLock;

  @NonNull
  public final ImageView ivGroupRole;

  @NonNull
  public final AvatarImageView ivLeftAvatar;

  /**
   * Despite the iv prefix, this field's type is RoomMemberLevelLabelView rather than ImageView.
   * Only that class's own methods are guaranteed here.
   */
  @NonNull
  public final RoomMemberLevelLabelView ivMemberLv;

  @NonNull
  public final LibxFrescoImageView ivMysterious;

  @NonNull
  public final LibxFrescoImageView ivMysteriousAvatar;

  @NonNull
  public final ImageView ivMysteriousIntroArrow;

  @NonNull
  public final ImageView ivPayAgent;

  @NonNull
  public final AvatarImageView ivRightAvatar;

  @NonNull
  public final LibxFrescoImageView ivRing;

  @NonNull
  public final ImageView ivUserFeatured;

  @NonNull
  public final XImageView ivVip;

  /**
   * Bound as FlexboxLayout from the Google flexbox library. Children added to it are laid out by
   * that class and wrap by its own rules, not by LinearLayout ones.
   */
  @NonNull
  public final FlexboxLayout labelLayout;

  /**
   * lineChat, lineFollow, redPoint and viewBaseLine are bound as plain View. Any view class in the
   * layout satisfies these lookups, and only the methods of View are available without a further
   * cast.
   */
  @NonNull
  public final View lineChat;

  @NonNull
  public final View lineFollow;

  @NonNull
  public final LibxLinearLayout llButtons;

  /**
   * llCopy and llPrinoLia are typed as plain LinearLayout and accept any LinearLayout subclass.
   * llPrinoLia is read from ll_gift_wall.
   */
  @NonNull
  public final LinearLayout llCopy;

  @NonNull
  public final LinearLayout llPrinoLia;

  @NonNull
  public final LibxLinearLayout llTags;

  @NonNull
  public final LibxFrescoImageView newbieIcon;

  @NonNull
  public final View redPoint;

  @NonNull
  public final XShapeImageView richEnterBg;

  @NonNull
  public final LibxFrescoImageView richEnterIcon;

  @NonNull
  public final ConstraintLayout richEnterView;

  @NonNull
  public final LibxTextView richLevelDesc;

  @NonNull
  public final LibxTextView richLevelValue;

  /**
   * A RingEffectPagView bound like any other field. bind only requires its id to exist; the
   * binding starts and stops nothing on it.
   */
  @NonNull
  public final RingEffectPagView ringEffectPagView;

  @NonNull
  public final LibxFrescoImageView topEffectMysterious;

  @NonNull
  public final XTextView tvChat;

  @NonNull
  public final LibxTextView tvFamilyIntro;

  @NonNull
  public final XLibxTextView tvFamilyName;

  @NonNull
  public final XTextView tvFollow;

  @NonNull
  public final XTextView tvGift;

  @NonNull
  public final LibxTextView tvGiftMysterious;

  /**
   * tvPrinoLia and tvPrinoLiaCount are looked up under tv_gift_wall and tv_gift_wall_count.
   */
  @NonNull
  public final LibxTextView tvPrinoLia;

  @NonNull
  public final LibxTextView tvPrinoLiaCount;

  @NonNull
  public final LibxTextView tvMysteriousIntro;

  @NonNull
  public final LibxTextView tvMysteriousShowUp;

  @NonNull
  public final LibxTextView tvMysteriousTips;

  /**
   * tvName and tvNameMysterious share the UserNameGradientTextView type. Text or styling applied
   * to one is not mirrored to the other.
   */
  @NonNull
  public final UserNameGradientTextView tvName;

  @NonNull
  public final UserNameGradientTextView tvNameMysterious;

  @NonNull
  public final LibxTextView tvUserId;

  @NonNull
  public final View viewBaseLine;

  /**
   * Looked up under view_pretty_id. The field name and the id name differ, so trace it in the
   * layout by that id.
   */
  @NonNull
  public final VelbeRioView viewVelbeRio;

  @NonNull
  public final XShapeImageView wealthEnterBg;

  @NonNull
  public final LibxFrescoImageView wealthEnterIcon;

  @NonNull
  public final ConstraintLayout wealthEnterView;

  @NonNull
  public final LibxTextView wealthLevelDesc;

  @NonNull
  public final LibxTextView wealthLevelValue;

  /**
   * Private, so bind is the only way to build an instance. It stores each reference as given with
   * no checks, so its non-null guarantee rests entirely on the lookups in bind. The parameter
   * order must match the argument order of the return statement in bind. Adjacent parameters of
   * one type, such as the many LibxTextView ones, would be silently swapped if reordered in only
   * one of the two places.
   */
  private GalvavikRoomUserDialogBinding(@NonNull LibxConstraintLayout rootView,
      @NonNull XLinearLayout btnChat, @NonNull XLinearLayout btnFollow,
      @NonNull XLinearLayout btnGift, @NonNull XShapeImageView charmEnterBg,
      @NonNull LibxFrescoImageView charmEnterIcon, @NonNull ConstraintLayout charmEnterView,
      @NonNull LibxTextView charmLevelDesc, @NonNull LibxTextView charmLevelValue,
      @NonNull CardView clFamily, @NonNull CardView clPrinoLia,
      @NonNull ConstraintLayout clMysterious, @NonNull ConstraintLayout clNormal,
      @NonNull LibxConstraintLayout clPanel, @NonNull ConstraintLayout clUserLevel,
      @NonNull LibxFrescoImageView effectBackground, @NonNull GenderView genderView,
      @NonNull Group groupCouple, @NonNull XImageView idTbActionOption,
      @NonNull XImageView idTbActionOptionMysterious, @NonNull ImageView ivArrow,
      @NonNull XImageView ivAt, @NonNull XImageView ivAtMysterious,
      @NonNull AvatarImageView ivAvatar, @NonNull AvatarHeadgearView ivAvatarDress,
      @NonNull AvatarHeadgearView ivAvatarDressLeft, @NonNull AvatarHeadgearView ivAvatarDressRight,
      @NonNull LibxFrescoImageView ivBackgroundMysterious, @NonNull XImageView ivBag,
      @NonNull XImageView ivChat, @NonNull XImageView ivCopy,
      @NonNull LibxFrescoImageView ivEffectTop, @NonNull LibxFrescoImageView ivFamily,
      @NonNull ImageView ivFamilyArrow, @NonNull XShapeImageView ivFamilyCover,
      @NonNull XImageView ivFollow, @NonNull XImageView ivGift,
      @NonNull ImageView ivGiftMysterious, @NonNull ImageView ivPrinoLiaEmpty,
      @NonNull ImageView ivPrinoLiaLock, @NonNull ImageView ivGroupRole,
      @NonNull AvatarImageView ivLeftAvatar, @NonNull RoomMemberLevelLabelView ivMemberLv,
      @NonNull LibxFrescoImageView ivMysterious, @NonNull LibxFrescoImageView ivMysteriousAvatar,
      @NonNull ImageView ivMysteriousIntroArrow, @NonNull ImageView ivPayAgent,
      @NonNull AvatarImageView ivRightAvatar, @NonNull LibxFrescoImageView ivRing,
      @NonNull ImageView ivUserFeatured, @NonNull XImageView ivVip,
      @NonNull FlexboxLayout labelLayout, @NonNull View lineChat, @NonNull View lineFollow,
      @NonNull LibxLinearLayout llButtons, @NonNull LinearLayout llCopy,
      @NonNull LinearLayout llPrinoLia, @NonNull LibxLinearLayout llTags,
      @NonNull LibxFrescoImageView newbieIcon, @NonNull View redPoint,
      @NonNull XShapeImageView richEnterBg, @NonNull LibxFrescoImageView richEnterIcon,
      @NonNull ConstraintLayout richEnterView, @NonNull LibxTextView richLevelDesc,
      @NonNull LibxTextView richLevelValue, @NonNull RingEffectPagView ringEffectPagView,
      @NonNull LibxFrescoImageView topEffectMysterious, @NonNull XTextView tvChat,
      @NonNull LibxTextView tvFamilyIntro, @NonNull XLibxTextView tvFamilyName,
      @NonNull XTextView tvFollow, @NonNull XTextView tvGift,
      @NonNull LibxTextView tvGiftMysterious, @NonNull LibxTextView tvPrinoLia,
      @NonNull LibxTextView tvPrinoLiaCount, @NonNull LibxTextView tvMysteriousIntro,
      @NonNull LibxTextView tvMysteriousShowUp, @NonNull LibxTextView tvMysteriousTips,
      @NonNull UserNameGradientTextView tvName,
      @NonNull UserNameGradientTextView tvNameMysterious, @NonNull LibxTextView tvUserId,
      @NonNull View viewBaseLine, @NonNull VelbeRioView viewVelbeRio,
      @NonNull XShapeImageView wealthEnterBg, @NonNull LibxFrescoImageView wealthEnterIcon,
      @NonNull ConstraintLayout wealthEnterView, @NonNull LibxTextView wealthLevelDesc,
      @NonNull LibxTextView wealthLevelValue) {
    this.rootView = rootView;
    this.btnChat = btnChat;
    this.btnFollow = btnFollow;
    this.btnGift = btnGift;
    this.charmEnterBg = charmEnterBg;
    this.charmEnterIcon = charmEnterIcon;
    this.charmEnterView = charmEnterView;
    this.charmLevelDesc = charmLevelDesc;
    this.charmLevelValue = charmLevelValue;
    this.clFamily = clFamily;
    this.clPrinoLia = clPrinoLia;
    this.clMysterious = clMysterious;
    this.clNormal = clNormal;
    this.clPanel = clPanel;
    this.clUserLevel = clUserLevel;
    this.effectBackground = effectBackground;
    this.genderView = genderView;
    this.groupCouple = groupCouple;
    this.idTbActionOption = idTbActionOption;
    this.idTbActionOptionMysterious = idTbActionOptionMysterious;
    this.ivArrow = ivArrow;
    this.ivAt = ivAt;
    this.ivAtMysterious = ivAtMysterious;
    this.ivAvatar = ivAvatar;
    this.ivAvatarDress = ivAvatarDress;
    this.ivAvatarDressLeft = ivAvatarDressLeft;
    this.ivAvatarDressRight = ivAvatarDressRight;
    this.ivBackgroundMysterious = ivBackgroundMysterious;
    this.ivBag = ivBag;
    this.ivChat = ivChat;
    this.ivCopy = ivCopy;
    this.ivEffectTop = ivEffectTop;
    this.ivFamily = ivFamily;
    this.ivFamilyArrow = ivFamilyArrow;
    this.ivFamilyCover = ivFamilyCover;
    this.ivFollow = ivFollow;
    this.ivGift = ivGift;
    this.ivGiftMysterious = ivGiftMysterious;
    this.ivPrinoLiaEmpty = ivPrinoLiaEmpty;
    this.ivPrinoLiaLock = ivPrinoLiaLock;
    this.ivGroupRole = ivGroupRole;
    this.ivLeftAvatar = ivLeftAvatar;
    this.ivMemberLv = ivMemberLv;
    this.ivMysterious = ivMysterious;
    this.ivMysteriousAvatar = ivMysteriousAvatar;
    this.ivMysteriousIntroArrow = ivMysteriousIntroArrow;
    this.ivPayAgent = ivPayAgent;
    this.ivRightAvatar = ivRightAvatar;
    this.ivRing = ivRing;
    this.ivUserFeatured = ivUserFeatured;
    this.ivVip = ivVip;
    this.labelLayout = labelLayout;
    this.lineChat = lineChat;
    this.lineFollow = lineFollow;
    this.llButtons = llButtons;
    this.llCopy = llCopy;
    this.llPrinoLia = llPrinoLia;
    this.llTags = llTags;
    this.newbieIcon = newbieIcon;
    this.redPoint = redPoint;
    this.richEnterBg = richEnterBg;
    this.richEnterIcon = richEnterIcon;
    this.richEnterView = richEnterView;
    this.richLevelDesc = richLevelDesc;
    this.richLevelValue = richLevelValue;
    this.ringEffectPagView = ringEffectPagView;
    this.topEffectMysterious = topEffectMysterious;
    this.tvChat = tvChat;
    this.tvFamilyIntro = tvFamilyIntro;
    this.tvFamilyName = tvFamilyName;
    this.tvFollow = tvFollow;
    this.tvGift = tvGift;
    this.tvGiftMysterious = tvGiftMysterious;
    this.tvPrinoLia = tvPrinoLia;
    this.tvPrinoLiaCount = tvPrinoLiaCount;
    this.tvMysteriousIntro = tvMysteriousIntro;
    this.tvMysteriousShowUp = tvMysteriousShowUp;
    this.tvMysteriousTips = tvMysteriousTips;
    this.tvName = tvName;
    this.tvNameMysterious = tvNameMysterious;
    this.tvUserId = tvUserId;
    this.viewBaseLine = viewBaseLine;
    this.viewVelbeRio = viewVelbeRio;
    this.wealthEnterBg = wealthEnterBg;
    this.wealthEnterIcon = wealthEnterIcon;
    this.wealthEnterView = wealthEnterView;
    this.wealthLevelDesc = wealthLevelDesc;
    this.wealthLevelValue = wealthLevelValue;
  }

  /**
   * Returns exactly the instance bind received, not a copy. Adding it to a second parent while it
   * already has one makes ViewGroup throw IllegalStateException.
   */
  @Override
  @NonNull
  public LibxConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. Layout parameters declared on the root element are then not resolved
   * against any container, and the caller must attach getRoot itself, for example as a dialog's
   * content view.
   */
  @NonNull
  public static GalvavikRoomUserDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With attachToParent true and a null
   * parent, the addView call below throws NullPointerException.
   */
  @NonNull
  public static GalvavikRoomUserDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters from parent
    // without adding the view. LayoutInflater returns the parent, not the inflated root, when it
    // attaches. Adding the root manually below keeps root pointing at the inflated layout for
    // bind.
    View root = inflater.inflate(ResourceIds2.galvavik_room_user_dialog, parent, false);
    if (attachToParent) {
      // Attaches the root before any lookup runs. bind searches below root, so the lookups give
      // the same result whether or not this step happens.
      parent.addView(root);
    }
    // If a child id is missing, bind throws here. When attachToParent was true, the root has
    // already been added to parent by that point and stays attached.
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere, provided it is a LibxConstraintLayout containing
   * every required id. Each lookup writes its resource id into id before searching, so when a
   * search returns null the labelled break leaves id holding exactly that missing id. Example: if
   * btn_chat is found but btn_follow is missing, the second block breaks with id set to
   * btn_follow, and the btn_gift lookup never runs.
   */
  @NonNull
  public static GalvavikRoomUserDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // The labelled block exits in only two ways: through a break or through the return at its end.
    // The code after the block therefore runs only when some lookup failed.
    missingId: {
      // Lookups run in alphabetical order of the resource id names, not of the field names.
      // cl_gift_wall for clPrinoLia sits between cl_family and cl_mysterious for that reason. When
      // several ids are missing, the alphabetically first is the one reported.
      id = ResourceIds.btn_chat;
      XLinearLayout btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = ResourceIds.btn_follow;
      XLinearLayout btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = ResourceIds.btn_gift;
      XLinearLayout btnGift = ViewBindings.findChildViewById(rootView, id);
      if (btnGift == null) {
        break missingId;
      }

      id = ResourceIds.charm_enter_bg;
      XShapeImageView charmEnterBg = ViewBindings.findChildViewById(rootView, id);
      if (charmEnterBg == null) {
        break missingId;
      }

      id = ResourceIds.charm_enter_icon;
      LibxFrescoImageView charmEnterIcon = ViewBindings.findChildViewById(rootView, id);
      if (charmEnterIcon == null) {
        break missingId;
      }

      id = ResourceIds.charm_enter_view;
      ConstraintLayout charmEnterView = ViewBindings.findChildViewById(rootView, id);
      if (charmEnterView == null) {
        break missingId;
      }

      id = ResourceIds.charm_level_desc;
      LibxTextView charmLevelDesc = ViewBindings.findChildViewById(rootView, id);
      if (charmLevelDesc == null) {
        break missingId;
      }

      id = ResourceIds.charm_level_value;
      LibxTextView charmLevelValue = ViewBindings.findChildViewById(rootView, id);
      if (charmLevelValue == null) {
        break missingId;
      }

      id = ResourceIds.cl_family;
      CardView clFamily = ViewBindings.findChildViewById(rootView, id);
      if (clFamily == null) {
        break missingId;
      }

      // Which constructor argument receives a view depends on the local variable name, not on the
      // id. Here the view found under cl_gift_wall becomes clPrinoLia.
      id = ResourceIds.cl_gift_wall;
      CardView clPrinoLia = ViewBindings.findChildViewById(rootView, id);
      if (clPrinoLia == null) {
        break missingId;
      }

      id = ResourceIds.cl_mysterious;
      ConstraintLayout clMysterious = ViewBindings.findChildViewById(rootView, id);
      if (clMysterious == null) {
        break missingId;
      }

      id = ResourceIds.cl_normal;
      ConstraintLayout clNormal = ViewBindings.findChildViewById(rootView, id);
      if (clNormal == null) {
        break missingId;
      }

      id = ResourceIds.cl_panel;
      LibxConstraintLayout clPanel = ViewBindings.findChildViewById(rootView, id);
      if (clPanel == null) {
        break missingId;
      }

      id = ResourceIds.cl_user_level;
      ConstraintLayout clUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (clUserLevel == null) {
        break missingId;
      }

      id = ResourceIds.effect_background;
      LibxFrescoImageView effectBackground = ViewBindings.findChildViewById(rootView, id);
      if (effectBackground == null) {
        break missingId;
      }

      id = ResourceIds.gender_view;
      GenderView genderView = ViewBindings.findChildViewById(rootView, id);
      if (genderView == null) {
        break missingId;
      }

      // Group extends View, so the same child lookup finds it by id, even though it draws nothing
      // itself.
      id = ResourceIds.group_couple;
      Group groupCouple = ViewBindings.findChildViewById(rootView, id);
      if (groupCouple == null) {
        break missingId;
      }

      id = ResourceIds.id_tb_action_option;
      XImageView idTbActionOption = ViewBindings.findChildViewById(rootView, id);
      if (idTbActionOption == null) {
        break missingId;
      }

      id = ResourceIds.id_tb_action_option_mysterious;
      XImageView idTbActionOptionMysterious = ViewBindings.findChildViewById(rootView, id);
      if (idTbActionOptionMysterious == null) {
        break missingId;
      }

      id = ResourceIds.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = ResourceIds.iv_at;
      XImageView ivAt = ViewBindings.findChildViewById(rootView, id);
      if (ivAt == null) {
        break missingId;
      }

      id = ResourceIds.iv_at_mysterious;
      XImageView ivAtMysterious = ViewBindings.findChildViewById(rootView, id);
      if (ivAtMysterious == null) {
        break missingId;
      }

      id = ResourceIds.iv_avatar;
      AvatarImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = ResourceIds.iv_avatar_dress;
      AvatarHeadgearView ivAvatarDress = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarDress == null) {
        break missingId;
      }

      id = ResourceIds.iv_avatar_dress_left;
      AvatarHeadgearView ivAvatarDressLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarDressLeft == null) {
        break missingId;
      }

      id = ResourceIds.iv_avatar_dress_right;
      AvatarHeadgearView ivAvatarDressRight = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarDressRight == null) {
        break missingId;
      }

      id = ResourceIds.iv_background_mysterious;
      LibxFrescoImageView ivBackgroundMysterious = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundMysterious == null) {
        break missingId;
      }

      id = ResourceIds.iv_bag;
      XImageView ivBag = ViewBindings.findChildViewById(rootView, id);
      if (ivBag == null) {
        break missingId;
      }

      id = ResourceIds.iv_chat;
      XImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = ResourceIds.iv_copy;
      XImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = ResourceIds.iv_effect_top;
      LibxFrescoImageView ivEffectTop = ViewBindings.findChildViewById(rootView, id);
      if (ivEffectTop == null) {
        break missingId;
      }

      id = ResourceIds.iv_family;
      LibxFrescoImageView ivFamily = ViewBindings.findChildViewById(rootView, id);
      if (ivFamily == null) {
        break missingId;
      }

      id = ResourceIds.iv_family_arrow;
      ImageView ivFamilyArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyArrow == null) {
        break missingId;
      }

      id = ResourceIds.iv_family_cover;
      XShapeImageView ivFamilyCover = ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyCover == null) {
        break missingId;
      }

      id = ResourceIds.iv_follow;
      XImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = ResourceIds.iv_gift;
      XImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = ResourceIds.iv_gift_mysterious;
      ImageView ivGiftMysterious = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftMysterious == null) {
        break missingId;
      }

      id = ResourceIds.iv_gift_wall_empty;
      ImageView ivPrinoLiaEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivPrinoLiaEmpty == null) {
        break missingId;
      }

      id = ResourceIds.iv_gift_wall_lock;
      ImageView ivPrinoLiaLock = ViewBindings.findChildViewById(rootView, id);
      if (ivPrinoLiaLock == null) {
        break missingId;
      }

      id = ResourceIds.iv_group_role;
      ImageView ivGroupRole = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupRole == null) {
        break missingId;
      }

      id = ResourceIds.iv_left_avatar;
      AvatarImageView ivLeftAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftAvatar == null) {
        break missingId;
      }

      id = ResourceIds.iv_member_lv;
      RoomMemberLevelLabelView ivMemberLv = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberLv == null) {
        break missingId;
      }

      id = ResourceIds.iv_mysterious;
      LibxFrescoImageView ivMysterious = ViewBindings.findChildViewById(rootView, id);
      if (ivMysterious == null) {
        break missingId;
      }

      id = ResourceIds.iv_mysterious_avatar;
      LibxFrescoImageView ivMysteriousAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMysteriousAvatar == null) {
        break missingId;
      }

      id = ResourceIds.iv_mysterious_intro_arrow;
      ImageView ivMysteriousIntroArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivMysteriousIntroArrow == null) {
        break missingId;
      }

      id = ResourceIds.iv_pay_agent;
      ImageView ivPayAgent = ViewBindings.findChildViewById(rootView, id);
      if (ivPayAgent == null) {
        break missingId;
      }

      id = ResourceIds.iv_right_avatar;
      AvatarImageView ivRightAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivRightAvatar == null) {
        break missingId;
      }

      id = ResourceIds.iv_ring;
      LibxFrescoImageView ivRing = ViewBindings.findChildViewById(rootView, id);
      if (ivRing == null) {
        break missingId;
      }

      id = ResourceIds.iv_user_featured;
      ImageView ivUserFeatured = ViewBindings.findChildViewById(rootView, id);
      if (ivUserFeatured == null) {
        break missingId;
      }

      id = ResourceIds.iv_vip;
      XImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = ResourceIds.label_layout;
      FlexboxLayout labelLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelLayout == null) {
        break missingId;
      }

      id = ResourceIds.line_chat;
      View lineChat = ViewBindings.findChildViewById(rootView, id);
      if (lineChat == null) {
        break missingId;
      }

      id = ResourceIds.line_follow;
      View lineFollow = ViewBindings.findChildViewById(rootView, id);
      if (lineFollow == null) {
        break missingId;
      }

      id = ResourceIds.ll_buttons;
      LibxLinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = ResourceIds.ll_copy;
      LinearLayout llCopy = ViewBindings.findChildViewById(rootView, id);
      if (llCopy == null) {
        break missingId;
      }

      id = ResourceIds.ll_gift_wall;
      LinearLayout llPrinoLia = ViewBindings.findChildViewById(rootView, id);
      if (llPrinoLia == null) {
        break missingId;
      }

      id = ResourceIds.ll_tags;
      LibxLinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      id = ResourceIds.newbie_icon;
      LibxFrescoImageView newbieIcon = ViewBindings.findChildViewById(rootView, id);
      if (newbieIcon == null) {
        break missingId;
      }

      id = ResourceIds.red_point;
      View redPoint = ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      id = ResourceIds.rich_enter_bg;
      XShapeImageView richEnterBg = ViewBindings.findChildViewById(rootView, id);
      if (richEnterBg == null) {
        break missingId;
      }

      id = ResourceIds.rich_enter_icon;
      LibxFrescoImageView richEnterIcon = ViewBindings.findChildViewById(rootView, id);
      if (richEnterIcon == null) {
        break missingId;
      }

      id = ResourceIds.rich_enter_view;
      ConstraintLayout richEnterView = ViewBindings.findChildViewById(rootView, id);
      if (richEnterView == null) {
        break missingId;
      }

      id = ResourceIds.rich_level_desc;
      LibxTextView richLevelDesc = ViewBindings.findChildViewById(rootView, id);
      if (richLevelDesc == null) {
        break missingId;
      }

      id = ResourceIds.rich_level_value;
      LibxTextView richLevelValue = ViewBindings.findChildViewById(rootView, id);
      if (richLevelValue == null) {
        break missingId;
      }

      id = ResourceIds.ring_effect_pag_view;
      RingEffectPagView ringEffectPagView = ViewBindings.findChildViewById(rootView, id);
      if (ringEffectPagView == null) {
        break missingId;
      }

      id = ResourceIds.top_effect_mysterious;
      LibxFrescoImageView topEffectMysterious = ViewBindings.findChildViewById(rootView, id);
      if (topEffectMysterious == null) {
        break missingId;
      }

      id = ResourceIds.tv_chat;
      XTextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = ResourceIds.tv_family_intro;
      LibxTextView tvFamilyIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyIntro == null) {
        break missingId;
      }

      id = ResourceIds.tv_family_name;
      XLibxTextView tvFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyName == null) {
        break missingId;
      }

      id = ResourceIds.tv_follow;
      XTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = ResourceIds.tv_gift;
      XTextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = ResourceIds.tv_gift_mysterious;
      LibxTextView tvGiftMysterious = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftMysterious == null) {
        break missingId;
      }

      id = ResourceIds.tv_gift_wall;
      LibxTextView tvPrinoLia = ViewBindings.findChildViewById(rootView, id);
      if (tvPrinoLia == null) {
        break missingId;
      }

      id = ResourceIds.tv_gift_wall_count;
      LibxTextView tvPrinoLiaCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPrinoLiaCount == null) {
        break missingId;
      }

      id = ResourceIds.tv_mysterious_intro;
      LibxTextView tvMysteriousIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvMysteriousIntro == null) {
        break missingId;
      }

      id = ResourceIds.tv_mysterious_show_up;
      LibxTextView tvMysteriousShowUp = ViewBindings.findChildViewById(rootView, id);
      if (tvMysteriousShowUp == null) {
        break missingId;
      }

      id = ResourceIds.tv_mysterious_tips;
      LibxTextView tvMysteriousTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMysteriousTips == null) {
        break missingId;
      }

      id = ResourceIds.tv_name;
      UserNameGradientTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = ResourceIds.tv_name_mysterious;
      UserNameGradientTextView tvNameMysterious = ViewBindings.findChildViewById(rootView, id);
      if (tvNameMysterious == null) {
        break missingId;
      }

      id = ResourceIds.tv_user_id;
      LibxTextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = ResourceIds.view_base_line;
      View viewBaseLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBaseLine == null) {
        break missingId;
      }

      // The view under view_pretty_id is narrowed to VelbeRioView at this assignment. Declaring
      // that id on another class fails here with ClassCastException.
      id = ResourceIds.view_pretty_id;
      VelbeRioView viewVelbeRio = ViewBindings.findChildViewById(rootView, id);
      if (viewVelbeRio == null) {
        break missingId;
      }

      id = ResourceIds.wealth_enter_bg;
      XShapeImageView wealthEnterBg = ViewBindings.findChildViewById(rootView, id);
      if (wealthEnterBg == null) {
        break missingId;
      }

      id = ResourceIds.wealth_enter_icon;
      LibxFrescoImageView wealthEnterIcon = ViewBindings.findChildViewById(rootView, id);
      if (wealthEnterIcon == null) {
        break missingId;
      }

      id = ResourceIds.wealth_enter_view;
      ConstraintLayout wealthEnterView = ViewBindings.findChildViewById(rootView, id);
      if (wealthEnterView == null) {
        break missingId;
      }

      id = ResourceIds.wealth_level_desc;
      LibxTextView wealthLevelDesc = ViewBindings.findChildViewById(rootView, id);
      if (wealthLevelDesc == null) {
        break missingId;
      }

      id = ResourceIds.wealth_level_value;
      LibxTextView wealthLevelValue = ViewBindings.findChildViewById(rootView, id);
      if (wealthLevelValue == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null. The cast of the root happens last, so a
      // missing child is reported before a root of the wrong class is detected.
      return new GalvavikRoomUserDialogBinding((LibxConstraintLayout) rootView, btnChat, btnFollow,
          btnGift, charmEnterBg, charmEnterIcon, charmEnterView, charmLevelDesc, charmLevelValue,
          clFamily, clPrinoLia, clMysterious, clNormal, clPanel, clUserLevel, effectBackground,
          genderView, groupCouple, idTbActionOption, idTbActionOptionMysterious, ivArrow, ivAt,
          ivAtMysterious, ivAvatar, ivAvatarDress, ivAvatarDressLeft, ivAvatarDressRight,
          ivBackgroundMysterious, ivBag, ivChat, ivCopy, ivEffectTop, ivFamily, ivFamilyArrow,
          ivFamilyCover, ivFollow, ivGift, ivGiftMysterious, ivPrinoLiaEmpty, ivPrinoLiaLock,
          ivGroupRole, ivLeftAvatar, ivMemberLv, ivMysterious, ivMysteriousAvatar,
          ivMysteriousIntroArrow, ivPayAgent, ivRightAvatar, ivRing, ivUserFeatured, ivVip,
          labelLayout, lineChat, lineFollow, llButtons, llCopy, llPrinoLia, llTags, newbieIcon,
          redPoint, richEnterBg, richEnterIcon, richEnterView, richLevelDesc, richLevelValue,
          ringEffectPagView, topEffectMysterious, tvChat, tvFamilyIntro, tvFamilyName, tvFollow,
          tvGift, tvGiftMysterious, tvPrinoLia, tvPrinoLiaCount, tvMysteriousIntro,
          tvMysteriousShowUp, tvMysteriousTips, tvName, tvNameMysterious, tvUserId, viewBaseLine,
          viewVelbeRio, wealthEnterBg, wealthEnterIcon, wealthEnterView, wealthLevelDesc,
          wealthLevelValue);
    }
    // Runs only after a break, with id holding the missing resource id. getResourceName turns it
    // into the package:type/entry form for the message. If the id is unknown to these resources,
    // it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull promise of bind. Callers never
    // receive a partly bound object, and both inflate methods let this exception propagate
    // unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
