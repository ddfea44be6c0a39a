/*
 * Binds the inflated social_bottom_function4 layout, whose root is a LinearLayout, to sixteen
 * typed child-view fields, covering both the living and the video views. inflate creates the view
 * tree and forwards it to bind. bind fetches each required id beneath the root in a fixed order.
 * Only when every lookup returns a view does bind call the private constructor, so all fields of a
 * built instance are non-null. Otherwise it throws a NullPointerException naming the first missing
 * id.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XImageView;

import libx.android.design.core.featuring.LibxConstraintLayout;
import libx.android.design.core.featuring.LibxTextView;

import org.libpag.PAGView;

public final class SocialBottomFunction4Binding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to LinearLayout. getRoot returns it unchanged for
   * callers to attach or display.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Here ivIconMatchText is a plain ImageView, and the ll_chat_* fields below are
   * LibxConstraintLayout. These declared types decide the casts that bind performs, so they must
   * match the views in this layout.
   */
  @NonNull
  public final ImageView ivIconMatchText;

  @NonNull
  public final ImageView ivVoiceMatch;

  /**
   * Typed as PAGView. bind's generic lookup casts the view found under iv_voice_match_avatar to
   * this class.
   */
  @NonNull
  public final PAGView ivVoiceMatchAvatar;

  @NonNull
  public final XImageView ivVoiceVideo;

  @NonNull
  public final LibxConstraintLayout llChatLiving;

  @NonNull
  public final LibxConstraintLayout llChatText;

  @NonNull
  public final LibxConstraintLayout llChatVideo;

  @NonNull
  public final LibxConstraintLayout llChatVoice;

  @NonNull
  public final LibxTextView tvTextChat;

  @NonNull
  public final LibxTextView tvTextChatTips;

  @NonNull
  public final LibxTextView tvTipsLiving;

  @NonNull
  public final LibxTextView tvTipsVideo;

  @NonNull
  public final LibxTextView tvTitleLiving;

  @NonNull
  public final LibxTextView tvTitleVideo;

  @NonNull
  public final LibxTextView tvVoiceChat;

  @NonNull
  public final LibxTextView tvVoiceChatTips;

  /**
   * Private; bind calls it only once all sixteen views are known to be non-null. It stores the
   * references without further checks.
   */
  private SocialBottomFunction4Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIconMatchText, @NonNull ImageView ivVoiceMatch,
      @NonNull PAGView ivVoiceMatchAvatar, @NonNull XImageView ivVoiceVideo,
      @NonNull LibxConstraintLayout llChatLiving, @NonNull LibxConstraintLayout llChatText,
      @NonNull LibxConstraintLayout llChatVideo, @NonNull LibxConstraintLayout llChatVoice,
      @NonNull LibxTextView tvTextChat, @NonNull LibxTextView tvTextChatTips,
      @NonNull LibxTextView tvTipsLiving, @NonNull LibxTextView tvTipsVideo,
      @NonNull LibxTextView tvTitleLiving, @NonNull LibxTextView tvTitleVideo,
      @NonNull LibxTextView tvVoiceChat, @NonNull LibxTextView tvVoiceChatTips) {
    this.rootView = rootView;
    this.ivIconMatchText = ivIconMatchText;
    this.ivVoiceMatch = ivVoiceMatch;
    this.ivVoiceMatchAvatar = ivVoiceMatchAvatar;
    this.ivVoiceVideo = ivVoiceVideo;
    this.llChatLiving = llChatLiving;
    this.llChatText = llChatText;
    this.llChatVideo = llChatVideo;
    this.llChatVoice = llChatVoice;
    this.tvTextChat = tvTextChat;
    this.tvTextChatTips = tvTextChatTips;
    this.tvTipsLiving = tvTipsLiving;
    this.tvTipsVideo = tvTipsVideo;
    this.tvTitleLiving = tvTitleLiving;
    this.tvTitleVideo = tvTitleVideo;
    this.tvVoiceChat = tvVoiceChat;
    this.tvVoiceChatTips = tvVoiceChatTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialBottomFunction4Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's layout_ attributes are not resolved against a
    // container. The caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialBottomFunction4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of attachToParent, so inflate returns the layout root.
    // When parent is given, it still shapes that root's layout params.
    View root = inflater.inflate(ResourceIds2.social_bottom_function4, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise this throws
      // NullPointerException. Attaching precedes bind, so the root remains in parent if bind later
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialBottomFunction4Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each null result breaks to the throw that follows this block; the return at the end is the
    // only normal way out. For instance, if ll_chat_living, the fifth id, is missing, the eleven
    // lookups after it never run.
    missingId: {
      id = ResourceIds.iv_icon_match_text;
      // findChildViewById searches below rootView and casts its generic result to the declared
      // type. A matching id on a view of another class throws ClassCastException instead of the
      // missing-view error.
      ImageView ivIconMatchText = ViewBindings.findChildViewById(rootView, id);
      if (ivIconMatchText == null) {
        break missingId;
      }

      id = ResourceIds.iv_voice_match;
      ImageView ivVoiceMatch = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceMatch == null) {
        break missingId;
      }

      id = ResourceIds.iv_voice_match_avatar;
      PAGView ivVoiceMatchAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceMatchAvatar == null) {
        break missingId;
      }

      id = ResourceIds.iv_voice_video;
      XImageView ivVoiceVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceVideo == null) {
        break missingId;
      }

      id = ResourceIds.ll_chat_living;
      LibxConstraintLayout llChatLiving = ViewBindings.findChildViewById(rootView, id);
      if (llChatLiving == null) {
        break missingId;
      }

      id = ResourceIds.ll_chat_text;
      LibxConstraintLayout llChatText = ViewBindings.findChildViewById(rootView, id);
      if (llChatText == null) {
        break missingId;
      }

      id = ResourceIds.ll_chat_video;
      LibxConstraintLayout llChatVideo = ViewBindings.findChildViewById(rootView, id);
      if (llChatVideo == null) {
        break missingId;
      }

      id = ResourceIds.ll_chat_voice;
      LibxConstraintLayout llChatVoice = ViewBindings.findChildViewById(rootView, id);
      if (llChatVoice == null) {
        break missingId;
      }

      id = ResourceIds.tv_text_chat;
      LibxTextView tvTextChat = ViewBindings.findChildViewById(rootView, id);
      if (tvTextChat == null) {
        break missingId;
      }

      id = ResourceIds.tv_text_chat_tips;
      LibxTextView tvTextChatTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTextChatTips == null) {
        break missingId;
      }

      id = ResourceIds.tv_tips_living;
      LibxTextView tvTipsLiving = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsLiving == null) {
        break missingId;
      }

      id = ResourceIds.tv_tips_video;
      LibxTextView tvTipsVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsVideo == null) {
        break missingId;
      }

      id = ResourceIds.tv_title_living;
      LibxTextView tvTitleLiving = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLiving == null) {
        break missingId;
      }

      id = ResourceIds.tv_title_video;
      LibxTextView tvTitleVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleVideo == null) {
        break missingId;
      }

      id = ResourceIds.tv_voice_chat;
      LibxTextView tvVoiceChat = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceChat == null) {
        break missingId;
      }

      id = ResourceIds.tv_voice_chat_tips;
      LibxTextView tvVoiceChatTips = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceChatTips == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after every lookup has succeeded. A different root
      // type therefore fails here with ClassCastException.
      return new SocialBottomFunction4Binding((LinearLayout) rootView, ivIconMatchText, ivVoiceMatch,
          ivVoiceMatchAvatar, ivVoiceVideo, llChatLiving, llChatText, llChatVideo, llChatVoice,
          tvTextChat, tvTextChatTips, tvTipsLiving, tvTipsVideo, tvTitleLiving, tvTitleVideo,
          tvVoiceChat, tvVoiceChatTips);
    }
    // Because each break directly follows its own assignment, id names the view that was not
    // found. getResourceName renders it as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
