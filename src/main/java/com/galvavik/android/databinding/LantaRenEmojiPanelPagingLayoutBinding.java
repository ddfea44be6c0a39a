/*
 * Wraps the emoji paging layout, a ConstraintLayout root holding one RecyclerView. inflate creates
 * the tree from ResourceIds2.voice_room_emoji_panel_paging_layout, attaches it only when asked,
 * and calls bind. bind resolves emotion_recycler_view and throws a NullPointerException with its
 * resource name if that view is absent.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;

public final class LantaRenEmojiPanelPagingLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView emotionRecyclerView;

  private LantaRenEmojiPanelPagingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView emotionRecyclerView) {
    this.rootView = rootView;
    this.emotionRecyclerView = emotionRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LantaRenEmojiPanelPagingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LantaRenEmojiPanelPagingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(ResourceIds2.voice_room_emoji_panel_paging_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LantaRenEmojiPanelPagingLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required child, so any failure in this bind reports this id.
      id = ResourceIds.emotion_recycler_view;
      RecyclerView emotionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (emotionRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new LantaRenEmojiPanelPagingLayoutBinding((ConstraintLayout) rootView,
          emotionRecyclerView);
    }
    // getResourceName throws Resources.NotFoundException if the id has no resource name, and that
    // exception replaces the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
