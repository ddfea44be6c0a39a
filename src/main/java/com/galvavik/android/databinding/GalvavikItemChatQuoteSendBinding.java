/*
 * Gives typed access to seven child views of an inflated layout whose root is a RelativeLayout.
 * The inflate methods create the view tree and hand its root to bind. bind resolves the seven ids
 * one after another and throws on the first that has no view, naming its resource. Only a full set
 * of lookups produces an instance, which holds the views without changing them.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XTextView;
import com.galvavik.android.views.avatar.AvatarImageView;

import libx.android.design.core.featuring.LibxFrameLayout;

public final class GalvavikItemChatQuoteSendBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to RelativeLayout; getRoot is its only accessor.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final XTextView chattingContentTv;

  @NonNull
  public final LibxFrameLayout flQuoteContainer;

  @NonNull
  public final AvatarImageView idUserAvatarIv;

  @NonNull
  public final LinearLayout llMsgContent;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final XTextView tvErrorTips;

  @NonNull
  public final XTextView tvRecallTips;

  private GalvavikItemChatQuoteSendBinding(@NonNull RelativeLayout rootView,
      @NonNull XTextView chattingContentTv, @NonNull LibxFrameLayout flQuoteContainer,
      @NonNull AvatarImageView idUserAvatarIv, @NonNull LinearLayout llMsgContent,
      @NonNull ProgressBar progress, @NonNull XTextView tvErrorTips,
      @NonNull XTextView tvRecallTips) {
    this.rootView = rootView;
    this.chattingContentTv = chattingContentTv;
    this.flQuoteContainer = flQuoteContainer;
    this.idUserAvatarIv = idUserAvatarIv;
    this.llMsgContent = llMsgContent;
    this.progress = progress;
    this.tvErrorTips = tvErrorTips;
    this.tvRecallTips = tvRecallTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root bind was given, for adding to a hierarchy or returning from an adapter.
    return rootView;
  }

  @NonNull
  public static GalvavikItemChatQuoteSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree without a parent, so the root is unattached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemChatQuoteSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root that bind casts; a non-null
    // parent still determines its layout params.
    View root = inflater.inflate(ResourceIds2.galvavik_item_chat_quote_send, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemChatQuoteSendBinding bind(@NonNull View rootView) {
    // Lives outside the block so the code after it can name whichever id failed.
    int id;
    // A lookup that returns null breaks here; only when all seven succeed does the block return.
    missingId: {
      id = ResourceIds.chatting_content_tv;
      // Searches the root's descendants for the id; a null result means no such child, and a view
      // of another class fails at the cast with ClassCastException.
      XTextView chattingContentTv = (XTextView) ViewBindings.findChildViewById(rootView, id);
      if (chattingContentTv == null) {
        break missingId;
      }

      id = ResourceIds.fl_quote_container;
      LibxFrameLayout flQuoteContainer = (LibxFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flQuoteContainer == null) {
        break missingId;
      }

      id = ResourceIds.id_user_avatar_iv;
      AvatarImageView idUserAvatarIv = (AvatarImageView) ViewBindings.findChildViewById(rootView, id);
      if (idUserAvatarIv == null) {
        break missingId;
      }

      id = ResourceIds.ll_msg_content;
      LinearLayout llMsgContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMsgContent == null) {
        break missingId;
      }

      id = ResourceIds.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      // Order matters for the report: with progress and tv_error_tips both absent, id holds
      // progress and tv_error_tips is never looked up.
      if (progress == null) {
        break missingId;
      }

      id = ResourceIds.tv_error_tips;
      XTextView tvErrorTips = (XTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTips == null) {
        break missingId;
      }

      id = ResourceIds.tv_recall_tips;
      XTextView tvRecallTips = (XTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRecallTips == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; any other class throws ClassCastException here.
      return new GalvavikItemChatQuoteSendBinding((RelativeLayout) rootView, chattingContentTv,
          flQuoteContainer, idUserAvatarIv, llMsgContent, progress, tvErrorTips, tvRecallTips);
    }
    // Names the missing view by its resource name and fails at bind time with a
    // NullPointerException instead of a null field later.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
