/*
 * Wraps one emoji paging item in typed references to an emoji image, a plain holder view and a VIP
 * image. inflate produces the tree from ResourceIds2.voice_room_emoji_panel_paging_item_layout and
 * passes its root to bind. bind resolves emoji_img, then holder, then iv_vip, and throws a
 * NullPointerException naming the first id it does not find. Instances come only from bind, so all
 * three child fields are set.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XImageView;

import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class LantaRenEmojiPanelPagingItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxFrescoImageView emojiImg;

  /**
   * Typed only as View, so bind places no widget-type requirement on this child.
   */
  @NonNull
  public final View holder;

  @NonNull
  public final XImageView ivVip;

  private LantaRenEmojiPanelPagingItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxFrescoImageView emojiImg, @NonNull View holder, @NonNull XImageView ivVip) {
    this.rootView = rootView;
    this.emojiImg = emojiImg;
    this.holder = holder;
    this.ivVip = ivVip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LantaRenEmojiPanelPagingItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LantaRenEmojiPanelPagingItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is done without attaching. When attachToParent is true, the root is added here and
    // parent must not be null.
    View root = inflater.inflate(ResourceIds2.voice_room_emoji_panel_paging_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LantaRenEmojiPanelPagingItemLayoutBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that the error message can name the lookup that failed.
    int id;
    missingId: {
      id = ResourceIds.emoji_img;
      LibxFrescoImageView emojiImg = ViewBindings.findChildViewById(rootView, id);
      if (emojiImg == null) {
        break missingId;
      }

      id = ResourceIds.holder;
      View holder = ViewBindings.findChildViewById(rootView, id);
      if (holder == null) {
        break missingId;
      }

      id = ResourceIds.iv_vip;
      XImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new LantaRenEmojiPanelPagingItemLayoutBinding((ConstraintLayout) rootView, emojiImg,
          holder, ivVip);
    }
    // Reached only through a break. For example, a missing iv_vip leaves id equal to
    // ResourceIds.iv_vip, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
