/*
 * Wraps one emoji tab layout in typed references to its parent container and three image views.
 * The two-argument inflate is the path both inflate overloads share. It inflates
 * ResourceIds2.voice_room_emoji_panel_emoji_tab_layout without attaching it, optionally adds it to
 * the parent, and then calls bind. bind checks the four child ids in declaration order and throws
 * a NullPointerException naming the first id it cannot find. The constructor is private, so bind
 * is the only way to get an instance, and it never returns one with a missing field.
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

import libx.android.design.core.featuring.LibxImageView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class LantaRenEmojiPanelEmojiTabLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found by id beneath the root, so it is a separate view from rootView even
   * though both have the same type.
   */
  @NonNull
  public final ConstraintLayout emotionTabParent;

  @NonNull
  public final LibxImageView tabItemBgImageView;

  @NonNull
  public final LibxFrescoImageView tabItemImageView;

  @NonNull
  public final LibxImageView tabSelectImageView;

  private LantaRenEmojiPanelEmojiTabLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emotionTabParent, @NonNull LibxImageView tabItemBgImageView,
      @NonNull LibxFrescoImageView tabItemImageView, @NonNull LibxImageView tabSelectImageView) {
    this.rootView = rootView;
    this.emotionTabParent = emotionTabParent;
    this.tabItemBgImageView = tabItemBgImageView;
    this.tabItemImageView = tabItemImageView;
    this.tabSelectImageView = tabSelectImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LantaRenEmojiPanelEmojiTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, which gives a detached root with no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LantaRenEmojiPanelEmojiTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. If attachToParent is true, a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(ResourceIds2.voice_room_emoji_panel_emoji_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LantaRenEmojiPanelEmojiTabLayoutBinding bind(@NonNull View rootView) {
    // Holds the id currently being checked, so the error after the labeled block can report
    // exactly which view was missing.
    int id;
    missingId: {
      id = ResourceIds.emotion_tab_parent;
      // findChildViewById searches only beneath rootView, so this id must belong to a descendant
      // and not to the root itself.
      ConstraintLayout emotionTabParent = ViewBindings.findChildViewById(rootView, id);
      if (emotionTabParent == null) {
        break missingId;
      }

      id = ResourceIds.tab_item_bg_image_view;
      LibxImageView tabItemBgImageView = ViewBindings.findChildViewById(rootView, id);
      if (tabItemBgImageView == null) {
        break missingId;
      }

      id = ResourceIds.tab_item_image_view;
      LibxFrescoImageView tabItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (tabItemImageView == null) {
        break missingId;
      }

      id = ResourceIds.tab_select_image_view;
      LibxImageView tabSelectImageView = ViewBindings.findChildViewById(rootView, id);
      if (tabSelectImageView == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new LantaRenEmojiPanelEmojiTabLayoutBinding((ConstraintLayout) rootView,
          emotionTabParent, tabItemBgImageView, tabItemImageView, tabSelectImageView);
    }
    // Only a break reaches here. For example, if tab_item_image_view is absent, id still holds
    // that value and its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
