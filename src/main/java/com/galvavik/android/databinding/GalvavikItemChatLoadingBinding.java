/*
 * Binds the chat loading item, a FrameLayout root holding one required ProgressView, to typed
 * fields. Both inflate overloads end in bind, which throws a NullPointerException naming the
 * progress view's resource if it is absent.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;

import com.widget.ui.view.ProgressView;

public final class GalvavikItemChatLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressView idProgressLoading;

  private GalvavikItemChatLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressView idProgressLoading) {
    this.rootView = rootView;
    this.idProgressLoading = idProgressLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemChatLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemChatLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root itself reaches bind. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(ResourceIds2.galvavik_item_chat_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemChatLoadingBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup the block still follows the common pattern: id is set first so the
    // error path can name it after a break.
    missingId: {
      id = ResourceIds.id_progress_loading;
      ProgressView idProgressLoading = ViewBindings.findChildViewById(rootView, id);
      if (idProgressLoading == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new GalvavikItemChatLoadingBinding((FrameLayout) rootView, idProgressLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
