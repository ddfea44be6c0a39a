/*
 * Wraps the bottom big-emoji panel layout in typed view references. inflate builds the tree from
 * ResourceIds2.voice_room_bottom_big_emoji_panel_layout and passes its root to bind. bind looks up
 * each required child by its ResourceIds id in a fixed order and stops at the first one that is
 * absent. The loading child is wrapped again by LantaRenEmotionEmptyLayoutBinding.bind, so it must
 * also pass that class's checks. The constructor is private and bind is its only caller, so a
 * returned instance has every field set.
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
import com.widget.viewpager.LibxViewPager;
import com.widget.viewpager.tablayout.LibxTabLayout;

import libx.android.design.core.featuring.LibxImageView;

public final class LantaRenBottomBigEmojiPanelLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final LibxTabLayout emojiGroupTabLayout;

  @NonNull
  public final LibxViewPager emojiGroupVp;

  @NonNull
  public final LantaRenEmotionEmptyLayoutBinding loading;

  @NonNull
  public final LibxImageView maskIcon;

  /**
   * Refers to the same ConstraintLayout object as rootLayout, because bind passes the root view
   * for both constructor arguments.
   */
  @NonNull
  public final ConstraintLayout rootView;

  private LantaRenBottomBigEmojiPanelLayoutBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull LibxTabLayout emojiGroupTabLayout, @NonNull LibxViewPager emojiGroupVp,
      @NonNull LantaRenEmotionEmptyLayoutBinding loading, @NonNull LibxImageView maskIcon,
      @NonNull ConstraintLayout rootView) {
    this.rootLayout = rootLayout;
    this.emojiGroupTabLayout = emojiGroupTabLayout;
    this.emojiGroupVp = emojiGroupVp;
    this.loading = loading;
    this.maskIcon = maskIcon;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LantaRenBottomBigEmojiPanelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LantaRenBottomBigEmojiPanelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so attaching happens below through addView. When
    // attachToParent is true, parent must be non-null or the call throws NullPointerException.
    View root = inflater.inflate(ResourceIds2.voice_room_bottom_big_emoji_panel_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LantaRenBottomBigEmojiPanelLayoutBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so that a break out of the labeled block still names the
    // view that was not found. For example, if emoji_group_vp is absent, the error reports that
    // id's resource name.
    int id;
    missingId: {
      id = ResourceIds.emoji_group_tab_layout;
      LibxTabLayout emojiGroupTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (emojiGroupTabLayout == null) {
        break missingId;
      }

      id = ResourceIds.emoji_group_vp;
      LibxViewPager emojiGroupVp = ViewBindings.findChildViewById(rootView, id);
      if (emojiGroupVp == null) {
        break missingId;
      }

      id = ResourceIds.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The loading child gets its own binding here, and that bind throws its own missing-view
      // exception if its reload image is absent.
      LantaRenEmotionEmptyLayoutBinding binding_loading = LantaRenEmotionEmptyLayoutBinding.bind(loading);

      id = ResourceIds.mask_icon;
      LibxImageView maskIcon = ViewBindings.findChildViewById(rootView, id);
      if (maskIcon == null) {
        break missingId;
      }

      // This cast, and the one on the next statement, throw ClassCastException if the root is not
      // a ConstraintLayout.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      return new LantaRenBottomBigEmojiPanelLayoutBinding((ConstraintLayout) rootView,
          emojiGroupTabLayout, emojiGroupVp, binding_loading, maskIcon, rootView1);
    }
    // Only a break reaches this line, so id holds the first missing view's id. getResourceName
    // throws Resources.NotFoundException if that id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
