/*
 * Wraps the emotion empty layout, a LinearLayout root holding one reload ImageView. inflate builds
 * the tree from ResourceIds2.voice_room_emotion_empty_layout and calls bind. bind is also the
 * entry point other bindings use on an existing subtree. bind resolves id_giftpanel_reload_iv and
 * throws a NullPointerException with that id's resource name if it is not found.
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

/**
 * LantaRenBottomBigEmojiPanelLayoutBinding also binds this class directly for its loading
 * include. Its root must therefore be a LinearLayout containing this reload image.
 */
public final class LantaRenEmotionEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idGiftpanelReloadIv;

  private LantaRenEmotionEmptyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView idGiftpanelReloadIv) {
    this.rootView = rootView;
    this.idGiftpanelReloadIv = idGiftpanelReloadIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LantaRenEmotionEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LantaRenEmotionEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(ResourceIds2.voice_room_emotion_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LantaRenEmotionEmptyLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.id_giftpanel_reload_iv;
      // The search covers only descendants of rootView, so the reload image cannot be the root
      // view itself.
      ImageView idGiftpanelReloadIv = ViewBindings.findChildViewById(rootView, id);
      if (idGiftpanelReloadIv == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed in, including one handed over by another
      // binding, is not a LinearLayout.
      return new LantaRenEmotionEmptyLayoutBinding((LinearLayout) rootView, idGiftpanelReloadIv);
    }
    // Reached only when the reload image is missing. getResourceName throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
