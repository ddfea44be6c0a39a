/*
 * Gives typed access to the music ordered list layout: a ConstraintLayout root with eighteen
 * required descendants, covering the cover image, play and speaker controls, two seek bars, a
 * swipe refresh layout and several text views. inflate builds the tree and passes it to bind,
 * which looks up each id in the order the fields are declared and builds the binding only when all
 * eighteen are found. The first missing id ends the search and is reported by name in a
 * NullPointerException, so later missing views go unreported until that one is fixed.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.widget.swiperefresh.LibxSwipeRefreshLayout;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.XTextView;

import libx.android.design.core.clipping.RoundedClipFrameLayout;
import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.core.featuring.LibxLinearLayout;
import libx.android.design.core.featuring.LibxTextView;

/**
 * Binding for galvavik_music_ordered_list: a ConstraintLayout root with eighteen required children,
 * held in the same order as their ids are checked in bind().
 */
public final class GalvavikMusicOrderedListBinding implements ViewBinding {
   /**
    * The layout's outermost view, returned by getRoot; the swipe refresh layout below is a
    * descendant, not the root.
    */
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final LibxImageView ivCover;

   @NonNull
   public final XImageView ivMore;

   @NonNull
   public final XImageView ivPlay;

   @NonNull
   public final LibxImageView ivSpeaker;

   @NonNull
   public final XImageView ivToSpeaker;

   @NonNull
   public final XImageView lineTop;

   @NonNull
   public final LibxLinearLayout llPlayPanel;

   @NonNull
   public final LibxLinearLayout llSpeaker;

   @NonNull
   public final RoundedClipFrameLayout rlCover;

   /**
    * seekBarProgress and seekBarVolume share a type, so nothing but the id lookups in bind keeps
    * them from being confused.
    */
   @NonNull
   public final AppCompatSeekBar seekBarProgress;

   @NonNull
   public final AppCompatSeekBar seekBarVolume;

   @NonNull
   public final LibxSwipeRefreshLayout swipeRefreshLayout;

   @NonNull
   public final XTextView tvMusicLength;

   @NonNull
   public final XTextView tvMusicName;

   @NonNull
   public final XTextView tvMusicProgress;

   @NonNull
   public final LibxTextView tvSize;

   @NonNull
   public final LibxTextView tvTitle;

   @NonNull
   public final XTextView tvVolume;

   /**
    * Many parameters share a type, such as the four XImageView and four XTextView arguments, so an
    * argument swapped at the call site would compile and silently bind the wrong views.
    */
   private GalvavikMusicOrderedListBinding(@NonNull ConstraintLayout rootView,
       @NonNull LibxImageView ivCover, @NonNull XImageView ivMore, @NonNull XImageView ivPlay,
       @NonNull LibxImageView ivSpeaker, @NonNull XImageView ivToSpeaker,
       @NonNull XImageView lineTop, @NonNull LibxLinearLayout llPlayPanel,
       @NonNull LibxLinearLayout llSpeaker, @NonNull RoundedClipFrameLayout rlCover,
       @NonNull AppCompatSeekBar seekBarProgress, @NonNull AppCompatSeekBar seekBarVolume,
       @NonNull LibxSwipeRefreshLayout swipeRefreshLayout, @NonNull XTextView tvMusicLength,
       @NonNull XTextView tvMusicName, @NonNull XTextView tvMusicProgress,
       @NonNull LibxTextView tvSize, @NonNull LibxTextView tvTitle, @NonNull XTextView tvVolume) {
      this.rootView = rootView;
      this.ivCover = ivCover;
      this.ivMore = ivMore;
      this.ivPlay = ivPlay;
      this.ivSpeaker = ivSpeaker;
      this.ivToSpeaker = ivToSpeaker;
      this.lineTop = lineTop;
      this.llPlayPanel = llPlayPanel;
      this.llSpeaker = llSpeaker;
      this.rlCover = rlCover;
      this.seekBarProgress = seekBarProgress;
      this.seekBarVolume = seekBarVolume;
      this.swipeRefreshLayout = swipeRefreshLayout;
      this.tvMusicLength = tvMusicLength;
      this.tvMusicName = tvMusicName;
      this.tvMusicProgress = tvMusicProgress;
      this.tvSize = tvSize;
      this.tvTitle = tvTitle;
      this.tvVolume = tvVolume;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static GalvavikMusicOrderedListBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent and leaves the root detached.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static GalvavikMusicOrderedListBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent only supplies layout params; the addView below attaches it, and needs a
      // non-null parent when attachToParent is true.
      View root = inflater.inflate(ResourceIds2.galvavik_music_ordered_list, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static GalvavikMusicOrderedListBinding bind(@NonNull View rootView) {
      // Leaves the block with the id of the first missing view.
      int id;
      // Every lookup below breaks out of this block on failure, leaving id set to the view that
      // was missing.
      missingId: {
        // Lookups run in field order, so if both tv_size and tv_title were absent the error would
        // name tv_size, the earlier one.
        id = ResourceIds.iv_cover;
        LibxImageView ivCover = ViewBindings.findChildViewById(rootView, id);
        if (ivCover == null) {
          break missingId;
        }

        id = ResourceIds.iv_more;
        XImageView ivMore = ViewBindings.findChildViewById(rootView, id);
        if (ivMore == null) {
          break missingId;
        }

        id = ResourceIds.iv_play;
        XImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
        if (ivPlay == null) {
          break missingId;
        }

        id = ResourceIds.iv_speaker;
        LibxImageView ivSpeaker = ViewBindings.findChildViewById(rootView, id);
        if (ivSpeaker == null) {
          break missingId;
        }

        id = ResourceIds.iv_to_speaker;
        XImageView ivToSpeaker = ViewBindings.findChildViewById(rootView, id);
        if (ivToSpeaker == null) {
          break missingId;
        }

        id = ResourceIds.line_top;
        XImageView lineTop = ViewBindings.findChildViewById(rootView, id);
        if (lineTop == null) {
          break missingId;
        }

        id = ResourceIds.ll_play_panel;
        LibxLinearLayout llPlayPanel = ViewBindings.findChildViewById(rootView, id);
        if (llPlayPanel == null) {
          break missingId;
        }

        id = ResourceIds.ll_speaker;
        LibxLinearLayout llSpeaker = ViewBindings.findChildViewById(rootView, id);
        if (llSpeaker == null) {
          break missingId;
        }

        id = ResourceIds.rl_cover;
        RoundedClipFrameLayout rlCover = ViewBindings.findChildViewById(rootView, id);
        if (rlCover == null) {
          break missingId;
        }

        id = ResourceIds.seek_bar_progress;
        AppCompatSeekBar seekBarProgress = ViewBindings.findChildViewById(rootView, id);
        if (seekBarProgress == null) {
          break missingId;
        }

        id = ResourceIds.seek_bar_volume;
        AppCompatSeekBar seekBarVolume = ViewBindings.findChildViewById(rootView, id);
        if (seekBarVolume == null) {
          break missingId;
        }

        // The swipe refresh layout is required like every other view here; without it, binding
        // fails even when all earlier views exist.
        id = ResourceIds.swipe_refresh_layout;
        LibxSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
        if (swipeRefreshLayout == null) {
          break missingId;
        }

        id = ResourceIds.tv_music_length;
        XTextView tvMusicLength = ViewBindings.findChildViewById(rootView, id);
        if (tvMusicLength == null) {
          break missingId;
        }

        id = ResourceIds.tv_music_name;
        XTextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
        if (tvMusicName == null) {
          break missingId;
        }

        id = ResourceIds.tv_music_progress;
        XTextView tvMusicProgress = ViewBindings.findChildViewById(rootView, id);
        if (tvMusicProgress == null) {
          break missingId;
        }

        id = ResourceIds.tv_size;
        LibxTextView tvSize = ViewBindings.findChildViewById(rootView, id);
        if (tvSize == null) {
          break missingId;
        }

        id = ResourceIds.tv_title;
        LibxTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
          break missingId;
        }

        id = ResourceIds.tv_volume;
        XTextView tvVolume = ViewBindings.findChildViewById(rootView, id);
        if (tvVolume == null) {
          break missingId;
        }

        // All eighteen views were found; the argument order must match the constructor's parameter
        // order, and the root must be a ConstraintLayout, or the cast throws.
        return new GalvavikMusicOrderedListBinding((ConstraintLayout) rootView, ivCover, ivMore,
            ivPlay, ivSpeaker, ivToSpeaker, lineTop, llPlayPanel, llSpeaker, rlCover,
            seekBarProgress, seekBarVolume, swipeRefreshLayout, tvMusicLength, tvMusicName,
            tvMusicProgress, tvSize, tvTitle, tvVolume);
      }
      // id still holds the lookup that broke out, which the resources turn into a full name for
      // the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
