/*
 * Gives typed access to the views of galvavik_view_chat_send_voice, whose root is a LinearLayout.
 * Its nine children include two nested LinearLayouts, a ScrollView, three LibxTextView texts, two
 * XImageView images and a VoiceWaveView. Both inflate overloads route through bind. bind resolves
 * the children one at a time and builds the binding only when all nine are present. Any gap ends
 * in a NullPointerException carrying the resource name of the first absent child, and a child of
 * the wrong class ends in a ClassCastException.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XImageView;
import com.galvavik.android.widget.voicewaveview.VoiceWaveView;

import libx.android.design.core.featuring.LibxTextView;

/**
 * Typed handles to the views of galvavik_view_chat_send_voice. All nine children are required, and
 * a single missing one aborts bind.
 */
public final class GalvavikViewChatSendVoiceBinding implements ViewBinding {
  /**
   * getRoot exposes this root; it is the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XImageView ivDelete;

  @NonNull
  public final XImageView ivDeleteCancel;

  /**
   * Found by id among the root's descendants, which also makes it a child of the root, not the
   * root itself.
   */
  @NonNull
  public final LinearLayout llCancelVoice;

  /**
   * Like llCancelVoice, this nested layout is located by its own id rather than being the root.
   */
  @NonNull
  public final LinearLayout llSendVoice;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LibxTextView tvCancel;

  @NonNull
  public final LibxTextView tvTime;

  @NonNull
  public final LibxTextView tvTips;

  /**
   * Typed as VoiceWaveView, so a view with this id of any other class throws ClassCastException
   * during bind.
   */
  @NonNull
  public final VoiceWaveView voiceWaveViewTop;

  private GalvavikViewChatSendVoiceBinding(@NonNull LinearLayout rootView,
      @NonNull XImageView ivDelete, @NonNull XImageView ivDeleteCancel,
      @NonNull LinearLayout llCancelVoice, @NonNull LinearLayout llSendVoice,
      @NonNull ScrollView scrollView, @NonNull LibxTextView tvCancel, @NonNull LibxTextView tvTime,
      @NonNull LibxTextView tvTips, @NonNull VoiceWaveView voiceWaveViewTop) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivDeleteCancel = ivDeleteCancel;
    this.llCancelVoice = llCancelVoice;
    this.llSendVoice = llSendVoice;
    this.scrollView = scrollView;
    this.tvCancel = tvCancel;
    this.tvTime = tvTime;
    this.tvTips = tvTips;
    this.voiceWaveViewTop = voiceWaveViewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikViewChatSendVoiceBinding bind(@NonNull View rootView) {
    // Updated before every lookup; on a break it names the child that was not found.
    int id;
    missingId: {
      id = ResourceIds.iv_delete;
      // findChildViewById only walks the root's descendants, and the view's class comes from this
      // variable's declared type.
      XImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = ResourceIds.iv_delete_cancel;
      XImageView ivDeleteCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteCancel == null) {
        break missingId;
      }

      id = ResourceIds.ll_cancel_voice;
      LinearLayout llCancelVoice = ViewBindings.findChildViewById(rootView, id);
      if (llCancelVoice == null) {
        break missingId;
      }

      id = ResourceIds.ll_send_voice;
      LinearLayout llSendVoice = ViewBindings.findChildViewById(rootView, id);
      if (llSendVoice == null) {
        break missingId;
      }

      id = ResourceIds.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIds.tv_cancel;
      LibxTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ResourceIds.tv_time;
      LibxTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = ResourceIds.tv_tips;
      LibxTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = ResourceIds.voiceWaveViewTop;
      VoiceWaveView voiceWaveViewTop = ViewBindings.findChildViewById(rootView, id);
      if (voiceWaveViewTop == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new GalvavikViewChatSendVoiceBinding((LinearLayout) rootView, ivDelete, ivDeleteCancel,
          llCancelVoice, llSendVoice, scrollView, tvCancel, tvTime, tvTips, voiceWaveViewTop);
    }
    // Example: a failure at the fifth check means ivDelete, ivDeleteCancel, llCancelVoice and
    // llSendVoice were found, and the message carries the name of ResourceIds.scrollView in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GalvavikViewChatSendVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikViewChatSendVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's LayoutParams, because attachToRoot is false;
    // the call returns the layout's root.
    View root = inflater.inflate(ResourceIds2.galvavik_view_chat_send_voice, parent, false);
    // Adding the root by hand lets bind still receive the root; a true flag with a null parent
    // throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
