/*
 * Holds typed references to a fixed set of child views of one layout, so callers can reach them
 * without repeating id lookups. The inflate methods build the view tree from the layout resource,
 * optionally add it to a parent, and hand the root to bind. bind looks up each required child by
 * resource id under that root and passes them to the private constructor only if all are found.
 * The constructor stores them in final fields, so a binding never changes after it is built. A
 * missing child ends binding with a NullPointerException that names the missing resource, and the
 * root itself must be a ConstraintLayout because bind casts it.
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

import com.google.android.flexbox.FlexboxLayout;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.XShapeImageView;
import com.galvavik.android.views.XSimpleDrawView;

import libx.android.design.core.featuring.LibxConstraintLayout;
import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.core.featuring.LibxLinearLayout;
import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

import org.libpag.PAGImageView;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * Each public field therefore refers to a view that was present when binding happened.
 */
public final class GalvavikLayoutItemMeFragmentGloryBinding implements ViewBinding {
  /**
   * The view passed to bind, already cast to ConstraintLayout. getRoot returns it; unlike the
   * child fields it is private.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below holds the view that bind found under one resource id. The declared
   * type must match the element type in the layout. findChildViewById is generic, so a mismatch
   * shows up as a ClassCastException at the matching local assignment in bind, not at the lookup.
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

  @NonNull
  public final LibxConstraintLayout clContriRank;

  @NonNull
  public final ConstraintLayout clFamily;

  @NonNull
  public final ConstraintLayout clFamilyInfo;

  @NonNull
  public final ConstraintLayout clRoom;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ConstraintLayout clUserLevel;

  /**
   * Bound from the id cl_voice_room, not from an id spelled like the field, so searching the
   * layout for the field name will not find it.
   */
  @NonNull
  public final ConstraintLayout clLantaRen;

  /**
   * Bound from cl_voice_room_create.
   */
  @NonNull
  public final ConstraintLayout clLantaRenCreate;

  @NonNull
  public final ImageView ivArrowGiftShow;

  @NonNull
  public final ImageView ivArrowRideShow;

  @NonNull
  public final XImageView ivContriArrow;

  @NonNull
  public final LibxFrescoImageView ivFamily;

  @NonNull
  public final ImageView ivFamilyArrow;

  @NonNull
  public final XShapeImageView ivFamilyCover;

  /**
   * Bound from iv_icon_create_voice_room; the arrow field below comes from
   * iv_icon_create_voice_room_arrow.
   */
  @NonNull
  public final ImageView ivIconCreateLantaRen;

  @NonNull
  public final ImageView ivIconCreateLantaRenArrow;

  @NonNull
  public final XSimpleDrawView ivIconLabel;

  @NonNull
  public final LibxImageView ivTitleEmptyArrow;

  /**
   * Bound from iv_voice_room_icon.
   */
  @NonNull
  public final ImageView ivLantaRenIcon;

  @NonNull
  public final FlexboxLayout labelLayout;

  @NonNull
  public final LinearLayout llLabel;

  @NonNull
  public final LibxLinearLayout llRankUsers;

  /**
   * A libpag PAGImageView, so calls on it go through that library's API rather than plain
   * ImageView methods.
   */
  @NonNull
  public final PAGImageView pagViewAnimationView;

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

  @NonNull
  public final LibxImageView rightLockTable;

  /**
   * Typed as LinearLayout, and so is rvRideShow below. The layout elements for rv_gift_show and
   * rv_ride_show must stay LinearLayouts, or the assignment in bind fails.
   */
  @NonNull
  public final LinearLayout rvGiftShow;

  @NonNull
  public final LinearLayout rvRideShow;

  @NonNull
  public final ImageView staticImageView;

  @NonNull
  public final LibxTextView tvContriEmpty;

  @NonNull
  public final LibxTextView tvContriName;

  @NonNull
  public final LibxTextView tvFamilyIntro;

  @NonNull
  public final LibxTextView tvFamilyName;

  @NonNull
  public final LibxTextView tvFamilyTitle;

  /**
   * Bound from tv_gift_wall; the count and empty fields that follow come from tv_gift_wall_count
   * and tv_gift_wall_empty.
   */
  @NonNull
  public final LibxTextView tvPrinoLia;

  @NonNull
  public final LibxTextView tvPrinoLiaCount;

  @NonNull
  public final LibxTextView tvPrinoLiaEmpty;

  @NonNull
  public final LibxTextView tvLabel;

  @NonNull
  public final LibxTextView tvPartyRoom;

  @NonNull
  public final LibxTextView tvRideShow;

  @NonNull
  public final LibxTextView tvRideShowCount;

  @NonNull
  public final LibxTextView tvRideShowEmpty;

  @NonNull
  public final LibxTextView tvTitle;

  @NonNull
  public final LibxTextView tvTitleEmpty;

  @NonNull
  public final LibxTextView tvUserCount;

  @NonNull
  public final LibxTextView tvUserLevel;

  /**
   * Bound from tv_voice_room_name; the Create and Tips fields that follow come from
   * tv_voice_room_name_create and tv_voice_room_name_tips.
   */
  @NonNull
  public final LibxTextView tvLantaRenName;

  @NonNull
  public final LibxTextView tvLantaRenNameCreate;

  @NonNull
  public final LibxTextView tvLantaRenNameTips;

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

  private GalvavikLayoutItemMeFragmentGloryBinding(@NonNull ConstraintLayout rootView,
      @NonNull XShapeImageView charmEnterBg, @NonNull LibxFrescoImageView charmEnterIcon,
      @NonNull ConstraintLayout charmEnterView, @NonNull LibxTextView charmLevelDesc,
      @NonNull LibxTextView charmLevelValue, @NonNull LibxConstraintLayout clContriRank,
      @NonNull ConstraintLayout clFamily, @NonNull ConstraintLayout clFamilyInfo,
      @NonNull ConstraintLayout clRoom, @NonNull ConstraintLayout clTitle,
      @NonNull ConstraintLayout clUserLevel, @NonNull ConstraintLayout clLantaRen,
      @NonNull ConstraintLayout clLantaRenCreate, @NonNull ImageView ivArrowGiftShow,
      @NonNull ImageView ivArrowRideShow, @NonNull XImageView ivContriArrow,
      @NonNull LibxFrescoImageView ivFamily, @NonNull ImageView ivFamilyArrow,
      @NonNull XShapeImageView ivFamilyCover, @NonNull ImageView ivIconCreateLantaRen,
      @NonNull ImageView ivIconCreateLantaRenArrow, @NonNull XSimpleDrawView ivIconLabel,
      @NonNull LibxImageView ivTitleEmptyArrow, @NonNull ImageView ivLantaRenIcon,
      @NonNull FlexboxLayout labelLayout, @NonNull LinearLayout llLabel,
      @NonNull LibxLinearLayout llRankUsers, @NonNull PAGImageView pagViewAnimationView,
      @NonNull XShapeImageView richEnterBg, @NonNull LibxFrescoImageView richEnterIcon,
      @NonNull ConstraintLayout richEnterView, @NonNull LibxTextView richLevelDesc,
      @NonNull LibxTextView richLevelValue, @NonNull LibxImageView rightLockTable,
      @NonNull LinearLayout rvGiftShow, @NonNull LinearLayout rvRideShow,
      @NonNull ImageView staticImageView, @NonNull LibxTextView tvContriEmpty,
      @NonNull LibxTextView tvContriName, @NonNull LibxTextView tvFamilyIntro,
      @NonNull LibxTextView tvFamilyName, @NonNull LibxTextView tvFamilyTitle,
      @NonNull LibxTextView tvPrinoLia, @NonNull LibxTextView tvPrinoLiaCount,
      @NonNull LibxTextView tvPrinoLiaEmpty, @NonNull LibxTextView tvLabel,
      @NonNull LibxTextView tvPartyRoom, @NonNull LibxTextView tvRideShow,
      @NonNull LibxTextView tvRideShowCount, @NonNull LibxTextView tvRideShowEmpty,
      @NonNull LibxTextView tvTitle, @NonNull LibxTextView tvTitleEmpty,
      @NonNull LibxTextView tvUserCount, @NonNull LibxTextView tvUserLevel,
      @NonNull LibxTextView tvLantaRenName, @NonNull LibxTextView tvLantaRenNameCreate,
      @NonNull LibxTextView tvLantaRenNameTips, @NonNull XShapeImageView wealthEnterBg,
      @NonNull LibxFrescoImageView wealthEnterIcon, @NonNull ConstraintLayout wealthEnterView,
      @NonNull LibxTextView wealthLevelDesc, @NonNull LibxTextView wealthLevelValue) {
    // Each field is assigned exactly once here and is final. A binding for a different view tree
    // needs a new call to bind rather than updating this one.
    this.rootView = rootView;
    this.charmEnterBg = charmEnterBg;
    this.charmEnterIcon = charmEnterIcon;
    this.charmEnterView = charmEnterView;
    this.charmLevelDesc = charmLevelDesc;
    this.charmLevelValue = charmLevelValue;
    this.clContriRank = clContriRank;
    this.clFamily = clFamily;
    this.clFamilyInfo = clFamilyInfo;
    this.clRoom = clRoom;
    this.clTitle = clTitle;
    this.clUserLevel = clUserLevel;
    this.clLantaRen = clLantaRen;
    this.clLantaRenCreate = clLantaRenCreate;
    this.ivArrowGiftShow = ivArrowGiftShow;
    this.ivArrowRideShow = ivArrowRideShow;
    this.ivContriArrow = ivContriArrow;
    this.ivFamily = ivFamily;
    this.ivFamilyArrow = ivFamilyArrow;
    this.ivFamilyCover = ivFamilyCover;
    this.ivIconCreateLantaRen = ivIconCreateLantaRen;
    this.ivIconCreateLantaRenArrow = ivIconCreateLantaRenArrow;
    this.ivIconLabel = ivIconLabel;
    this.ivTitleEmptyArrow = ivTitleEmptyArrow;
    this.ivLantaRenIcon = ivLantaRenIcon;
    this.labelLayout = labelLayout;
    this.llLabel = llLabel;
    this.llRankUsers = llRankUsers;
    this.pagViewAnimationView = pagViewAnimationView;
    this.richEnterBg = richEnterBg;
    this.richEnterIcon = richEnterIcon;
    this.richEnterView = richEnterView;
    this.richLevelDesc = richLevelDesc;
    this.richLevelValue = richLevelValue;
    this.rightLockTable = rightLockTable;
    this.rvGiftShow = rvGiftShow;
    this.rvRideShow = rvRideShow;
    this.staticImageView = staticImageView;
    this.tvContriEmpty = tvContriEmpty;
    this.tvContriName = tvContriName;
    this.tvFamilyIntro = tvFamilyIntro;
    this.tvFamilyName = tvFamilyName;
    this.tvFamilyTitle = tvFamilyTitle;
    this.tvPrinoLia = tvPrinoLia;
    this.tvPrinoLiaCount = tvPrinoLiaCount;
    this.tvPrinoLiaEmpty = tvPrinoLiaEmpty;
    this.tvLabel = tvLabel;
    this.tvPartyRoom = tvPartyRoom;
    this.tvRideShow = tvRideShow;
    this.tvRideShowCount = tvRideShowCount;
    this.tvRideShowEmpty = tvRideShowEmpty;
    this.tvTitle = tvTitle;
    this.tvTitleEmpty = tvTitleEmpty;
    this.tvUserCount = tvUserCount;
    this.tvUserLevel = tvUserLevel;
    this.tvLantaRenName = tvLantaRenName;
    this.tvLantaRenNameCreate = tvLantaRenNameCreate;
    this.tvLantaRenNameTips = tvLantaRenNameTips;
    this.wealthEnterBg = wealthEnterBg;
    this.wealthEnterIcon = wealthEnterIcon;
    this.wealthEnterView = wealthEnterView;
    this.wealthLevelDesc = wealthLevelDesc;
    this.wealthLevelValue = wealthLevelValue;
  }

  /**
   * Meets the ViewBinding contract by handing back the same ConstraintLayout that bind received,
   * with no new lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root's layout_ attributes therefore have no
   * parent to be resolved against, and the caller must add the returned root to a hierarchy
   * itself.
   */
  @NonNull
  public static GalvavikLayoutItemMeFragmentGloryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the add step below calls
   * parent.addView directly. With attachToParent false, parent may be null or non-null and is used
   * only while inflating.
   */
  @NonNull
  public static GalvavikLayoutItemMeFragmentGloryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when the caller asked to attach. Passing parent
    // still lets the inflater build layout params for the root from that parent. Not attaching
    // here keeps the return value equal to the layout's own root instead of the parent, which is
    // what bind needs.
    View root = inflater.inflate(ResourceIds2.galvavik_layout_item_me_fragment_glory, parent, false);
    // Attaching is done by hand so it happens only on request. For example, inflate(inflater,
    // container, true) adds the new root as the last child of container.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added before binding. If a required child is missing, the exception is thrown
    // after the root has already joined the parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all the required ids. findChildViewById searches the
   * root's descendants, returning null when the root is not a ViewGroup, so the first lookup then
   * fails. The cast to ConstraintLayout is done only after all lookups succeed. A root of another
   * type with all children present therefore fails with ClassCastException, not with the
   * missing-view message.
   */
  @NonNull
  public static GalvavikLayoutItemMeFragmentGloryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one absent leaves the block with its id.
    int id;
    // A labeled block, so any failed check can jump straight past the return to the error path
    // with one break. The variable id is left holding the id that was just looked up.
    missingId: {
      // The order of lookups decides which id is reported. For example, if both rich_enter_bg and
      // tv_title are missing, the message names rich_enter_bg, because it is checked first and the
      // block stops there.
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

      id = ResourceIds.cl_contri_rank;
      LibxConstraintLayout clContriRank = ViewBindings.findChildViewById(rootView, id);
      if (clContriRank == null) {
        break missingId;
      }

      id = ResourceIds.cl_family;
      ConstraintLayout clFamily = ViewBindings.findChildViewById(rootView, id);
      if (clFamily == null) {
        break missingId;
      }

      id = ResourceIds.cl_family_info;
      ConstraintLayout clFamilyInfo = ViewBindings.findChildViewById(rootView, id);
      if (clFamilyInfo == null) {
        break missingId;
      }

      id = ResourceIds.cl_room;
      ConstraintLayout clRoom = ViewBindings.findChildViewById(rootView, id);
      if (clRoom == null) {
        break missingId;
      }

      id = ResourceIds.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = ResourceIds.cl_user_level;
      ConstraintLayout clUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (clUserLevel == null) {
        break missingId;
      }

      // The voice-room ids feed the LantaRen-named fields, for example cl_voice_room into
      // clLantaRen.
      id = ResourceIds.cl_voice_room;
      ConstraintLayout clLantaRen = ViewBindings.findChildViewById(rootView, id);
      if (clLantaRen == null) {
        break missingId;
      }

      id = ResourceIds.cl_voice_room_create;
      ConstraintLayout clLantaRenCreate = ViewBindings.findChildViewById(rootView, id);
      if (clLantaRenCreate == null) {
        break missingId;
      }

      id = ResourceIds.iv_arrow_gift_show;
      ImageView ivArrowGiftShow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowGiftShow == null) {
        break missingId;
      }

      id = ResourceIds.iv_arrow_ride_show;
      ImageView ivArrowRideShow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRideShow == null) {
        break missingId;
      }

      id = ResourceIds.iv_contri_arrow;
      XImageView ivContriArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivContriArrow == null) {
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

      id = ResourceIds.iv_icon_create_voice_room;
      ImageView ivIconCreateLantaRen = ViewBindings.findChildViewById(rootView, id);
      if (ivIconCreateLantaRen == null) {
        break missingId;
      }

      id = ResourceIds.iv_icon_create_voice_room_arrow;
      ImageView ivIconCreateLantaRenArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivIconCreateLantaRenArrow == null) {
        break missingId;
      }

      id = ResourceIds.iv_icon_label;
      XSimpleDrawView ivIconLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivIconLabel == null) {
        break missingId;
      }

      id = ResourceIds.iv_title_empty_arrow;
      LibxImageView ivTitleEmptyArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleEmptyArrow == null) {
        break missingId;
      }

      id = ResourceIds.iv_voice_room_icon;
      ImageView ivLantaRenIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLantaRenIcon == null) {
        break missingId;
      }

      id = ResourceIds.label_layout;
      FlexboxLayout labelLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelLayout == null) {
        break missingId;
      }

      id = ResourceIds.ll_label;
      LinearLayout llLabel = ViewBindings.findChildViewById(rootView, id);
      if (llLabel == null) {
        break missingId;
      }

      id = ResourceIds.ll_rank_users;
      LibxLinearLayout llRankUsers = ViewBindings.findChildViewById(rootView, id);
      if (llRankUsers == null) {
        break missingId;
      }

      // The libpag view is required like the others; a layout without pag_view_animation_view
      // cannot be bound.
      id = ResourceIds.pag_view_animation_view;
      PAGImageView pagViewAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (pagViewAnimationView == null) {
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

      id = ResourceIds.right_lock_table;
      LibxImageView rightLockTable = ViewBindings.findChildViewById(rootView, id);
      if (rightLockTable == null) {
        break missingId;
      }

      id = ResourceIds.rv_gift_show;
      LinearLayout rvGiftShow = ViewBindings.findChildViewById(rootView, id);
      if (rvGiftShow == null) {
        break missingId;
      }

      id = ResourceIds.rv_ride_show;
      LinearLayout rvRideShow = ViewBindings.findChildViewById(rootView, id);
      if (rvRideShow == null) {
        break missingId;
      }

      id = ResourceIds.static_image_view;
      ImageView staticImageView = ViewBindings.findChildViewById(rootView, id);
      if (staticImageView == null) {
        break missingId;
      }

      id = ResourceIds.tv_contri_empty;
      LibxTextView tvContriEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvContriEmpty == null) {
        break missingId;
      }

      id = ResourceIds.tv_contri_name;
      LibxTextView tvContriName = ViewBindings.findChildViewById(rootView, id);
      if (tvContriName == null) {
        break missingId;
      }

      id = ResourceIds.tv_family_intro;
      LibxTextView tvFamilyIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyIntro == null) {
        break missingId;
      }

      id = ResourceIds.tv_family_name;
      LibxTextView tvFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyName == null) {
        break missingId;
      }

      id = ResourceIds.tv_family_title;
      LibxTextView tvFamilyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyTitle == null) {
        break missingId;
      }

      // tv_gift_wall is read into the field named tvPrinoLia.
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

      id = ResourceIds.tv_gift_wall_empty;
      LibxTextView tvPrinoLiaEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvPrinoLiaEmpty == null) {
        break missingId;
      }

      id = ResourceIds.tv_label;
      LibxTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = ResourceIds.tv_party_room;
      LibxTextView tvPartyRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvPartyRoom == null) {
        break missingId;
      }

      id = ResourceIds.tv_ride_show;
      LibxTextView tvRideShow = ViewBindings.findChildViewById(rootView, id);
      if (tvRideShow == null) {
        break missingId;
      }

      id = ResourceIds.tv_ride_show_count;
      LibxTextView tvRideShowCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRideShowCount == null) {
        break missingId;
      }

      id = ResourceIds.tv_ride_show_empty;
      LibxTextView tvRideShowEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvRideShowEmpty == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      LibxTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ResourceIds.tv_title_empty;
      LibxTextView tvTitleEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleEmpty == null) {
        break missingId;
      }

      id = ResourceIds.tv_user_count;
      LibxTextView tvUserCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCount == null) {
        break missingId;
      }

      id = ResourceIds.tv_user_level;
      LibxTextView tvUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLevel == null) {
        break missingId;
      }

      id = ResourceIds.tv_voice_room_name;
      LibxTextView tvLantaRenName = ViewBindings.findChildViewById(rootView, id);
      if (tvLantaRenName == null) {
        break missingId;
      }

      id = ResourceIds.tv_voice_room_name_create;
      LibxTextView tvLantaRenNameCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvLantaRenNameCreate == null) {
        break missingId;
      }

      id = ResourceIds.tv_voice_room_name_tips;
      LibxTextView tvLantaRenNameTips = ViewBindings.findChildViewById(rootView, id);
      if (tvLantaRenNameTips == null) {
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

      // Reached only when every lookup above returned non-null. The argument order must follow the
      // constructor's parameter list exactly, since a swap between views of the same type is not
      // caught by the compiler.
      return new GalvavikLayoutItemMeFragmentGloryBinding((ConstraintLayout) rootView, charmEnterBg,
          charmEnterIcon, charmEnterView, charmLevelDesc, charmLevelValue, clContriRank, clFamily,
          clFamilyInfo, clRoom, clTitle, clUserLevel, clLantaRen, clLantaRenCreate,
          ivArrowGiftShow, ivArrowRideShow, ivContriArrow, ivFamily, ivFamilyArrow, ivFamilyCover,
          ivIconCreateLantaRen, ivIconCreateLantaRenArrow, ivIconLabel, ivTitleEmptyArrow,
          ivLantaRenIcon, labelLayout, llLabel, llRankUsers, pagViewAnimationView, richEnterBg,
          richEnterIcon, richEnterView, richLevelDesc, richLevelValue, rightLockTable, rvGiftShow,
          rvRideShow, staticImageView, tvContriEmpty, tvContriName, tvFamilyIntro, tvFamilyName,
          tvFamilyTitle, tvPrinoLia, tvPrinoLiaCount, tvPrinoLiaEmpty, tvLabel, tvPartyRoom,
          tvRideShow, tvRideShowCount, tvRideShowEmpty, tvTitle, tvTitleEmpty, tvUserCount,
          tvUserLevel, tvLantaRenName, tvLantaRenNameCreate, tvLantaRenNameTips, wealthEnterBg,
          wealthEnterIcon, wealthEnterView, wealthLevelDesc, wealthLevelValue);
    }
    // Reached only through a break, with id holding the failed lookup's value. getResourceName
    // turns the int into the full package:type/entry form, and throws Resources.NotFoundException
    // if the id is unknown to these resources. The local String shares its name with the block
    // label, which Java allows because labels live in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resolved resource name, so a maintainer can see
    // which layout element is absent or renamed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
