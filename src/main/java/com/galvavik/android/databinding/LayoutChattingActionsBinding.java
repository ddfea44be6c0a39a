/*
 * Binds the chatting actions layout to seven typed child views under a FrameLayout root. The
 * children are a ChatSendVoiceView, a RecyclerView, an XImageView, a MicoEditText, two XTextViews
 * and a LinearLayout. inflate creates the tree and forwards it to bind. bind looks up each child
 * by ID in a fixed order, breaks to a single error path on the first miss, and otherwise
 * constructs the binding. Every public field is non-null once an instance exists.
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

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.main.chat.ui.dialog.ChatSendVoiceView;
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.XTextView;
import com.widget.ui.textview.MicoEditText;

public final class LayoutChattingActionsBinding implements ViewBinding {
  /**
   * The view passed to bind, narrowed to FrameLayout and returned by getRoot.
   */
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

  /**
   * The declared type, not the ID name, decides the check: the view under
   * id_gif_search_input_clear_iv must be an XTextView.
   */
  @NonNull
  public final XTextView idGifSearchInputClearIv;

  @NonNull
  public final LinearLayout idGifSearchInputContainerLl;

  @NonNull
  public final XTextView idGifSearchLoadingView;

  /**
   * Receives the root and seven children in lookup order. It is private so that every argument has
   * already passed its null check.
   */
  private LayoutChattingActionsBinding(@NonNull FrameLayout rootView,
      @NonNull ChatSendVoiceView chatSendVoiceView, @NonNull RecyclerView idChattingPanelsRv,
      @NonNull XImageView idGifPanelCloseIv, @NonNull MicoEditText idGifSearchEt,
      @NonNull XTextView idGifSearchInputClearIv,
      @NonNull LinearLayout idGifSearchInputContainerLl,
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
  public static LayoutChattingActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChattingActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only influences layout params. Attaching happens below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(ResourceIds2.layout_chatting_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChattingActionsBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the ID reported in the exception.
    int id;
    // Seven lookups run in field order, starting with chat_send_voice_view and ending with
    // id_gif_search_loading_view. For example, if only id_gif_search_et is missing, the first
    // three succeed, id is set to that ID, and the break reports it.
    missingId: {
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
      // The generic result is cast to MicoEditText at this assignment. A plain EditText under this
      // ID would throw ClassCastException instead of taking the break path.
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
      // Must be a LinearLayout or a subclass of it for the cast at this assignment to succeed.
      LinearLayout idGifSearchInputContainerLl = ViewBindings.findChildViewById(rootView, id);
      if (idGifSearchInputContainerLl == null) {
        break missingId;
      }

      id = ResourceIds.id_gif_search_loading_view;
      XTextView idGifSearchLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (idGifSearchLoadingView == null) {
        break missingId;
      }

      // Arguments match the constructor's parameter order. idGifSearchInputClearIv and
      // idGifSearchLoadingView share the XTextView type, so swapping them would compile but cross
      // the fields.
      return new LayoutChattingActionsBinding((FrameLayout) rootView, chatSendVoiceView,
          idChattingPanelsRv, idGifPanelCloseIv, idGifSearchEt, idGifSearchInputClearIv,
          idGifSearchInputContainerLl, idGifSearchLoadingView);
    }
    // Reached only by a break, so id holds the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
