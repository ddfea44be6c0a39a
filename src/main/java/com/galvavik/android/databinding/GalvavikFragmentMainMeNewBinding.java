/*
 * Wraps the galvavik_fragment_main_me_new layout in one object that holds typed references to its
 * views, including thirteen included rows that each get their own
 * GalvavikItemProfileSettingsBinding. Both inflate overloads inflate the layout and hand the root
 * to bind. bind looks up each view by id in field order and wraps each included row as it is
 * found. Only after all of that does it call the private constructor. The root serves twice, as
 * getRoot() and as idMainFragmentMe. The instance holds nothing beyond these final references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.main.me.dialog.AgencyFunGuidePopUpWindow;
import com.galvavik.android.views.avatar.AvatarImageView;
import com.galvavik.android.widget.UserNameGradientTextView;
import com.widget.ui.view.GradientTextView;

import libx.android.design.core.featuring.LibxTextView;

import org.libpag.PAGImageView;

/**
 * Binding for the galvavik_fragment_main_me_new layout, whose root is a SmartRefreshLayout. Every
 * field is non-null: bind() either finds every listed view or throws, so a partly filled binding
 * is never returned.
 */
public final class GalvavikFragmentMainMeNewBinding implements ViewBinding {
  /**
   * Same object as idMainFragmentMe. bind casts the inflated root to SmartRefreshLayout for both,
   * so a layout whose root is another class fails in bind with ClassCastException.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final AgencyFunGuidePopUpWindow agencyFunGuidePopUpWindow;

  @NonNull
  public final ConstraintLayout clPayIn;

  @NonNull
  public final ConstraintLayout clPayOut;

  @NonNull
  public final AvatarImageView idAvatar;

  /**
   * Not looked up by id: it is the root itself, so reading it gives the same object as getRoot().
   */
  @NonNull
  public final SmartRefreshLayout idMainFragmentMe;

  @NonNull
  public final UserNameGradientTextView idUserNameTv;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final PAGImageView ivDailyPackage;

  @NonNull
  public final ImageView ivDailyPackageClose;

  @NonNull
  public final ImageView ivDailyPackageTitle;

  @NonNull
  public final ImageView ivGameArrow;

  @NonNull
  public final ImageView ivPayIn;

  @NonNull
  public final ImageView ivPayInArrow;

  @NonNull
  public final ImageView ivPayOut;

  @NonNull
  public final ImageView ivPayOutArrow;

  @NonNull
  public final LinearLayout llCoin;

  @NonNull
  public final ConstraintLayout llCommonFunctions;

  @NonNull
  public final ConstraintLayout llGames;

  @NonNull
  public final LinearLayout llOption1;

  @NonNull
  public final LinearLayout llOption2;

  @NonNull
  public final LinearLayout llOption3;

  @NonNull
  public final MaterialHeader mMaterialHeader;

  /**
   * Typed as plain View, so any view class may sit under point_game without breaking the lookup.
   */
  @NonNull
  public final View pointGame;

  @NonNull
  public final RecyclerView rvFun;

  @NonNull
  public final RecyclerView rvGame;

  /**
   * Each settingItem* is an included layout bound by its own GalvavikItemProfileSettingsBinding, so
   * its inner views are reached through that binding rather than through fields here.
   */
  @NonNull
  public final GalvavikItemProfileSettingsBinding settingItemBag;

  @NonNull
  public final GalvavikItemProfileSettingsBinding settingItemCertification;

  @NonNull
  public final GalvavikItemProfileSettingsBinding settingItemContactUs;

  @NonNull
  public final GalvavikItemProfileSettingsBinding settingItemLevelCenter;

  @NonNull
  public final GalvavikItemProfileSettingsBinding settingItemLoveConner;

  @NonNull
  public final GalvavikItemProfileSettingsBinding settingItemVelbeRio;

  @NonNull
  public final GalvavikItemProfileSettingsBinding settingItemRichClub;

  @NonNull
  public final GalvavikItemProfileSettingsBinding settingItemSetting;

  @NonNull
  public final GalvavikItemProfileSettingsBinding settingItemStore;

  @NonNull
  public final GalvavikItemProfileSettingsBinding settingItemUnionInvite;

  @NonNull
  public final GalvavikItemProfileSettingsBinding settingItemUnionInviteInput;

  @NonNull
  public final GalvavikItemProfileSettingsBinding settingItemVip;

  @NonNull
  public final GalvavikItemProfileSettingsBinding settingItemLantaRen;

  @NonNull
  public final LibxTextView tvCommonFunctions;

  @NonNull
  public final LibxTextView tvEditTips;

  @NonNull
  public final LibxTextView tvGames;

  @NonNull
  public final GradientTextView tvPayIn;

  @NonNull
  public final LibxTextView tvPayInTips;

  @NonNull
  public final GradientTextView tvPayOut;

  @NonNull
  public final LibxTextView tvPayOutTips;

  /**
   * Private, so instances come only from bind, after every argument has been checked non-null.
   * Each argument is assigned to the field of the same name.
   */
  private GalvavikFragmentMainMeNewBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull AgencyFunGuidePopUpWindow agencyFunGuidePopUpWindow,
      @NonNull ConstraintLayout clPayIn, @NonNull ConstraintLayout clPayOut,
      @NonNull AvatarImageView idAvatar, @NonNull SmartRefreshLayout idMainFragmentMe,
      @NonNull UserNameGradientTextView idUserNameTv, @NonNull ImageView ivArrowRight,
      @NonNull PAGImageView ivDailyPackage, @NonNull ImageView ivDailyPackageClose,
      @NonNull ImageView ivDailyPackageTitle, @NonNull ImageView ivGameArrow,
      @NonNull ImageView ivPayIn, @NonNull ImageView ivPayInArrow, @NonNull ImageView ivPayOut,
      @NonNull ImageView ivPayOutArrow, @NonNull LinearLayout llCoin,
      @NonNull ConstraintLayout llCommonFunctions, @NonNull ConstraintLayout llGames,
      @NonNull LinearLayout llOption1, @NonNull LinearLayout llOption2,
      @NonNull LinearLayout llOption3, @NonNull MaterialHeader mMaterialHeader,
      @NonNull View pointGame, @NonNull RecyclerView rvFun, @NonNull RecyclerView rvGame,
      @NonNull GalvavikItemProfileSettingsBinding settingItemBag,
      @NonNull GalvavikItemProfileSettingsBinding settingItemCertification,
      @NonNull GalvavikItemProfileSettingsBinding settingItemContactUs,
      @NonNull GalvavikItemProfileSettingsBinding settingItemLevelCenter,
      @NonNull GalvavikItemProfileSettingsBinding settingItemLoveConner,
      @NonNull GalvavikItemProfileSettingsBinding settingItemVelbeRio,
      @NonNull GalvavikItemProfileSettingsBinding settingItemRichClub,
      @NonNull GalvavikItemProfileSettingsBinding settingItemSetting,
      @NonNull GalvavikItemProfileSettingsBinding settingItemStore,
      @NonNull GalvavikItemProfileSettingsBinding settingItemUnionInvite,
      @NonNull GalvavikItemProfileSettingsBinding settingItemUnionInviteInput,
      @NonNull GalvavikItemProfileSettingsBinding settingItemVip,
      @NonNull GalvavikItemProfileSettingsBinding settingItemLantaRen,
      @NonNull LibxTextView tvCommonFunctions, @NonNull LibxTextView tvEditTips,
      @NonNull LibxTextView tvGames, @NonNull GradientTextView tvPayIn,
      @NonNull LibxTextView tvPayInTips, @NonNull GradientTextView tvPayOut,
      @NonNull LibxTextView tvPayOutTips) {
    this.rootView = rootView;
    this.agencyFunGuidePopUpWindow = agencyFunGuidePopUpWindow;
    this.clPayIn = clPayIn;
    this.clPayOut = clPayOut;
    this.idAvatar = idAvatar;
    this.idMainFragmentMe = idMainFragmentMe;
    this.idUserNameTv = idUserNameTv;
    this.ivArrowRight = ivArrowRight;
    this.ivDailyPackage = ivDailyPackage;
    this.ivDailyPackageClose = ivDailyPackageClose;
    this.ivDailyPackageTitle = ivDailyPackageTitle;
    this.ivGameArrow = ivGameArrow;
    this.ivPayIn = ivPayIn;
    this.ivPayInArrow = ivPayInArrow;
    this.ivPayOut = ivPayOut;
    this.ivPayOutArrow = ivPayOutArrow;
    this.llCoin = llCoin;
    this.llCommonFunctions = llCommonFunctions;
    this.llGames = llGames;
    this.llOption1 = llOption1;
    this.llOption2 = llOption2;
    this.llOption3 = llOption3;
    this.mMaterialHeader = mMaterialHeader;
    this.pointGame = pointGame;
    this.rvFun = rvFun;
    this.rvGame = rvGame;
    this.settingItemBag = settingItemBag;
    this.settingItemCertification = settingItemCertification;
    this.settingItemContactUs = settingItemContactUs;
    this.settingItemLevelCenter = settingItemLevelCenter;
    this.settingItemLoveConner = settingItemLoveConner;
    this.settingItemVelbeRio = settingItemVelbeRio;
    this.settingItemRichClub = settingItemRichClub;
    this.settingItemSetting = settingItemSetting;
    this.settingItemStore = settingItemStore;
    this.settingItemUnionInvite = settingItemUnionInvite;
    this.settingItemUnionInviteInput = settingItemUnionInviteInput;
    this.settingItemVip = settingItemVip;
    this.settingItemLantaRen = settingItemLantaRen;
    this.tvCommonFunctions = tvCommonFunctions;
    this.tvEditTips = tvEditTips;
    this.tvGames = tvGames;
    this.tvPayIn = tvPayIn;
    this.tvPayInTips = tvPayInTips;
    this.tvPayOut = tvPayOut;
    this.tvPayOutTips = tvPayOutTips;
  }

  /**
   * Narrows the View return type of ViewBinding to SmartRefreshLayout, so callers can use the root
   * as that class without a cast.
   */
  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root is inflated without parent layout params and left detached, for
   * the caller to add or set as content.
   */
  @NonNull
  public static GalvavikFragmentMainMeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikFragmentMainMeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false gives the root the parent's layout params without adding it.
    // Adding, when requested, happens right after, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(ResourceIds2.galvavik_fragment_main_me_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If a required view is missing, the root has therefore already
    // been added to parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Can be called directly on a root inflated elsewhere, as long as it is a SmartRefreshLayout
   * carrying every id below. Lookups run top to bottom and stop at the first miss. A layout
   * lacking both rv_fun and tv_games therefore reports rv_fun, the earlier one.
   */
  @NonNull
  public static GalvavikFragmentMainMeNewBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. It must be assigned before each findChildViewById call so that
    // the error path names the right view.
    int id;
    // Any null lookup breaks out of this block to the code after it, skipping construction. The
    // block can only finish normally through the return at its end.
    missingId: {
      id = ResourceIds.agency_fun_guide_pop_up_window;
      // findChildViewById is generic, so the declared type here fixes an unchecked cast. A view of
      // another class under this id throws ClassCastException instead of yielding null.
      AgencyFunGuidePopUpWindow agencyFunGuidePopUpWindow = ViewBindings.findChildViewById(rootView, id);
      if (agencyFunGuidePopUpWindow == null) {
        break missingId;
      }

      id = ResourceIds.cl_pay_in;
      ConstraintLayout clPayIn = ViewBindings.findChildViewById(rootView, id);
      if (clPayIn == null) {
        break missingId;
      }

      id = ResourceIds.cl_pay_out;
      ConstraintLayout clPayOut = ViewBindings.findChildViewById(rootView, id);
      if (clPayOut == null) {
        break missingId;
      }

      id = ResourceIds.id_avatar;
      AvatarImageView idAvatar = ViewBindings.findChildViewById(rootView, id);
      if (idAvatar == null) {
        break missingId;
      }

      // Taken from the root rather than searched, because findChildViewById scans only the root's
      // children and their subtrees and would never match the root itself. No id is set for this
      // step, so a failed cast surfaces as ClassCastException, not as the missing-id message.
      SmartRefreshLayout idMainFragmentMe = (SmartRefreshLayout) rootView;

      id = ResourceIds.id_user_name_tv;
      UserNameGradientTextView idUserNameTv = ViewBindings.findChildViewById(rootView, id);
      if (idUserNameTv == null) {
        break missingId;
      }

      id = ResourceIds.iv_arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = ResourceIds.iv_daily_package;
      PAGImageView ivDailyPackage = ViewBindings.findChildViewById(rootView, id);
      if (ivDailyPackage == null) {
        break missingId;
      }

      id = ResourceIds.iv_daily_package_close;
      ImageView ivDailyPackageClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDailyPackageClose == null) {
        break missingId;
      }

      id = ResourceIds.iv_daily_package_title;
      ImageView ivDailyPackageTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivDailyPackageTitle == null) {
        break missingId;
      }

      id = ResourceIds.iv_game_arrow;
      ImageView ivGameArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivGameArrow == null) {
        break missingId;
      }

      id = ResourceIds.iv_pay_in;
      ImageView ivPayIn = ViewBindings.findChildViewById(rootView, id);
      if (ivPayIn == null) {
        break missingId;
      }

      id = ResourceIds.iv_pay_in_arrow;
      ImageView ivPayInArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPayInArrow == null) {
        break missingId;
      }

      id = ResourceIds.iv_pay_out;
      ImageView ivPayOut = ViewBindings.findChildViewById(rootView, id);
      if (ivPayOut == null) {
        break missingId;
      }

      id = ResourceIds.iv_pay_out_arrow;
      ImageView ivPayOutArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPayOutArrow == null) {
        break missingId;
      }

      id = ResourceIds.ll_coin;
      LinearLayout llCoin = ViewBindings.findChildViewById(rootView, id);
      if (llCoin == null) {
        break missingId;
      }

      id = ResourceIds.ll_common_functions;
      ConstraintLayout llCommonFunctions = ViewBindings.findChildViewById(rootView, id);
      if (llCommonFunctions == null) {
        break missingId;
      }

      id = ResourceIds.ll_games;
      ConstraintLayout llGames = ViewBindings.findChildViewById(rootView, id);
      if (llGames == null) {
        break missingId;
      }

      id = ResourceIds.ll_option1;
      LinearLayout llOption1 = ViewBindings.findChildViewById(rootView, id);
      if (llOption1 == null) {
        break missingId;
      }

      id = ResourceIds.ll_option2;
      LinearLayout llOption2 = ViewBindings.findChildViewById(rootView, id);
      if (llOption2 == null) {
        break missingId;
      }

      id = ResourceIds.ll_option3;
      LinearLayout llOption3 = ViewBindings.findChildViewById(rootView, id);
      if (llOption3 == null) {
        break missingId;
      }

      id = ResourceIds.m_material_header;
      MaterialHeader mMaterialHeader = ViewBindings.findChildViewById(rootView, id);
      if (mMaterialHeader == null) {
        break missingId;
      }

      id = ResourceIds.point_game;
      View pointGame = ViewBindings.findChildViewById(rootView, id);
      if (pointGame == null) {
        break missingId;
      }

      id = ResourceIds.rv_fun;
      RecyclerView rvFun = ViewBindings.findChildViewById(rootView, id);
      if (rvFun == null) {
        break missingId;
      }

      id = ResourceIds.rv_game;
      RecyclerView rvGame = ViewBindings.findChildViewById(rootView, id);
      if (rvGame == null) {
        break missingId;
      }

      // Included layouts are found as plain Views because only their root is needed here. The
      // typed inner views come from the nested bind call that follows.
      id = ResourceIds.setting_item_bag;
      View settingItemBag = ViewBindings.findChildViewById(rootView, id);
      if (settingItemBag == null) {
        break missingId;
      }
      // The nested binding is created right after its null check and before the next lookup, so
      // each row is wrapped as soon as it is found. The raw View is not stored in a field of this
      // class.
      GalvavikItemProfileSettingsBinding binding_settingItemBag = GalvavikItemProfileSettingsBinding.bind(settingItemBag);

      id = ResourceIds.setting_item_certification;
      View settingItemCertification = ViewBindings.findChildViewById(rootView, id);
      if (settingItemCertification == null) {
        break missingId;
      }
      GalvavikItemProfileSettingsBinding binding_settingItemCertification = GalvavikItemProfileSettingsBinding.bind(settingItemCertification);

      id = ResourceIds.setting_item_contact_us;
      View settingItemContactUs = ViewBindings.findChildViewById(rootView, id);
      if (settingItemContactUs == null) {
        break missingId;
      }
      GalvavikItemProfileSettingsBinding binding_settingItemContactUs = GalvavikItemProfileSettingsBinding.bind(settingItemContactUs);

      id = ResourceIds.setting_item_level_center;
      View settingItemLevelCenter = ViewBindings.findChildViewById(rootView, id);
      if (settingItemLevelCenter == null) {
        break missingId;
      }
      GalvavikItemProfileSettingsBinding binding_settingItemLevelCenter = GalvavikItemProfileSettingsBinding.bind(settingItemLevelCenter);

      id = ResourceIds.setting_item_love_conner;
      View settingItemLoveConner = ViewBindings.findChildViewById(rootView, id);
      if (settingItemLoveConner == null) {
        break missingId;
      }
      GalvavikItemProfileSettingsBinding binding_settingItemLoveConner = GalvavikItemProfileSettingsBinding.bind(settingItemLoveConner);

      // Resource id and field name differ here: setting_item_pretty_id feeds settingItemVelbeRio.
      // A search by one name will not turn up the other, and the error message uses the resource
      // name.
      id = ResourceIds.setting_item_pretty_id;
      View settingItemVelbeRio = ViewBindings.findChildViewById(rootView, id);
      if (settingItemVelbeRio == null) {
        break missingId;
      }
      GalvavikItemProfileSettingsBinding binding_settingItemVelbeRio = GalvavikItemProfileSettingsBinding.bind(settingItemVelbeRio);

      id = ResourceIds.setting_item_rich_club;
      View settingItemRichClub = ViewBindings.findChildViewById(rootView, id);
      if (settingItemRichClub == null) {
        break missingId;
      }
      GalvavikItemProfileSettingsBinding binding_settingItemRichClub = GalvavikItemProfileSettingsBinding.bind(settingItemRichClub);

      id = ResourceIds.setting_item_setting;
      View settingItemSetting = ViewBindings.findChildViewById(rootView, id);
      if (settingItemSetting == null) {
        break missingId;
      }
      GalvavikItemProfileSettingsBinding binding_settingItemSetting = GalvavikItemProfileSettingsBinding.bind(settingItemSetting);

      id = ResourceIds.setting_item_store;
      View settingItemStore = ViewBindings.findChildViewById(rootView, id);
      if (settingItemStore == null) {
        break missingId;
      }
      GalvavikItemProfileSettingsBinding binding_settingItemStore = GalvavikItemProfileSettingsBinding.bind(settingItemStore);

      id = ResourceIds.setting_item_union_invite;
      View settingItemUnionInvite = ViewBindings.findChildViewById(rootView, id);
      if (settingItemUnionInvite == null) {
        break missingId;
      }
      GalvavikItemProfileSettingsBinding binding_settingItemUnionInvite = GalvavikItemProfileSettingsBinding.bind(settingItemUnionInvite);

      id = ResourceIds.setting_item_union_invite_input;
      View settingItemUnionInviteInput = ViewBindings.findChildViewById(rootView, id);
      if (settingItemUnionInviteInput == null) {
        break missingId;
      }
      GalvavikItemProfileSettingsBinding binding_settingItemUnionInviteInput = GalvavikItemProfileSettingsBinding.bind(settingItemUnionInviteInput);

      id = ResourceIds.setting_item_vip;
      View settingItemVip = ViewBindings.findChildViewById(rootView, id);
      if (settingItemVip == null) {
        break missingId;
      }
      GalvavikItemProfileSettingsBinding binding_settingItemVip = GalvavikItemProfileSettingsBinding.bind(settingItemVip);

      // Same kind of mismatch: setting_item_voice_room is bound to settingItemLantaRen.
      id = ResourceIds.setting_item_voice_room;
      View settingItemLantaRen = ViewBindings.findChildViewById(rootView, id);
      if (settingItemLantaRen == null) {
        break missingId;
      }
      GalvavikItemProfileSettingsBinding binding_settingItemLantaRen = GalvavikItemProfileSettingsBinding.bind(settingItemLantaRen);

      // Plain typed lookups resume here after the included rows. The settings rows sit between
      // rv_game and tv_common_functions in both field order and argument order.
      id = ResourceIds.tv_common_functions;
      LibxTextView tvCommonFunctions = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonFunctions == null) {
        break missingId;
      }

      id = ResourceIds.tv_edit_tips;
      LibxTextView tvEditTips = ViewBindings.findChildViewById(rootView, id);
      if (tvEditTips == null) {
        break missingId;
      }

      id = ResourceIds.tv_games;
      LibxTextView tvGames = ViewBindings.findChildViewById(rootView, id);
      if (tvGames == null) {
        break missingId;
      }

      id = ResourceIds.tv_pay_in;
      GradientTextView tvPayIn = ViewBindings.findChildViewById(rootView, id);
      if (tvPayIn == null) {
        break missingId;
      }

      id = ResourceIds.tv_pay_in_tips;
      LibxTextView tvPayInTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPayInTips == null) {
        break missingId;
      }

      id = ResourceIds.tv_pay_out;
      GradientTextView tvPayOut = ViewBindings.findChildViewById(rootView, id);
      if (tvPayOut == null) {
        break missingId;
      }

      // Last lookup. Getting past it means every id above resolved, so id is not read again after
      // this point.
      id = ResourceIds.tv_pay_out_tips;
      LibxTextView tvPayOutTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPayOutTips == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly. Many neighbours share a type, such as
      // the ImageView and settings-binding arguments, so a swap would still compile and point
      // fields at the wrong views. The root is passed twice, once as the root and once as
      // idMainFragmentMe.
      return new GalvavikFragmentMainMeNewBinding((SmartRefreshLayout) rootView,
          agencyFunGuidePopUpWindow, clPayIn, clPayOut, idAvatar, idMainFragmentMe, idUserNameTv,
          ivArrowRight, ivDailyPackage, ivDailyPackageClose, ivDailyPackageTitle, ivGameArrow,
          ivPayIn, ivPayInArrow, ivPayOut, ivPayOutArrow, llCoin, llCommonFunctions, llGames,
          llOption1, llOption2, llOption3, mMaterialHeader, pointGame, rvFun, rvGame,
          binding_settingItemBag, binding_settingItemCertification, binding_settingItemContactUs,
          binding_settingItemLevelCenter, binding_settingItemLoveConner, binding_settingItemVelbeRio,
          binding_settingItemRichClub, binding_settingItemSetting, binding_settingItemStore,
          binding_settingItemUnionInvite, binding_settingItemUnionInviteInput, binding_settingItemVip,
          binding_settingItemLantaRen, tvCommonFunctions, tvEditTips, tvGames, tvPayIn,
          tvPayInTips, tvPayOut, tvPayOutTips);
    }
    // Reached only through a break. getResourceName turns the stored id into a full
    // package:type/entry name for the message, for example one ending in id/rv_game when rv_game
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers catching that type also catch this. No partly
    // built binding leaves the method.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
