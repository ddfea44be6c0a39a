/*
 * Inflates an item layout whose root is a CardView and binds six required descendants: three image
 * views of two kinds, a LinearLayout, a ProgressBar and a text view. inflate passes the new root
 * to bind, which looks the views up in field order. Once all six are found, bind casts the root to
 * CardView and hands everything to the private constructor. The first absent id stops the lookups
 * and is named in a NullPointerException, so a returned binding never holds a null field.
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

public final class GalvavikItemSingleChatContentPictureBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final XFrescoImageView chattingEmojiIv;

  /**
   * Two fields share the MDPicImageView type and are told apart only by their ids, chatting_gif_iv
   * and chatting_pic_iv.
   */
  @NonNull
  public final MDPicImageView chattingGifIv;

  @NonNull
  public final MDPicImageView chattingPicIv;

  @NonNull
  public final LinearLayout chattingUploadLl;

  /**
   * Exposed as a plain ProgressBar. bind sets no progress value, so its state is whatever the
   * layout defines.
   */
  @NonNull
  public final ProgressBar chattingUploadProgress;

  @NonNull
  public final MicoTextView chattingUploadTv;

  private GalvavikItemSingleChatContentPictureBinding(@NonNull CardView rootView,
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
  public static GalvavikItemSingleChatContentPictureBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the inflater applies no parent layout params
    // to the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemSingleChatContentPictureBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false. When attachToParent is true the root is added just below,
    // which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.galvavik_item_single_chat_content_picture, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemSingleChatContentPictureBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a failed lookup reports its resource name.
    int id;
    missingId: {
      // With six lookups in sequence, a layout missing both chatting_gif_iv and chatting_upload_tv
      // reports only chatting_gif_iv, because the first break ends the block.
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

      return new GalvavikItemSingleChatContentPictureBinding((CardView) rootView, chattingEmojiIv,
          chattingGifIv, chattingPicIv, chattingUploadLl, chattingUploadProgress, chattingUploadTv);
    }
    // Runs only after a break; the successful path returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
