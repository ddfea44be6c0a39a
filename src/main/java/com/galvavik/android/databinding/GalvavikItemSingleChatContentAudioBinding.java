/*
 * Binds an audio chat bubble: a text view, a play image and a PAG animation view under a
 * LinearLayout root. bind looks up chatting_content_tv, iv_play and pag_animation_view and throws
 * an exception naming the first one that is absent. The root itself is cast twice, once into
 * llBody and once for the rootView field behind getRoot.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.XTextView;

import org.libpag.PAGImageView;

/**
 * Binding for galvavik_item_single_chat_content_audio. llBody and getRoot() return the same
 * LinearLayout root.
 */
public final class GalvavikItemSingleChatContentAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XTextView chattingContentTv;

  @NonNull
  public final XImageView ivPlay;

  /**
   * Never looked up by id; bind assigns the cast root to it.
   */
  @NonNull
  public final LinearLayout llBody;

  @NonNull
  public final PAGImageView pagAnimationView;

  private GalvavikItemSingleChatContentAudioBinding(@NonNull LinearLayout rootView,
      @NonNull XTextView chattingContentTv, @NonNull XImageView ivPlay,
      @NonNull LinearLayout llBody, @NonNull PAGImageView pagAnimationView) {
    this.rootView = rootView;
    this.chattingContentTv = chattingContentTv;
    this.ivPlay = ivPlay;
    this.llBody = llBody;
    this.pagAnimationView = pagAnimationView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemSingleChatContentAudioBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemSingleChatContentAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root is returned and the parent, if any, only
    // provides layout params.
    View root = inflater.inflate(ResourceIds2.galvavik_item_single_chat_content_audio, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemSingleChatContentAudioBinding bind(@NonNull View rootView) {
    int id;
    // Each id is recorded before its lookup. For example, with the text view and play icon found
    // but pag_animation_view absent, the break leaves that id for the message.
    missingId: {
      id = ResourceIds.chatting_content_tv;
      XTextView chattingContentTv = ViewBindings.findChildViewById(rootView, id);
      if (chattingContentTv == null) {
        break missingId;
      }

      id = ResourceIds.iv_play;
      XImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      // Casting the root does not touch id; a root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view error.
      LinearLayout llBody = (LinearLayout) rootView;

      id = ResourceIds.pag_animation_view;
      PAGImageView pagAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (pagAnimationView == null) {
        break missingId;
      }

      return new GalvavikItemSingleChatContentAudioBinding((LinearLayout) rootView, chattingContentTv,
          ivPlay, llBody, pagAnimationView);
    }
    // getResourceName maps the failing id to its name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
