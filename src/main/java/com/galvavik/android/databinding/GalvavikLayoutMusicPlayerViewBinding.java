/*
 * Ties the music player view layout (galvavik_layout_music_player_view) to typed fields for its
 * child controls. The shape matches the frame-rooted player binding, except for the layout it
 * inflates and the LibxConstraintLayout type it casts the root to. inflate creates the tree and
 * calls bind, and bind is also usable on its own with a root that is already inflated. Lookups run
 * in a fixed order, and the first absent id aborts binding with an exception.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.XTextView;

import libx.android.design.core.featuring.LibxConstraintLayout;
import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.core.featuring.LibxLinearLayout;

/**
 * Binds the music player view layout, rooted in a LibxConstraintLayout. It has the same ids and
 * view types as GalvavikLayoutMusicPlayerBinding, and all ten views are required.
 */
public final class GalvavikLayoutMusicPlayerViewBinding implements ViewBinding {
  /**
   * Typed as LibxConstraintLayout so that getRoot needs no cast at call sites.
   */
  @NonNull
  private final LibxConstraintLayout rootView;

  @NonNull
  public final XImageView ivClose;

  @NonNull
  public final XImageView ivList;

  @NonNull
  public final XImageView ivMini;

  @NonNull
  public final XImageView ivNext;

  @NonNull
  public final XImageView ivPlay;

  @NonNull
  public final LibxImageView ivSpeaker;

  @NonNull
  public final LibxLinearLayout llSpeaker;

  @NonNull
  public final AppCompatSeekBar seekBarVolume;

  @NonNull
  public final XTextView tvMusicName;

  @NonNull
  public final XTextView tvVolume;

  /**
   * Private; bind is the only path that creates an instance, and it calls this constructor only
   * after every lookup has returned a view.
   */
  private GalvavikLayoutMusicPlayerViewBinding(@NonNull LibxConstraintLayout rootView,
      @NonNull XImageView ivClose, @NonNull XImageView ivList, @NonNull XImageView ivMini,
      @NonNull XImageView ivNext, @NonNull XImageView ivPlay, @NonNull LibxImageView ivSpeaker,
      @NonNull LibxLinearLayout llSpeaker, @NonNull AppCompatSeekBar seekBarVolume,
      @NonNull XTextView tvMusicName, @NonNull XTextView tvVolume) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivList = ivList;
    this.ivMini = ivMini;
    this.ivNext = ivNext;
    this.ivPlay = ivPlay;
    this.ivSpeaker = ivSpeaker;
    this.llSpeaker = llSpeaker;
    this.seekBarVolume = seekBarVolume;
    this.tvMusicName = tvMusicName;
    this.tvVolume = tvVolume;
  }

  @Override
  @NonNull
  public LibxConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikLayoutMusicPlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the caller decides
    // where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutMusicPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return this layout's root, which bind
    // requires. The parent, if any, only contributes layout params, and the explicit addView below
    // does the attaching. attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.galvavik_layout_music_player_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLayoutMusicPlayerViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Every lookup below sets id first and breaks out on null, so after the block id tells which
    // required view was absent. The order of the checks decides which id gets reported when
    // several are missing.
    missingId: {
      id = ResourceIds.iv_close;
      // The unchecked generic result is cast to XImageView on assignment. A matching id on a view
      // of another class raises ClassCastException here, not a missing-view error.
      XImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ResourceIds.iv_list;
      XImageView ivList = ViewBindings.findChildViewById(rootView, id);
      if (ivList == null) {
        break missingId;
      }

      id = ResourceIds.iv_mini;
      XImageView ivMini = ViewBindings.findChildViewById(rootView, id);
      if (ivMini == null) {
        break missingId;
      }

      id = ResourceIds.iv_next;
      XImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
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

      id = ResourceIds.ll_speaker;
      LibxLinearLayout llSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (llSpeaker == null) {
        break missingId;
      }

      id = ResourceIds.seek_bar_volume;
      AppCompatSeekBar seekBarVolume = ViewBindings.findChildViewById(rootView, id);
      if (seekBarVolume == null) {
        break missingId;
      }

      id = ResourceIds.tv_music_name;
      XTextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicName == null) {
        break missingId;
      }

      id = ResourceIds.tv_volume;
      XTextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      // Reached only when all ten views were found; the root cast still throws ClassCastException
      // if the inflated root is not a LibxConstraintLayout.
      return new GalvavikLayoutMusicPlayerViewBinding((LibxConstraintLayout) rootView, ivClose,
          ivList, ivMini, ivNext, ivPlay, ivSpeaker, llSpeaker, seekBarVolume, tvMusicName,
          tvVolume);
    }
    // Converts the failed id into its resource name for the exception text; this line runs only
    // after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
