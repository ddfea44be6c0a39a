/*
 * Binds the main navigation bar layout to typed fields. The two inflate overloads build the view
 * tree from LayoutIds.layout_main_navigationbar, and both pass it to bind; a tree inflated
 * elsewhere can also be passed to bind directly. bind looks up twenty-one child views by their
 * ResourceIds constants and then casts the root to ThemeCfgNavigationBar. The private constructor
 * fills every field once and nothing reassigns them. Because bind checks each lookup for null
 * first, a returned binding holds only non-null views.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.main.themecfg.widget.ThemeCfgNavigationBar;
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.XRelativeLayout;
import com.galvavik.android.views.XTextView;
import com.widget.ui.view.TipsCountView;

import libx.android.image.fresco.widget.LibxFrescoImageView;

import org.libpag.PAGImageView;

public final class LayoutMainNavigationbarBinding implements ViewBinding {
  /**
   * Typed as ThemeCfgNavigationBar, so bind requires the layout's root element to be that class,
   * and getRoot hands back this exact object.
   */
  @NonNull
  private final ThemeCfgNavigationBar rootView;

  /**
   * Each tab container below is paired with a Btn image and a Lav view of the same prefix. Feed,
   * me and LantaRen also have a Red view, and social has a Redtips text view instead.
   */
  @NonNull
  public final XRelativeLayout idMainTabChat;

  @NonNull
  public final XImageView idMainTabChatBtn;

  @NonNull
  public final PAGImageView idMainTabChatLav;

  @NonNull
  public final XRelativeLayout idMainTabFeed;

  @NonNull
  public final XImageView idMainTabFeedBtn;

  @NonNull
  public final PAGImageView idMainTabFeedLav;

  @NonNull
  public final View idMainTabFeedRed;

  @NonNull
  public final XRelativeLayout idMainTabMe;

  @NonNull
  public final XImageView idMainTabMeBtn;

  @NonNull
  public final PAGImageView idMainTabMeLav;

  @NonNull
  public final View idMainTabMeRed;

  @NonNull
  public final XRelativeLayout idMainTabSocial;

  @NonNull
  public final XImageView idMainTabSocialBtn;

  @NonNull
  public final PAGImageView idMainTabSocialLav;

  @NonNull
  public final XTextView idMainTabSocialRedtips;

  /**
   * Filled from id_main_tab_voice_room, not from an ID matching the field name. The next three
   * LantaRen fields take the matching voice_room_btn, voice_room_lav and voice_room_red IDs, so
   * changing those layout IDs means changing the constants in bind, not the fields.
   */
  @NonNull
  public final XRelativeLayout idMainTabLantaRen;

  @NonNull
  public final XImageView idMainTabLantaRenBtn;

  @NonNull
  public final PAGImageView idMainTabLantaRenLav;

  @NonNull
  public final View idMainTabLantaRenRed;

  /**
   * Looked up with id_maintab_chat_tcv, which lacks the underscore after "main" that the other
   * chat IDs have; the field name follows the same spelling.
   */
  @NonNull
  public final TipsCountView idMaintabChatTcv;

  @NonNull
  public final LibxFrescoImageView ivLatestChatAvatar;

  /**
   * Private, so the only way to get an instance is bind, which calls this only after every lookup
   * has returned non-null.
   */
  private LayoutMainNavigationbarBinding(@NonNull ThemeCfgNavigationBar rootView,
      @NonNull XRelativeLayout idMainTabChat, @NonNull XImageView idMainTabChatBtn,
      @NonNull PAGImageView idMainTabChatLav, @NonNull XRelativeLayout idMainTabFeed,
      @NonNull XImageView idMainTabFeedBtn, @NonNull PAGImageView idMainTabFeedLav,
      @NonNull View idMainTabFeedRed, @NonNull XRelativeLayout idMainTabMe,
      @NonNull XImageView idMainTabMeBtn, @NonNull PAGImageView idMainTabMeLav,
      @NonNull View idMainTabMeRed, @NonNull XRelativeLayout idMainTabSocial,
      @NonNull XImageView idMainTabSocialBtn, @NonNull PAGImageView idMainTabSocialLav,
      @NonNull XTextView idMainTabSocialRedtips, @NonNull XRelativeLayout idMainTabLantaRen,
      @NonNull XImageView idMainTabLantaRenBtn, @NonNull PAGImageView idMainTabLantaRenLav,
      @NonNull View idMainTabLantaRenRed, @NonNull TipsCountView idMaintabChatTcv,
      @NonNull LibxFrescoImageView ivLatestChatAvatar) {
    this.rootView = rootView;
    this.idMainTabChat = idMainTabChat;
    this.idMainTabChatBtn = idMainTabChatBtn;
    this.idMainTabChatLav = idMainTabChatLav;
    this.idMainTabFeed = idMainTabFeed;
    this.idMainTabFeedBtn = idMainTabFeedBtn;
    this.idMainTabFeedLav = idMainTabFeedLav;
    this.idMainTabFeedRed = idMainTabFeedRed;
    this.idMainTabMe = idMainTabMe;
    this.idMainTabMeBtn = idMainTabMeBtn;
    this.idMainTabMeLav = idMainTabMeLav;
    this.idMainTabMeRed = idMainTabMeRed;
    this.idMainTabSocial = idMainTabSocial;
    this.idMainTabSocialBtn = idMainTabSocialBtn;
    this.idMainTabSocialLav = idMainTabSocialLav;
    this.idMainTabSocialRedtips = idMainTabSocialRedtips;
    this.idMainTabLantaRen = idMainTabLantaRen;
    this.idMainTabLantaRenBtn = idMainTabLantaRenBtn;
    this.idMainTabLantaRenLav = idMainTabLantaRenLav;
    this.idMainTabLantaRenRed = idMainTabLantaRenRed;
    this.idMaintabChatTcv = idMaintabChatTcv;
    this.ivLatestChatAvatar = ivLatestChatAvatar;
  }

  @Override
  @NonNull
  public ThemeCfgNavigationBar getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static LayoutMainNavigationbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false. A non-null parent then only supplies layout params,
   * and bind runs on the standalone root. Attaching happens by addView instead, so passing
   * attachToParent true with a null parent throws there.
   */
  @NonNull
  public static LayoutMainNavigationbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layout_main_navigationbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainNavigationbarBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup, so after any break it names the view that was not
    // found.
    int id;
    // Labelled block: each failed lookup breaks out, which skips the return and falls through to
    // the throw. Lookups run in field order, so only the first absent view is reported, even if
    // later ones are missing too.
    missingId: {
      // Worked case: if the layout lacked id_main_tab_feed_btn, the first four lookups succeed and
      // the fifth returns null. Control leaves the block with id still equal to that ID, and the
      // message ends with its resource name.
      id = ResourceIds.id_main_tab_chat;
      XRelativeLayout idMainTabChat = (XRelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (idMainTabChat == null) {
        break missingId;
      }

      id = ResourceIds.id_main_tab_chat_btn;
      XImageView idMainTabChatBtn = (XImageView) ViewBindings.findChildViewById(rootView, id);
      if (idMainTabChatBtn == null) {
        break missingId;
      }

      id = ResourceIds.id_main_tab_chat_lav;
      PAGImageView idMainTabChatLav = (PAGImageView) ViewBindings.findChildViewById(rootView, id);
      if (idMainTabChatLav == null) {
        break missingId;
      }

      id = ResourceIds.id_main_tab_feed;
      XRelativeLayout idMainTabFeed = (XRelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (idMainTabFeed == null) {
        break missingId;
      }

      id = ResourceIds.id_main_tab_feed_btn;
      XImageView idMainTabFeedBtn = (XImageView) ViewBindings.findChildViewById(rootView, id);
      if (idMainTabFeedBtn == null) {
        break missingId;
      }

      id = ResourceIds.id_main_tab_feed_lav;
      PAGImageView idMainTabFeedLav = (PAGImageView) ViewBindings.findChildViewById(rootView, id);
      if (idMainTabFeedLav == null) {
        break missingId;
      }

      id = ResourceIds.id_main_tab_feed_red;
      View idMainTabFeedRed = ViewBindings.findChildViewById(rootView, id);
      if (idMainTabFeedRed == null) {
        break missingId;
      }

      id = ResourceIds.id_main_tab_me;
      XRelativeLayout idMainTabMe = (XRelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (idMainTabMe == null) {
        break missingId;
      }

      id = ResourceIds.id_main_tab_me_btn;
      XImageView idMainTabMeBtn = (XImageView) ViewBindings.findChildViewById(rootView, id);
      if (idMainTabMeBtn == null) {
        break missingId;
      }

      id = ResourceIds.id_main_tab_me_lav;
      PAGImageView idMainTabMeLav = (PAGImageView) ViewBindings.findChildViewById(rootView, id);
      if (idMainTabMeLav == null) {
        break missingId;
      }

      id = ResourceIds.id_main_tab_me_red;
      View idMainTabMeRed = ViewBindings.findChildViewById(rootView, id);
      if (idMainTabMeRed == null) {
        break missingId;
      }

      id = ResourceIds.id_main_tab_social;
      XRelativeLayout idMainTabSocial = (XRelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (idMainTabSocial == null) {
        break missingId;
      }

      id = ResourceIds.id_main_tab_social_btn;
      XImageView idMainTabSocialBtn = (XImageView) ViewBindings.findChildViewById(rootView, id);
      if (idMainTabSocialBtn == null) {
        break missingId;
      }

      id = ResourceIds.id_main_tab_social_lav;
      PAGImageView idMainTabSocialLav = (PAGImageView) ViewBindings.findChildViewById(rootView, id);
      if (idMainTabSocialLav == null) {
        break missingId;
      }

      id = ResourceIds.id_main_tab_social_redtips;
      XTextView idMainTabSocialRedtips = (XTextView) ViewBindings.findChildViewById(rootView, id);
      if (idMainTabSocialRedtips == null) {
        break missingId;
      }

      id = ResourceIds.id_main_tab_voice_room;
      XRelativeLayout idMainTabLantaRen = (XRelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (idMainTabLantaRen == null) {
        break missingId;
      }

      id = ResourceIds.id_main_tab_voice_room_btn;
      XImageView idMainTabLantaRenBtn = (XImageView) ViewBindings.findChildViewById(rootView, id);
      if (idMainTabLantaRenBtn == null) {
        break missingId;
      }

      id = ResourceIds.id_main_tab_voice_room_lav;
      PAGImageView idMainTabLantaRenLav = (PAGImageView) ViewBindings.findChildViewById(rootView, id);
      if (idMainTabLantaRenLav == null) {
        break missingId;
      }

      id = ResourceIds.id_main_tab_voice_room_red;
      View idMainTabLantaRenRed = ViewBindings.findChildViewById(rootView, id);
      if (idMainTabLantaRenRed == null) {
        break missingId;
      }

      id = ResourceIds.id_maintab_chat_tcv;
      TipsCountView idMaintabChatTcv = (TipsCountView) ViewBindings.findChildViewById(rootView, id);
      if (idMaintabChatTcv == null) {
        break missingId;
      }

      id = ResourceIds.iv_latest_chat_avatar;
      LibxFrescoImageView ivLatestChatAvatar = (LibxFrescoImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLatestChatAvatar == null) {
        break missingId;
      }

      // The root is cast only after all twenty-one children are found, so a root of another class
      // still throws ClassCastException even when every child exists.
      return new LayoutMainNavigationbarBinding((ThemeCfgNavigationBar) rootView, idMainTabChat,
          idMainTabChatBtn, idMainTabChatLav, idMainTabFeed, idMainTabFeedBtn, idMainTabFeedLav,
          idMainTabFeedRed, idMainTabMe, idMainTabMeBtn, idMainTabMeLav, idMainTabMeRed,
          idMainTabSocial, idMainTabSocialBtn, idMainTabSocialLav, idMainTabSocialRedtips,
          idMainTabLantaRen, idMainTabLantaRenBtn, idMainTabLantaRenLav, idMainTabLantaRenRed,
          idMaintabChatTcv, ivLatestChatAvatar);
    }
    // Converts the int ID into its full resource name for a readable message.
    // Resources.getResourceName throws NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException carrying the text above plus the name, not
    // as a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
