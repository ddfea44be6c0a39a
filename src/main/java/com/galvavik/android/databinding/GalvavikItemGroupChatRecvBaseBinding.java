/*
 * Binds the shared frame of a received group chat message: avatar, nickname, gender and level
 * badges, role tag, recall tip, content containers, a nested quote binding and a ViewStub. bind
 * looks up fourteen children in order and stops with a NullPointerException naming the first
 * missing id. It wraps the include_quote_layout child in a LayoutChatMsgItemQuoteBinding. The root
 * FrameLayout serves both as getRoot() and as itemRootView. No view produced by the stub is bound
 * here, only the stub itself.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.views.XTextView;
import com.galvavik.android.views.avatar.AvatarImageView;
import com.galvavik.android.views.badge.RichImageView;
import com.galvavik.android.widget.GenderView;
import com.galvavik.android.widget.UserNameGradientTextView;
import com.galvavik.android.widget.UserSubTagView;

import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class GalvavikItemGroupChatRecvBaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the stub, not the view it inflates into. After ViewStub.inflate() the stub is removed
   * from its parent, so this field then points at a detached view, and bind on the same root may
   * no longer find content_view_stub.
   */
  @NonNull
  public final ViewStub contentViewStub;

  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final GenderView genderView;

  @NonNull
  public final AvatarImageView idUserAvatarIv;

  /**
   * A nested binding rather than a view: bind passes the found include_quote_layout view to
   * LayoutChatMsgItemQuoteBinding.bind, so the quote's own children are reached through it.
   */
  @NonNull
  public final LayoutChatMsgItemQuoteBinding includeQuoteLayout;

  @NonNull
  public final View itemRootBgView;

  /**
   * Same object as rootView, because bind takes it from the root instead of searching for it.
   */
  @NonNull
  public final FrameLayout itemRootView;

  @NonNull
  public final LibxFrescoImageView ivCharmLv;

  @NonNull
  public final RichImageView ivRichLv;

  @NonNull
  public final LibxFrescoImageView ivWealthLv;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llMsgContent;

  @NonNull
  public final UserNameGradientTextView nickName;

  @NonNull
  public final UserSubTagView roleTagView;

  @NonNull
  public final XTextView tvRecallTips;

  private GalvavikItemGroupChatRecvBaseBinding(@NonNull FrameLayout rootView,
      @NonNull ViewStub contentViewStub, @NonNull FlexboxLayout flexboxLayout,
      @NonNull GenderView genderView, @NonNull AvatarImageView idUserAvatarIv,
      @NonNull LayoutChatMsgItemQuoteBinding includeQuoteLayout, @NonNull View itemRootBgView,
      @NonNull FrameLayout itemRootView, @NonNull LibxFrescoImageView ivCharmLv,
      @NonNull RichImageView ivRichLv, @NonNull LibxFrescoImageView ivWealthLv,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llMsgContent,
      @NonNull UserNameGradientTextView nickName, @NonNull UserSubTagView roleTagView,
      @NonNull XTextView tvRecallTips) {
    this.rootView = rootView;
    this.contentViewStub = contentViewStub;
    this.flexboxLayout = flexboxLayout;
    this.genderView = genderView;
    this.idUserAvatarIv = idUserAvatarIv;
    this.includeQuoteLayout = includeQuoteLayout;
    this.itemRootBgView = itemRootBgView;
    this.itemRootView = itemRootView;
    this.ivCharmLv = ivCharmLv;
    this.ivRichLv = ivRichLv;
    this.ivWealthLv = ivWealthLv;
    this.llContent = llContent;
    this.llMsgContent = llMsgContent;
    this.nickName = nickName;
    this.roleTagView = roleTagView;
    this.tvRecallTips = tvRecallTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemGroupChatRecvBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemGroupChatRecvBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the parent only supplies layout params. addView then attaches the
    // view when asked, and it needs a non-null parent.
    View root = inflater.inflate(LayoutIds.galvavik_item_group_chat_recv_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemGroupChatRecvBaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each lookup first stores its id, so a break leaves id on the first missing view. For
    // example, if gender_view is missing, content_view_stub and flexbox_layout were already found,
    // the message names gender_view and no later id is tried.
    missingId: {
      id = ResourceIds.content_view_stub;
      ViewStub contentViewStub = ViewBindings.findChildViewById(rootView, id);
      if (contentViewStub == null) {
        break missingId;
      }

      id = ResourceIds.flexbox_layout;
      FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
        break missingId;
      }

      id = ResourceIds.gender_view;
      GenderView genderView = ViewBindings.findChildViewById(rootView, id);
      if (genderView == null) {
        break missingId;
      }

      id = ResourceIds.id_user_avatar_iv;
      AvatarImageView idUserAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (idUserAvatarIv == null) {
        break missingId;
      }

      id = ResourceIds.include_quote_layout;
      View includeQuoteLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeQuoteLayout == null) {
        break missingId;
      }
      // The quote view is bound as soon as it is found and before item_root_bg_view is checked, so
      // the nested bind runs even if a later required view turns out to be missing.
      LayoutChatMsgItemQuoteBinding binding_includeQuoteLayout = LayoutChatMsgItemQuoteBinding.bind(includeQuoteLayout);

      id = ResourceIds.item_root_bg_view;
      View itemRootBgView = ViewBindings.findChildViewById(rootView, id);
      if (itemRootBgView == null) {
        break missingId;
      }

      // No lookup here: the root itself is cast and used as itemRootView. A root that is not a
      // FrameLayout throws ClassCastException before the remaining ids are checked.
      FrameLayout itemRootView = (FrameLayout) rootView;

      id = ResourceIds.iv_charm_lv;
      LibxFrescoImageView ivCharmLv = ViewBindings.findChildViewById(rootView, id);
      if (ivCharmLv == null) {
        break missingId;
      }

      id = ResourceIds.iv_rich_lv;
      RichImageView ivRichLv = ViewBindings.findChildViewById(rootView, id);
      if (ivRichLv == null) {
        break missingId;
      }

      id = ResourceIds.iv_wealth_lv;
      LibxFrescoImageView ivWealthLv = ViewBindings.findChildViewById(rootView, id);
      if (ivWealthLv == null) {
        break missingId;
      }

      id = ResourceIds.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = ResourceIds.ll_msg_content;
      LinearLayout llMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (llMsgContent == null) {
        break missingId;
      }

      id = ResourceIds.nick_name;
      UserNameGradientTextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = ResourceIds.role_tag_view;
      UserSubTagView roleTagView = ViewBindings.findChildViewById(rootView, id);
      if (roleTagView == null) {
        break missingId;
      }

      id = ResourceIds.tv_recall_tips;
      XTextView tvRecallTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRecallTips == null) {
        break missingId;
      }

      // Reached only when all fourteen looked-up views were found. The root is cast again to fill
      // the private rootView field.
      return new GalvavikItemGroupChatRecvBaseBinding((FrameLayout) rootView, contentViewStub,
          flexboxLayout, genderView, idUserAvatarIv, binding_includeQuoteLayout, itemRootBgView,
          itemRootView, ivCharmLv, ivRichLv, ivWealthLv, llContent, llMsgContent, nickName,
          roleTagView, tvRecallTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
