/*
 * Wraps the emoji paging layout whose FrameLayout root holds a pager indicator and a ViewPager2.
 * inflate creates the tree from ResourceIds2.voice_room_emojipanel_emoji_paging_layout and hands
 * its root to bind. bind checks id_gifts_paging_pi before id_gifts_paging_vp. If both are absent,
 * the error names the indicator, because lookup stops at the first missing view.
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
import androidx.viewpager2.widget.ViewPager2;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.widget.viewpager.pageindicator.LibxPagerIndicator;

public final class LantaRenEmojipanelEmojiPagingLayoutBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, unlike the ConstraintLayout roots of the other panel bindings, so bind
   * casts to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LibxPagerIndicator idGiftsPagingPi;

  @NonNull
  public final ViewPager2 idGiftsPagingVp;

  private LantaRenEmojipanelEmojiPagingLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LibxPagerIndicator idGiftsPagingPi, @NonNull ViewPager2 idGiftsPagingVp) {
    this.rootView = rootView;
    this.idGiftsPagingPi = idGiftsPagingPi;
    this.idGiftsPagingVp = idGiftsPagingVp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LantaRenEmojipanelEmojiPagingLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Gives a root that has no parent and no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LantaRenEmojipanelEmojiPagingLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView below, never through inflation. A null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(ResourceIds2.voice_room_emojipanel_emoji_paging_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LantaRenEmojipanelEmojiPagingLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the labeled break leaves it pointing at the failed id.
    int id;
    missingId: {
      id = ResourceIds.id_gifts_paging_pi;
      LibxPagerIndicator idGiftsPagingPi = ViewBindings.findChildViewById(rootView, id);
      if (idGiftsPagingPi == null) {
        break missingId;
      }

      id = ResourceIds.id_gifts_paging_vp;
      ViewPager2 idGiftsPagingVp = ViewBindings.findChildViewById(rootView, id);
      if (idGiftsPagingVp == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a FrameLayout.
      return new LantaRenEmojipanelEmojiPagingLayoutBinding((FrameLayout) rootView, idGiftsPagingPi,
          idGiftsPagingVp);
    }
    // For example, if the indicator is found but id_gifts_paging_vp is not, id equals
    // ResourceIds.id_gifts_paging_vp and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
