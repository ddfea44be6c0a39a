/*
 * Collects the views of the social_bottom_function2 layout: a LinearLayout root with nine required
 * children. These are two ImageViews, a PAGView, two LibxConstraintLayout containers and four
 * LibxTextView labels, paired by name into a text-chat side and a voice-chat side. Both inflate
 * overloads lead to bind, which resolves the nine ids one after another and leaves the labelled
 * block at the first null. Otherwise it passes all nine views to the private constructor. A
 * binding therefore exists only when the whole set is present, and its public final fields keep
 * pointing at the same views for its whole life.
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

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;

import libx.android.design.core.featuring.LibxConstraintLayout;
import libx.android.design.core.featuring.LibxTextView;

import org.libpag.PAGView;

public final class SocialBottomFunction2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIconMatchText;

  @NonNull
  public final ImageView ivVoiceMatch;

  /**
   * Despite the iv prefix, this field is a PAGView, not an ImageView. The view under
   * iv_voice_match_avatar must be a PAGView, or bind throws ClassCastException.
   */
  @NonNull
  public final PAGView ivVoiceMatchAvatar;

  @NonNull
  public final LibxConstraintLayout llChatText;

  @NonNull
  public final LibxConstraintLayout llChatVoice;

  @NonNull
  public final LibxTextView tvTextChat;

  @NonNull
  public final LibxTextView tvTextChatTips;

  @NonNull
  public final LibxTextView tvVoiceChat;

  @NonNull
  public final LibxTextView tvVoiceChatTips;

  /**
   * Parameter order matches the field order and the argument order in bind. Since several
   * parameters share a type, swapping two LibxTextView arguments would compile but wire the wrong
   * labels.
   */
  private SocialBottomFunction2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIconMatchText, @NonNull ImageView ivVoiceMatch,
      @NonNull PAGView ivVoiceMatchAvatar, @NonNull LibxConstraintLayout llChatText,
      @NonNull LibxConstraintLayout llChatVoice, @NonNull LibxTextView tvTextChat,
      @NonNull LibxTextView tvTextChatTips, @NonNull LibxTextView tvVoiceChat,
      @NonNull LibxTextView tvVoiceChatTips) {
    this.rootView = rootView;
    this.ivIconMatchText = ivIconMatchText;
    this.ivVoiceMatch = ivVoiceMatch;
    this.ivVoiceMatchAvatar = ivVoiceMatchAvatar;
    this.llChatText = llChatText;
    this.llChatVoice = llChatVoice;
    this.tvTextChat = tvTextChat;
    this.tvTextChatTips = tvTextChatTips;
    this.tvVoiceChat = tvVoiceChat;
    this.tvVoiceChatTips = tvVoiceChatTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialBottomFunction2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialBottomFunction2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.social_bottom_function2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialBottomFunction2Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in field order. If both iv_voice_match and tv_voice_chat_tips are absent, the
      // message names iv_voice_match, the second lookup, and the later view is never checked.
      id = ResourceIds.iv_icon_match_text;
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

      id = ResourceIds.ll_chat_text;
      LibxConstraintLayout llChatText = ViewBindings.findChildViewById(rootView, id);
      if (llChatText == null) {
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

      return new SocialBottomFunction2Binding((LinearLayout) rootView, ivIconMatchText, ivVoiceMatch,
          ivVoiceMatchAvatar, llChatText, llChatVoice, tvTextChat, tvTextChatTips, tvVoiceChat,
          tvVoiceChatTips);
    }
    // Only the ids visited before the break are checked. A new required child needs its lookup
    // inside the block, so that id is set before any break can reach here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
