/*
 * Binds a FrameLayout root and seven required children: a ChatSendVoiceView, a RecyclerView, and
 * five views whose ids concern GIF search, namely an XImageView, a MicoEditText, two XTextViews
 * and a LinearLayout. inflate inflates the group chatting actions layout and passes the root to
 * bind, which finds each child by id in a fixed order. If any child is absent, bind throws a
 * NullPointerException naming the first missing id, so every constructed instance has all seven
 * fields set.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.main.chat.ui.dialog.ChatSendVoiceView;
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.XTextView;
import com.widget.ui.textview.MicoEditText;

public final class LayoutGroupChattingActionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ChatSendVoiceView chatSendVoiceView;

  @NonNull
  public final RecyclerView idChattingPanelsRv;

  @NonNull
  public final XImageView idGifPanelCloseIv;

  @NonNull
  public final MicoEditText idGifSearchEt;

  @NonNull
  public final XTextView idGifSearchInputClearIv;

  @NonNull
  public final LinearLayout idGifSearchInputContainerLl;

  @NonNull
  public final XTextView idGifSearchLoadingView;

  /**
   * Private, so bind is the only caller. It passes the root followed by the seven views in lookup
   * order.
   */
  private LayoutGroupChattingActionsBinding(@NonNull FrameLayout rootView,
      @NonNull ChatSendVoiceView chatSendVoiceView, @NonNull RecyclerView idChattingPanelsRv,
      @NonNull XImageView idGifPanelCloseIv, @NonNull MicoEditText idGifSearchEt,
      @NonNull XTextView idGifSearchInputClearIv, @NonNull LinearLayout idGifSearchInputContainerLl,
      @NonNull XTextView idGifSearchLoadingView) {
    this.rootView = rootView;
    this.chatSendVoiceView = chatSendVoiceView;
    this.idChattingPanelsRv = idChattingPanelsRv;
    this.idGifPanelCloseIv = idGifPanelCloseIv;
    this.idGifSearchEt = idGifSearchEt;
    this.idGifSearchInputClearIv = idGifSearchInputClearIv;
    this.idGifSearchInputContainerLl = idGifSearchInputContainerLl;
    this.idGifSearchLoadingView = idGifSearchLoadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGroupChattingActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGroupChattingActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the FrameLayout root is returned. Passing parent still lets the inflater
    // derive the root's layout params from it.
    View root = inflater.inflate(LayoutIds.layout_group_chatting_actions, parent, false);
    if (attachToParent) {
      // Attaching is a separate step so that bind receives the root. attachToParent true requires
      // a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGroupChattingActionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The voice view is looked up first. If it and the RecyclerView were both missing, only
      // chat_send_voice_view would appear in the message.
      id = ResourceIds.chat_send_voice_view;
      ChatSendVoiceView chatSendVoiceView = ViewBindings.findChildViewById(rootView, id);
      if (chatSendVoiceView == null) {
        break missingId;
      }

      id = ResourceIds.id_chatting_panels_rv;
      RecyclerView idChattingPanelsRv = ViewBindings.findChildViewById(rootView, id);
      if (idChattingPanelsRv == null) {
        break missingId;
      }

      id = ResourceIds.id_gif_panel_close_iv;
      XImageView idGifPanelCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (idGifPanelCloseIv == null) {
        break missingId;
      }

      id = ResourceIds.id_gif_search_et;
      MicoEditText idGifSearchEt = ViewBindings.findChildViewById(rootView, id);
      if (idGifSearchEt == null) {
        break missingId;
      }

      id = ResourceIds.id_gif_search_input_clear_iv;
      XTextView idGifSearchInputClearIv = ViewBindings.findChildViewById(rootView, id);
      if (idGifSearchInputClearIv == null) {
        break missingId;
      }

      id = ResourceIds.id_gif_search_input_container_ll;
      LinearLayout idGifSearchInputContainerLl = ViewBindings.findChildViewById(rootView, id);
      if (idGifSearchInputContainerLl == null) {
        break missingId;
      }

      id = ResourceIds.id_gif_search_loading_view;
      XTextView idGifSearchLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (idGifSearchLoadingView == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned views. The cast to FrameLayout is done here,
      // so a root of another type throws ClassCastException even though every child was found.
      return new LayoutGroupChattingActionsBinding((FrameLayout) rootView, chatSendVoiceView,
          idChattingPanelsRv, idGifPanelCloseIv, idGifSearchEt, idGifSearchInputClearIv,
          idGifSearchInputContainerLl, idGifSearchLoadingView);
    }
    // Converts the last id assigned, which is the one whose lookup returned null, into its
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
