/*
 * Binds the inflated social_bottom_function3_video layout, whose root is a LinearLayout, to
 * sixteen final child-view fields. The two inflate overloads build the view and pass it to bind,
 * and bind is the only path to the private constructor. bind looks up every required id under the
 * root in a set order and builds the instance only when all are present. The first missing id ends
 * the lookups with a NullPointerException naming that id, so no half-filled binding is ever
 * returned.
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
import com.galvavik.android.views.XConstraintLayout;
import com.galvavik.android.views.XImageView;

import libx.android.design.core.featuring.LibxConstraintLayout;
import libx.android.design.core.featuring.LibxTextView;

import org.libpag.PAGView;

public final class SocialBottomFunction3VideoBinding implements ViewBinding {
  /**
   * This holds the same object that bind received, cast to LinearLayout. getRoot hands it back, so
   * it is the view callers place on screen.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view fields are final and assigned once. Each keeps referring to the view found during
   * bind, whatever later happens to the hierarchy.
   */
  @NonNull
  public final LibxConstraintLayout clChatText;

  @NonNull
  public final LibxConstraintLayout clChatVideo;

  @NonNull
  public final LibxConstraintLayout clVoiceLayout;

  @NonNull
  public final XImageView ivIconMatchText;

  @NonNull
  public final XImageView ivIconMatchVideo;

  @NonNull
  public final ImageView ivVoiceMatch;

  /**
   * Declared as PAGView. The generic lookup in bind casts to this type, so the layout must hold a
   * view of this class under iv_voice_match_avatar.
   */
  @NonNull
  public final PAGView ivVoiceMatchAvatar;

  @NonNull
  public final XConstraintLayout llChatText;

  @NonNull
  public final XConstraintLayout llChatVideo;

  @NonNull
  public final XConstraintLayout llChatVoice;

  @NonNull
  public final LibxTextView tvTextChat;

  @NonNull
  public final LibxTextView tvTextChatTips;

  @NonNull
  public final LibxTextView tvTipsVideo;

  @NonNull
  public final LibxTextView tvTitleVideo;

  @NonNull
  public final LibxTextView tvVoiceChat;

  @NonNull
  public final LibxTextView tvVoiceChatTips;

  /**
   * Private, so bind is the only caller, and it reaches this point only after all sixteen lookups
   * have returned non-null views.
   */
  private SocialBottomFunction3VideoBinding(@NonNull LinearLayout rootView,
      @NonNull LibxConstraintLayout clChatText, @NonNull LibxConstraintLayout clChatVideo,
      @NonNull LibxConstraintLayout clVoiceLayout, @NonNull XImageView ivIconMatchText,
      @NonNull XImageView ivIconMatchVideo, @NonNull ImageView ivVoiceMatch,
      @NonNull PAGView ivVoiceMatchAvatar, @NonNull XConstraintLayout llChatText,
      @NonNull XConstraintLayout llChatVideo, @NonNull XConstraintLayout llChatVoice,
      @NonNull LibxTextView tvTextChat, @NonNull LibxTextView tvTextChatTips,
      @NonNull LibxTextView tvTipsVideo, @NonNull LibxTextView tvTitleVideo,
      @NonNull LibxTextView tvVoiceChat, @NonNull LibxTextView tvVoiceChatTips) {
    this.rootView = rootView;
    this.clChatText = clChatText;
    this.clChatVideo = clChatVideo;
    this.clVoiceLayout = clVoiceLayout;
    this.ivIconMatchText = ivIconMatchText;
    this.ivIconMatchVideo = ivIconMatchVideo;
    this.ivVoiceMatch = ivVoiceMatch;
    this.ivVoiceMatchAvatar = ivVoiceMatchAvatar;
    this.llChatText = llChatText;
    this.llChatVideo = llChatVideo;
    this.llChatVoice = llChatVoice;
    this.tvTextChat = tvTextChat;
    this.tvTextChatTips = tvTextChatTips;
    this.tvTipsVideo = tvTipsVideo;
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
  public static SocialBottomFunction3VideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied against any container.
    // Attaching getRoot() somewhere is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialBottomFunction3VideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the layout root itself. Passing the
    // real parent still lets that root receive matching layout params.
    View root = inflater.inflate(ResourceIds2.social_bottom_function3_video, parent, false);
    if (attachToParent) {
      // parent is dereferenced only when attachToParent is true, so a null parent together with
      // true throws NullPointerException. The view is added before bind, so a failing bind leaves
      // it in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialBottomFunction3VideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every failed check breaks out to the throw after this block; success leaves only through the
    // return at its end. Example: if tv_title_video, the fourteenth lookup, is null, id keeps that
    // value and the last two lookups are skipped.
    missingId: {
      id = ResourceIds.cl_chat_text;
      // The generic result of findChildViewById is cast to the declared type. A view with the
      // right id but the wrong class fails with ClassCastException rather than reaching the
      // missing-view message.
      LibxConstraintLayout clChatText = ViewBindings.findChildViewById(rootView, id);
      if (clChatText == null) {
        break missingId;
      }

      id = ResourceIds.cl_chat_video;
      LibxConstraintLayout clChatVideo = ViewBindings.findChildViewById(rootView, id);
      if (clChatVideo == null) {
        break missingId;
      }

      id = ResourceIds.cl_voice_layout;
      LibxConstraintLayout clVoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (clVoiceLayout == null) {
        break missingId;
      }

      id = ResourceIds.iv_icon_match_text;
      XImageView ivIconMatchText = ViewBindings.findChildViewById(rootView, id);
      if (ivIconMatchText == null) {
        break missingId;
      }

      id = ResourceIds.iv_icon_match_video;
      XImageView ivIconMatchVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivIconMatchVideo == null) {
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
      XConstraintLayout llChatText = ViewBindings.findChildViewById(rootView, id);
      if (llChatText == null) {
        break missingId;
      }

      id = ResourceIds.ll_chat_video;
      XConstraintLayout llChatVideo = ViewBindings.findChildViewById(rootView, id);
      if (llChatVideo == null) {
        break missingId;
      }

      id = ResourceIds.ll_chat_voice;
      XConstraintLayout llChatVoice = ViewBindings.findChildViewById(rootView, id);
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

      id = ResourceIds.tv_tips_video;
      LibxTextView tvTipsVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsVideo == null) {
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

      // The cast of rootView to LinearLayout comes only after every child is found. A root of
      // another type throws ClassCastException here, after all the lookups.
      return new SocialBottomFunction3VideoBinding((LinearLayout) rootView, clChatText, clChatVideo,
          clVoiceLayout, ivIconMatchText, ivIconMatchVideo, ivVoiceMatch, ivVoiceMatchAvatar,
          llChatText, llChatVideo, llChatVoice, tvTextChat, tvTextChatTips, tvTipsVideo,
          tvTitleVideo, tvVoiceChat, tvVoiceChatTips);
    }
    // id is the last value assigned, which is always the one whose lookup failed. getResourceName
    // formats it as package:type/entry for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
