/*
 * Wraps one inflated layout, exposing its root FrameLayout and one required child image view so
 * callers reach the child without repeated lookups. Either inflate overload builds a view from
 * ResourceIds2.galvavik_item_layout_chatting_fast_emoji and hands it to bind, which finds the
 * child and creates the instance. Callers can also call bind directly on a view inflated
 * elsewhere.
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

import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class GalvavikItemLayoutChattingFastEmojiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Set only by the private constructor, which is called only from bind after the lookup returned
   * non-null, so the field is never null once a binding exists.
   */
  @NonNull
  public final LibxFrescoImageView idEmojiCoverIv;

  private GalvavikItemLayoutChattingFastEmojiBinding(@NonNull FrameLayout rootView,
      @NonNull LibxFrescoImageView idEmojiCoverIv) {
    this.rootView = rootView;
    this.idEmojiCoverIv = idEmojiCoverIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemLayoutChattingFastEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemLayoutChattingFastEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply to the root, but attaching is left to the
    // next step. If attachToParent is true with a null parent, the call fails at addView.
    View root = inflater.inflate(ResourceIds2.galvavik_item_layout_chatting_fast_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemLayoutChattingFastEmojiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.id_emoji_cover_iv;
      LibxFrescoImageView idEmojiCoverIv = ViewBindings.findChildViewById(rootView, id);
      if (idEmojiCoverIv == null) {
        break missingId;
      }

      return new GalvavikItemLayoutChattingFastEmojiBinding((FrameLayout) rootView, idEmojiCoverIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
