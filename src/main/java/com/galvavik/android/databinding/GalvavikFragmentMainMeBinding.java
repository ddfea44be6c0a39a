/*
 * Binds the galvavik_fragment_main_me layout to typed view references so callers reach each view
 * through a field rather than a lookup of their own. Inflation goes through the inflate overloads,
 * which create the view tree and pass its root to bind. bind looks up each required view in a
 * fixed order and stops at the first one missing, reporting it by resource name. Only a complete
 * set of views reaches the private constructor, so a binding never exists with a view absent.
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

import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galvavik.android.R;
import com.galvavik.android.main.gift.effect.EffectAnimContainer;
import com.galvavik.android.main.me.ui.me.ParentRecyclerView;
import com.galvavik.android.views.XConstraintLayout;
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.XLinearLayout;
import com.galvavik.android.views.XShapeImageView;
import com.widget.ui.view.GradientTextView;

import libx.android.design.core.featuring.LibxTextView;

/**
 * Holds the root and every id-bearing view of galvavik_fragment_main_me. Instances come only from
 * bind, so every field is non-null once construction succeeds.
 */
public final class GalvavikFragmentMainMeBinding implements ViewBinding {
  /**
   * The inflated layout's top view, returned by getRoot; it is the same object as
   * idMainFragmentMe, held here under the ConstraintLayout type the root is cast to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XConstraintLayout clContentRoot;

  @NonNull
  public final EffectAnimContainer effectAnimView;

  @NonNull
  public final XShapeImageView idAvatar;

  @NonNull
  public final XLinearLayout idFixedToolbar;

  /**
   * Not found by lookup: bind fills it by casting the root itself, because the root carries this
   * id and the child searches only look below it.
   */
  @NonNull
  public final ConstraintLayout idMainFragmentMe;

  @NonNull
  public final LinearLayout idTbActionDiamond;

  @NonNull
  public final ImageView idTbActionOption;

  @NonNull
  public final XImageView idTbActionSetting;

  @NonNull
  public final ImageView idTbActionVip;

  @NonNull
  public final LinearLayout idTbActionWallet;

  @NonNull
  public final LibxTextView idUserNameTv;

  @NonNull
  public final XImageView ivChatIcon;

  @NonNull
  public final ImageView ivFollowButton;

  @NonNull
  public final XImageView ivNavigation;

  @NonNull
  public final XImageView ivPublish;

  @NonNull
  public final ParentRecyclerView kttRecyclerView;

  @NonNull
  public final XLinearLayout llButtonChat;

  @NonNull
  public final XLinearLayout llButtonFollow;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout llSimpleProfile;

  @NonNull
  public final MaterialHeader mMaterialHeader;

  @NonNull
  public final View redPoint;

  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LibxTextView tvButtonFollow;

  @NonNull
  public final LibxTextView tvChat;

  @NonNull
  public final GradientTextView tvDiamond;

  @NonNull
  public final GradientTextView tvRecharge;

  @NonNull
  public final View viewBarBackground;

  @NonNull
  public final View viewFeedBottom;

  /**
   * Private so that bind is the only way to build an instance; it stores the arguments as given
   * and checks nothing, relying on bind having rejected every null first.
   */
  private GalvavikFragmentMainMeBinding(@NonNull ConstraintLayout rootView,
      @NonNull XConstraintLayout clContentRoot, @NonNull EffectAnimContainer effectAnimView,
      @NonNull XShapeImageView idAvatar, @NonNull XLinearLayout idFixedToolbar,
      @NonNull ConstraintLayout idMainFragmentMe, @NonNull LinearLayout idTbActionDiamond,
      @NonNull ImageView idTbActionOption, @NonNull XImageView idTbActionSetting,
      @NonNull ImageView idTbActionVip, @NonNull LinearLayout idTbActionWallet,
      @NonNull LibxTextView idUserNameTv, @NonNull XImageView ivChatIcon,
      @NonNull ImageView ivFollowButton, @NonNull XImageView ivNavigation,
      @NonNull XImageView ivPublish, @NonNull ParentRecyclerView kttRecyclerView,
      @NonNull XLinearLayout llButtonChat, @NonNull XLinearLayout llButtonFollow,
      @NonNull LinearLayout llButtons, @NonNull LinearLayout llSimpleProfile,
      @NonNull MaterialHeader mMaterialHeader, @NonNull View redPoint,
      @NonNull SmartRefreshLayout swipeRefreshLayout, @NonNull LibxTextView tvButtonFollow,
      @NonNull LibxTextView tvChat, @NonNull GradientTextView tvDiamond,
      @NonNull GradientTextView tvRecharge, @NonNull View viewBarBackground,
      @NonNull View viewFeedBottom) {
    this.rootView = rootView;
    this.clContentRoot = clContentRoot;
    this.effectAnimView = effectAnimView;
    this.idAvatar = idAvatar;
    this.idFixedToolbar = idFixedToolbar;
    this.idMainFragmentMe = idMainFragmentMe;
    this.idTbActionDiamond = idTbActionDiamond;
    this.idTbActionOption = idTbActionOption;
    this.idTbActionSetting = idTbActionSetting;
    this.idTbActionVip = idTbActionVip;
    this.idTbActionWallet = idTbActionWallet;
    this.idUserNameTv = idUserNameTv;
    this.ivChatIcon = ivChatIcon;
    this.ivFollowButton = ivFollowButton;
    this.ivNavigation = ivNavigation;
    this.ivPublish = ivPublish;
    this.kttRecyclerView = kttRecyclerView;
    this.llButtonChat = llButtonChat;
    this.llButtonFollow = llButtonFollow;
    this.llButtons = llButtons;
    this.llSimpleProfile = llSimpleProfile;
    this.mMaterialHeader = mMaterialHeader;
    this.redPoint = redPoint;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvButtonFollow = tvButtonFollow;
    this.tvChat = tvChat;
    this.tvDiamond = tvDiamond;
    this.tvRecharge = tvRecharge;
    this.viewBarBackground = viewBarBackground;
    this.viewFeedBottom = viewFeedBottom;
  }

  /**
   * Gives the ViewBinding contract its root, which a fragment or activity uses as its content
   * view; repeated calls return the same object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the XML are not resolved against
   * any container and nothing is attached.
   */
  @NonNull
  public static GalvavikFragmentMainMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the new root is added to it
   * directly.
   */
  @NonNull
  public static GalvavikFragmentMainMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching even when parent is given; parent is used only
    // so the root's layout parameters are generated for that container type. Attaching is done by
    // hand below, which keeps the returned view the layout root rather than the parent that
    // LayoutInflater would return on an attach.
    View root = inflater.inflate(R.layout.galvavik_fragment_main_me, parent, false);
    if (attachToParent) {
      // Adding here, after inflation, places the root as the last child of parent; bind then runs
      // on a view that is already in the hierarchy.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root whose layout came from galvavik_fragment_main_me, not only one made by
   * inflate, such as a view a fragment inflated itself; the root must be a ConstraintLayout or the
   * cast below throws ClassCastException.
   */
  @NonNull
  public static GalvavikFragmentMainMeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block is the single failure exit: any break skips the return and falls through
    // to the throw with id still holding the id that was not found. Lookups run in order and stop
    // at the first miss, so only that one id is reported even if several are absent.
    missingId: {
      id = R.id.clContentRoot;
      // findChildViewById searches the descendants of rootView and returns null on a miss rather
      // than throwing; the generic result is assigned to the declared type, so a view of another
      // class under this id would fail with ClassCastException instead of being reported as
      // missing.
      XConstraintLayout clContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (clContentRoot == null) {
        break missingId;
      }

      id = R.id.effectAnimView;
      EffectAnimContainer effectAnimView = ViewBindings.findChildViewById(rootView, id);
      if (effectAnimView == null) {
        break missingId;
      }

      id = R.id.id_avatar;
      XShapeImageView idAvatar = ViewBindings.findChildViewById(rootView, id);
      if (idAvatar == null) {
        break missingId;
      }

      id = R.id.id_fixed_toolbar;
      XLinearLayout idFixedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (idFixedToolbar == null) {
        break missingId;
      }

      // No null check is needed because rootView is annotated non-null; this cast and the one at
      // construction both fail the same way if the root is another view type.
      ConstraintLayout idMainFragmentMe = (ConstraintLayout) rootView;

      id = R.id.id_tb_action_diamond;
      LinearLayout idTbActionDiamond = ViewBindings.findChildViewById(rootView, id);
      if (idTbActionDiamond == null) {
        break missingId;
      }

      id = R.id.id_tb_action_option;
      ImageView idTbActionOption = ViewBindings.findChildViewById(rootView, id);
      if (idTbActionOption == null) {
        break missingId;
      }

      id = R.id.id_tb_action_setting;
      XImageView idTbActionSetting = ViewBindings.findChildViewById(rootView, id);
      if (idTbActionSetting == null) {
        break missingId;
      }

      id = R.id.id_tb_action_vip;
      ImageView idTbActionVip = ViewBindings.findChildViewById(rootView, id);
      if (idTbActionVip == null) {
        break missingId;
      }

      id = R.id.id_tb_action_wallet;
      LinearLayout idTbActionWallet = ViewBindings.findChildViewById(rootView, id);
      if (idTbActionWallet == null) {
        break missingId;
      }

      id = R.id.id_user_name_tv;
      LibxTextView idUserNameTv = ViewBindings.findChildViewById(rootView, id);
      if (idUserNameTv == null) {
        break missingId;
      }

      id = R.id.iv_chat_icon;
      XImageView ivChatIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivChatIcon == null) {
        break missingId;
      }

      id = R.id.iv_follow_button;
      ImageView ivFollowButton = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowButton == null) {
        break missingId;
      }

      id = R.id.iv_navigation;
      XImageView ivNavigation = ViewBindings.findChildViewById(rootView, id);
      if (ivNavigation == null) {
        break missingId;
      }

      id = R.id.iv_publish;
      XImageView ivPublish = ViewBindings.findChildViewById(rootView, id);
      if (ivPublish == null) {
        break missingId;
      }

      id = R.id.kttRecyclerView;
      // ParentRecyclerView is a project-specific list type; a layout that uses a plain
      // RecyclerView under this id would fail the assignment rather than the null check.
      ParentRecyclerView kttRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (kttRecyclerView == null) {
        break missingId;
      }

      id = R.id.ll_button_chat;
      XLinearLayout llButtonChat = ViewBindings.findChildViewById(rootView, id);
      if (llButtonChat == null) {
        break missingId;
      }

      id = R.id.ll_button_follow;
      XLinearLayout llButtonFollow = ViewBindings.findChildViewById(rootView, id);
      if (llButtonFollow == null) {
        break missingId;
      }

      id = R.id.ll_buttons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.ll_simple_profile;
      LinearLayout llSimpleProfile = ViewBindings.findChildViewById(rootView, id);
      if (llSimpleProfile == null) {
        break missingId;
      }

      id = R.id.mMaterialHeader;
      MaterialHeader mMaterialHeader = ViewBindings.findChildViewById(rootView, id);
      if (mMaterialHeader == null) {
        break missingId;
      }

      id = R.id.red_point;
      View redPoint = ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      // The refresh layout and the header below it are both required, so a layout variant without
      // pull-to-refresh cannot be bound by this class.
      SmartRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_button_follow;
      LibxTextView tvButtonFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonFollow == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      LibxTextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_diamond;
      GradientTextView tvDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamond == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      GradientTextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.view_bar_background;
      View viewBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBarBackground == null) {
        break missingId;
      }

      id = R.id.view_feed_bottom;
      View viewFeedBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewFeedBottom == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null, which is what lets each field carry
      // NonNull without any later checks.
      return new GalvavikFragmentMainMeBinding((ConstraintLayout) rootView, clContentRoot,
          effectAnimView, idAvatar, idFixedToolbar, idMainFragmentMe, idTbActionDiamond,
          idTbActionOption, idTbActionSetting, idTbActionVip, idTbActionWallet, idUserNameTv,
          ivChatIcon, ivFollowButton, ivNavigation, ivPublish, kttRecyclerView, llButtonChat,
          llButtonFollow, llButtons, llSimpleProfile, mMaterialHeader, redPoint, swipeRefreshLayout,
          tvButtonFollow, tvChat, tvDiamond, tvRecharge, viewBarBackground, viewFeedBottom);
    }
    // getResourceName turns the numeric id into package:type/entry form; for example, if id_avatar
    // were absent, id would still equal R.id.id_avatar at the break and the message would end in
    // :id/id_avatar. This call itself throws Resources.NotFoundException if the id is not in the
    // root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers get either a fully
    // populated binding or an exception, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
