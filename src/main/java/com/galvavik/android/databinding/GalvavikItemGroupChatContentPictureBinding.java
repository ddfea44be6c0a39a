/*
 * Binds the views of a chat picture item, either by inflating
 * galvavik_item_group_chat_content_picture or by wrapping an existing root. Both inflate overloads
 * end in bind, so every instance is built there. bind looks up six required children by id, keeps
 * them in final fields and casts the root to CardView for getRoot(). If a child is missing, it
 * throws a NullPointerException that names the first missing id. Callers read the public child
 * fields directly and use getRoot() to place the card in its parent.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.main.chat.utils.MDPicImageView;
import com.galvavik.android.views.XFrescoImageView;
import com.widget.ui.textview.MicoTextView;

public final class GalvavikItemGroupChatContentPictureBinding implements ViewBinding {
  /**
   * The inflated card itself. Unlike the public child fields, it is reached only through
   * getRoot().
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final XFrescoImageView chattingEmojiIv;

  @NonNull
  public final MDPicImageView chattingGifIv;

  @NonNull
  public final MDPicImageView chattingPicIv;

  @NonNull
  public final LinearLayout chattingUploadLl;

  @NonNull
  public final ProgressBar chattingUploadProgress;

  @NonNull
  public final MicoTextView chattingUploadTv;

  private GalvavikItemGroupChatContentPictureBinding(@NonNull CardView rootView,
      @NonNull XFrescoImageView chattingEmojiIv, @NonNull MDPicImageView chattingGifIv,
      @NonNull MDPicImageView chattingPicIv, @NonNull LinearLayout chattingUploadLl,
      @NonNull ProgressBar chattingUploadProgress, @NonNull MicoTextView chattingUploadTv) {
    this.rootView = rootView;
    this.chattingEmojiIv = chattingEmojiIv;
    this.chattingGifIv = chattingGifIv;
    this.chattingPicIv = chattingPicIv;
    this.chattingUploadLl = chattingUploadLl;
    this.chattingUploadProgress = chattingUploadProgress;
    this.chattingUploadTv = chattingUploadTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemGroupChatContentPictureBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemGroupChatContentPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but attaching is left
    // false and done by addView below. One path then serves both cases. If attachToParent is true,
    // parent must be non-null, or addView throws.
    View root = inflater.inflate(LayoutIds.galvavik_item_group_chat_content_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemGroupChatContentPictureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each step stores the id before its lookup, so after a break id names exactly the view that
    // was missing. For example, if chatting_emoji_iv and chatting_gif_iv are found but
    // chatting_pic_iv is not, the message names chatting_pic_iv and the later ids are never
    // checked.
    missingId: {
      id = ResourceIds.chatting_emoji_iv;
      XFrescoImageView chattingEmojiIv = ViewBindings.findChildViewById(rootView, id);
      if (chattingEmojiIv == null) {
        break missingId;
      }

      id = ResourceIds.chatting_gif_iv;
      MDPicImageView chattingGifIv = ViewBindings.findChildViewById(rootView, id);
      if (chattingGifIv == null) {
        break missingId;
      }

      id = ResourceIds.chatting_pic_iv;
      MDPicImageView chattingPicIv = ViewBindings.findChildViewById(rootView, id);
      if (chattingPicIv == null) {
        break missingId;
      }

      id = ResourceIds.chatting_upload_ll;
      LinearLayout chattingUploadLl = ViewBindings.findChildViewById(rootView, id);
      if (chattingUploadLl == null) {
        break missingId;
      }

      id = ResourceIds.chatting_upload_progress;
      ProgressBar chattingUploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (chattingUploadProgress == null) {
        break missingId;
      }

      id = ResourceIds.chatting_upload_tv;
      MicoTextView chattingUploadTv = ViewBindings.findChildViewById(rootView, id);
      if (chattingUploadTv == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast throws ClassCastException if the root
      // is not a CardView.
      return new GalvavikItemGroupChatContentPictureBinding((CardView) rootView, chattingEmojiIv,
          chattingGifIv, chattingPicIv, chattingUploadLl, chattingUploadProgress, chattingUploadTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
