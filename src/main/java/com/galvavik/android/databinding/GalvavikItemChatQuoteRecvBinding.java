/*
 * Maps five child views of an inflated layout onto typed fields, with a RelativeLayout as root.
 * The inflate overloads build the tree from the layout resource and pass its root to bind. bind
 * looks the children up in a fixed order and throws on the first id it cannot find, naming that
 * resource. An instance is created only when all five are present and only holds the references.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public final class GalvavikItemChatQuoteRecvBinding implements ViewBinding {
  /**
   * The view given to bind, cast to RelativeLayout and returned by getRoot.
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
  public final XTextView tvRecallTips;

  /**
   * Reached only from bind, after every child was checked, so none of the fields is null.
   */
  private GalvavikItemChatQuoteRecvBinding(@NonNull RelativeLayout rootView,
      @NonNull XTextView chattingContentTv, @NonNull LibxFrameLayout flQuoteContainer,
      @NonNull AvatarImageView idUserAvatarIv, @NonNull LinearLayout llMsgContent,
      @NonNull XTextView tvRecallTips) {
    this.rootView = rootView;
    this.chattingContentTv = chattingContentTv;
    this.flQuoteContainer = flQuoteContainer;
    this.idUserAvatarIv = idUserAvatarIv;
    this.llMsgContent = llMsgContent;
    this.tvRecallTips = tvRecallTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemChatQuoteRecvBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemChatQuoteRecvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root for bind while a non-null parent
    // still provides layout params; addView below attaches it when requested.
    View root = inflater.inflate(ResourceIds2.galvavik_item_chat_quote_recv, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemChatQuoteRecvBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup leaves through this label with id still set to the failed id; full
    // success returns from inside the block.
    missingId: {
      id = ResourceIds.chatting_content_tv;
      // findChildViewById searches below the root, not the root itself, and yields null for an
      // absent id; a view of another class throws ClassCastException at the cast.
      XTextView chattingContentTv = (XTextView) ViewBindings.findChildViewById(rootView, id);
      if (chattingContentTv == null) {
        break missingId;
      }

      id = ResourceIds.fl_quote_container;
      LibxFrameLayout flQuoteContainer = (LibxFrameLayout) ViewBindings.findChildViewById(rootView, id);
      // Stopping at the first miss means that if fl_quote_container and tv_recall_tips are both
      // absent, only fl_quote_container is reported.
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

      id = ResourceIds.tv_recall_tips;
      XTextView tvRecallTips = (XTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRecallTips == null) {
        break missingId;
      }

      // A root other than RelativeLayout throws ClassCastException here, after all five lookups.
      return new GalvavikItemChatQuoteRecvBinding((RelativeLayout) rootView, chattingContentTv,
          flQuoteContainer, idUserAvatarIv, llMsgContent, tvRecallTips);
    }
    // The exception carries the resource name of the missing id, so it names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
