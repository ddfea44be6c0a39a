/*
 * Connects the group-chat send item layout to typed fields. inflate turns the layout resource into
 * a view tree and hands its root to bind. bind then looks up each required child by resource id in
 * a fixed order and builds the binding from them. If any lookup returns null, bind stops there and
 * throws with the name of that view, so a binding object exists only when every view was found.
 * The quote area is wrapped in its own nested binding, and the root FrameLayout also serves as
 * itemRootView.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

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

/**
 * Binding for the galvavik_item_group_chat_send_base layout. Every public field is final and
 * non-null once bind returns.
 */
public final class GalvavikItemGroupChatSendBaseBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed through getRoot(); it is the same object as itemRootView.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Placeholder for the message body. A ViewStub can be inflated only once and then removes itself
   * from its parent, so this field keeps pointing at the detached stub afterwards; the inflated
   * content has to be reached through the view returned by its inflate().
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
   * Nested binding built in bind from the included quote view; its own fields give access to the
   * quote's child views.
   */
  @NonNull
  public final LayoutChatMsgItemQuoteBinding includeQuoteLayout;

  @NonNull
  public final View itemRootBgView;

  /**
   * Taken by casting the root rather than by a search, so it can never be the view reported as
   * missing.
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
  public final ProgressBar progress;

  @NonNull
  public final UserSubTagView roleTagView;

  @NonNull
  public final XTextView tvErrorTips;

  @NonNull
  public final XTextView tvRecallTips;

  /**
   * Private; instances come only from bind, which supplies every argument after checking it is
   * non-null.
   */
  private GalvavikItemGroupChatSendBaseBinding(@NonNull FrameLayout rootView,
      @NonNull ViewStub contentViewStub, @NonNull FlexboxLayout flexboxLayout,
      @NonNull GenderView genderView, @NonNull AvatarImageView idUserAvatarIv,
      @NonNull LayoutChatMsgItemQuoteBinding includeQuoteLayout, @NonNull View itemRootBgView,
      @NonNull FrameLayout itemRootView, @NonNull LibxFrescoImageView ivCharmLv,
      @NonNull RichImageView ivRichLv, @NonNull LibxFrescoImageView ivWealthLv,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llMsgContent,
      @NonNull UserNameGradientTextView nickName, @NonNull ProgressBar progress,
      @NonNull UserSubTagView roleTagView, @NonNull XTextView tvErrorTips,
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
    this.progress = progress;
    this.roleTagView = roleTagView;
    this.tvErrorTips = tvErrorTips;
    this.tvRecallTips = tvRecallTips;
  }

  /**
   * The covariant return type lets callers use the FrameLayout without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemGroupChatSendBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout
    // attributes are not applied until a parent supplies default params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemGroupChatSendBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. attachToRoot is
    // false so that the inflated root, not the parent, is what comes back and goes to bind.
    View root = inflater.inflate(LayoutIds.galvavik_item_group_chat_send_base, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemGroupChatSendBaseBinding bind(@NonNull View rootView) {
    // Declared outside the block so its last value survives a break and can name the view that was
    // not found.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id that failed. The
    // block ends in a return, so the code after it runs only on failure.
    missingId: {
      // Lookups run in this order, so when several views are absent, the one earliest here is
      // reported.
      id = ResourceIds.content_view_stub;
      // The target type is inferred from the variable, so a view with this id but a different
      // class fails here with ClassCastException rather than the missing-view error.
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
      // Looked up as a plain View because only its subtree is needed; it is then wrapped by the
      // quote binding.
      View includeQuoteLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeQuoteLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the nested binding is created even if a later view
      // turns out to be missing and bind then throws.
      LayoutChatMsgItemQuoteBinding binding_includeQuoteLayout = LayoutChatMsgItemQuoteBinding.bind(includeQuoteLayout);

      id = ResourceIds.item_root_bg_view;
      View itemRootBgView = ViewBindings.findChildViewById(rootView, id);
      if (itemRootBgView == null) {
        break missingId;
      }

      // The root itself serves as the item root, so this cast replaces a lookup. A root of another
      // class throws ClassCastException here.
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

      id = ResourceIds.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = ResourceIds.role_tag_view;
      UserSubTagView roleTagView = ViewBindings.findChildViewById(rootView, id);
      if (roleTagView == null) {
        break missingId;
      }

      id = ResourceIds.tv_error_tips;
      XTextView tvErrorTips = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTips == null) {
        break missingId;
      }

      id = ResourceIds.tv_recall_tips;
      XTextView tvRecallTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRecallTips == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the private root
      // field, giving the same object as itemRootView.
      return new GalvavikItemGroupChatSendBaseBinding((FrameLayout) rootView, contentViewStub,
          flexboxLayout, genderView, idUserAvatarIv, binding_includeQuoteLayout, itemRootBgView,
          itemRootView, ivCharmLv, ivRichLv, ivWealthLv, llContent, llMsgContent, nickName,
          progress, roleTagView, tvErrorTips, tvRecallTips);
    }
    // Turns the numeric id from the failed step into its resource name, which ends in id/nick_name
    // when the nickname view is absent, so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Every absent view produces this same exception type; callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
