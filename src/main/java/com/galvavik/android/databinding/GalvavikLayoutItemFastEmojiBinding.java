/*
 * Holds typed references to an inflated layout's root and its one image child, so callers skip
 * repeated id lookups. Both inflate overloads end in bind, which can also be called on a tree
 * inflated elsewhere. bind finds the child by id and throws a NullPointerException naming the id
 * if it is absent. Only then does it cast the root, so a missing child is reported before a wrong
 * root type.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.views.XFrameLayout;

import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class GalvavikLayoutItemFastEmojiBinding implements ViewBinding {
  @NonNull
  private final XFrameLayout rootView;

  @NonNull
  public final LibxFrescoImageView idEmojiCoverIv;

  private GalvavikLayoutItemFastEmojiBinding(@NonNull XFrameLayout rootView,
      @NonNull LibxFrescoImageView idEmojiCoverIv) {
    this.rootView = rootView;
    this.idEmojiCoverIv = idEmojiCoverIv;
  }

  @Override
  @NonNull
  public XFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikLayoutItemFastEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutItemFastEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the layout's own root, while parent
    // still supplies layout parameters; attachToParent true needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(LayoutIds.galvavik_layout_item_fast_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLayoutItemFastEmojiBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    missingId: {
      id = ResourceIds.id_emoji_cover_iv;
      LibxFrescoImageView idEmojiCoverIv = ViewBindings.findChildViewById(rootView, id);
      if (idEmojiCoverIv == null) {
        break missingId;
      }

      return new GalvavikLayoutItemFastEmojiBinding((XFrameLayout) rootView, idEmojiCoverIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
