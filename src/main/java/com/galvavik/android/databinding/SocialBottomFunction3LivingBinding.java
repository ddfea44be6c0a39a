/*
 * Binds one inflated layout, whose root is a LinearLayout, to sixteen typed child-view fields so
 * callers can reach those views without doing their own lookups. Both inflate overloads end in
 * bind. bind looks up each required id under the root in a fixed order and stops at the first one
 * that is absent. A successful bind passes every found view to the private constructor, so a
 * constructed instance never holds a null field. A failed bind throws a NullPointerException
 * carrying the resource name of the missing id instead of returning.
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

public final class SocialBottomFunction3LivingBinding implements ViewBinding {
  /**
   * This is the view given to bind, narrowed to LinearLayout. getRoot returns this same reference,
   * so it is the view callers attach or display.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and set once at bind time. It keeps pointing at the view found
   * then, even if that view is later removed from the hierarchy.
   */
  @NonNull
  public final LibxConstraintLayout clChatLiving;

  @NonNull
  public final LibxConstraintLayout clChatText;

  @NonNull
  public final LibxConstraintLayout clVoiceLayout;

  @NonNull
  public final XImageView ivIconMatchLiving;

  @NonNull
  public final XImageView ivIconMatchText;

  @NonNull
  public final ImageView ivVoiceMatch;

  /**
   * Unlike the image fields above, this is a PAGView. bind fetches it with the same generic
   * lookup, so its type comes only from this declaration.
   */
  @NonNull
  public final PAGView ivVoiceMatchAvatar;

  @NonNull
  public final XConstraintLayout llChatLiving;

  @NonNull
  public final XConstraintLayout llChatText;

  @NonNull
  public final XConstraintLayout llChatVoice;

  @NonNull
  public final LibxTextView tvTextChat;

  @NonNull
  public final LibxTextView tvTextChatTips;

  @NonNull
  public final LibxTextView tvTipsLiving;

  @NonNull
  public final LibxTextView tvTitleLiving;

  @NonNull
  public final LibxTextView tvVoiceChat;

  @NonNull
  public final LibxTextView tvVoiceChatTips;

  /**
   * Only bind reaches this constructor, after it has checked every argument against null. The
   * constructor just stores the references it is given.
   */
  private SocialBottomFunction3LivingBinding(@NonNull LinearLayout rootView,
      @NonNull LibxConstraintLayout clChatLiving, @NonNull LibxConstraintLayout clChatText,
      @NonNull LibxConstraintLayout clVoiceLayout, @NonNull XImageView ivIconMatchLiving,
      @NonNull XImageView ivIconMatchText, @NonNull ImageView ivVoiceMatch,
      @NonNull PAGView ivVoiceMatchAvatar, @NonNull XConstraintLayout llChatLiving,
      @NonNull XConstraintLayout llChatText, @NonNull XConstraintLayout llChatVoice,
      @NonNull LibxTextView tvTextChat, @NonNull LibxTextView tvTextChatTips,
      @NonNull LibxTextView tvTipsLiving, @NonNull LibxTextView tvTitleLiving,
      @NonNull LibxTextView tvVoiceChat, @NonNull LibxTextView tvVoiceChatTips) {
    this.rootView = rootView;
    this.clChatLiving = clChatLiving;
    this.clChatText = clChatText;
    this.clVoiceLayout = clVoiceLayout;
    this.ivIconMatchLiving = ivIconMatchLiving;
    this.ivIconMatchText = ivIconMatchText;
    this.ivVoiceMatch = ivVoiceMatch;
    this.ivVoiceMatchAvatar = ivVoiceMatchAvatar;
    this.llChatLiving = llChatLiving;
    this.llChatText = llChatText;
    this.llChatVoice = llChatVoice;
    this.tvTextChat = tvTextChat;
    this.tvTextChatTips = tvTextChatTips;
    this.tvTipsLiving = tvTipsLiving;
    this.tvTitleLiving = tvTitleLiving;
    this.tvVoiceChat = tvVoiceChat;
    this.tvVoiceChatTips = tvVoiceChatTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialBottomFunction3LivingBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null here, so the root's own layout_ attributes have no parent to be resolved
    // against. The caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialBottomFunction3LivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes attachToRoot as false, so the call returns the inflated view itself
    // rather than the parent. The parent, when given, still supplies the layout params for that
    // view.
    View root = inflater.inflate(ResourceIds2.social_bottom_function3_living, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException. The view is attached before bind runs, so if bind then throws, the
      // root stays added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialBottomFunction3LivingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block straight to the throw below; the block's only normal
    // exit is the return at its end. For example, if cl_chat_text is absent, id still holds that
    // value when the break runs, and the fourteen lookups after it are never made.
    missingId: {
      id = ResourceIds.cl_chat_living;
      // findChildViewById searches the descendants of rootView, and its generic result is cast to
      // the declared type. A view that has this id but a different class therefore raises
      // ClassCastException here rather than the missing-view error.
      LibxConstraintLayout clChatLiving = ViewBindings.findChildViewById(rootView, id);
      if (clChatLiving == null) {
        break missingId;
      }

      id = ResourceIds.cl_chat_text;
      LibxConstraintLayout clChatText = ViewBindings.findChildViewById(rootView, id);
      if (clChatText == null) {
        break missingId;
      }

      id = ResourceIds.cl_voice_layout;
      LibxConstraintLayout clVoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (clVoiceLayout == null) {
        break missingId;
      }

      id = ResourceIds.iv_icon_match_living;
      XImageView ivIconMatchLiving = ViewBindings.findChildViewById(rootView, id);
      if (ivIconMatchLiving == null) {
        break missingId;
      }

      id = ResourceIds.iv_icon_match_text;
      XImageView ivIconMatchText = ViewBindings.findChildViewById(rootView, id);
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

      id = ResourceIds.ll_chat_living;
      XConstraintLayout llChatLiving = ViewBindings.findChildViewById(rootView, id);
      if (llChatLiving == null) {
        break missingId;
      }

      id = ResourceIds.ll_chat_text;
      XConstraintLayout llChatText = ViewBindings.findChildViewById(rootView, id);
      if (llChatText == null) {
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

      id = ResourceIds.tv_tips_living;
      LibxTextView tvTipsLiving = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsLiving == null) {
        break missingId;
      }

      id = ResourceIds.tv_title_living;
      LibxTextView tvTitleLiving = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLiving == null) {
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

      // rootView is narrowed to LinearLayout only after all sixteen views have been found. A root
      // of any other type therefore fails with ClassCastException at this point, not earlier.
      return new SocialBottomFunction3LivingBinding((LinearLayout) rootView, clChatLiving,
          clChatText, clVoiceLayout, ivIconMatchLiving, ivIconMatchText, ivVoiceMatch,
          ivVoiceMatchAvatar, llChatLiving, llChatText, llChatVoice, tvTextChat, tvTextChatTips,
          tvTipsLiving, tvTitleLiving, tvVoiceChat, tvVoiceChatTips);
    }
    // id always holds the lookup that came back null, because each break directly follows its own
    // assignment. getResourceName turns that id into the package:type/entry text used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
