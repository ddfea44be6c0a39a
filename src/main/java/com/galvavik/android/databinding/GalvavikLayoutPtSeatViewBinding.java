/*
 * Gives typed access to the views of the layout ResourceIds2.galvavik_layout_pt_seat_view, whose
 * root must be a FrameLayout, by holding 21 descendant views alongside that root. Both inflate
 * overloads inflate the layout and pass its root to bind, which is the only caller of the private
 * constructor. bind looks the ids up one at a time in a fixed order and throws at the first one
 * that is absent, so every binding it returns has all fields set. getRoot hands back the same view
 * bind received, and no lookups happen after construction.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.room.bigEmoji.widget.LantaRenSeatEmotionView;
import com.galvavik.android.room.widget.LiveWaterAnim;
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.avatar.AvatarHeadgearView;
import com.galvavik.android.views.avatar.AvatarImageView;
import com.galvavik.android.widget.UserNameGradientTextView;

import libx.android.design.core.featuring.LibxConstraintLayout;
import libx.android.design.core.featuring.LibxLinearLayout;
import libx.android.design.core.featuring.LibxTextView;

import org.libpag.PAGImageView;

public final class GalvavikLayoutPtSeatViewBinding implements ViewBinding {
  /**
   * The view passed to bind, kept as a FrameLayout and exposed only through getRoot; every other
   * field is one of its descendants, never the root itself.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clAvatar;

  @NonNull
  public final LibxConstraintLayout clEffect;

  @NonNull
  public final LibxConstraintLayout contentView;

  @NonNull
  public final LantaRenSeatEmotionView emotionView;

  @NonNull
  public final View holder;

  @NonNull
  public final AvatarHeadgearView ivAvatarDress;

  @NonNull
  public final AvatarImageView ivHead;

  @NonNull
  public final XImageView ivHostIcon;

  @NonNull
  public final XImageView ivMute;

  @NonNull
  public final LibxTextView ivScore;

  @NonNull
  public final LibxTextView ivScoreOld;

  @NonNull
  public final XImageView ivStatus;

  @NonNull
  public final LibxLinearLayout llScore;

  @NonNull
  public final LinearLayout llSeatName;

  @NonNull
  public final PAGImageView newbieAwardFinishPagIv;

  @NonNull
  public final SeekBar newbieAwardProgressBar;

  @NonNull
  public final View pkLineEnd;

  @NonNull
  public final View pkLineStart;

  @NonNull
  public final UserNameGradientTextView tvName;

  @NonNull
  public final View viewHolder;

  @NonNull
  public final LiveWaterAnim waterAnim;

  /**
   * Private, so the only way in is bind, which reaches this call only after every lookup has
   * returned a view; the constructor just stores the references and checks nothing.
   */
  private GalvavikLayoutPtSeatViewBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clAvatar, @NonNull LibxConstraintLayout clEffect,
      @NonNull LibxConstraintLayout contentView, @NonNull LantaRenSeatEmotionView emotionView,
      @NonNull View holder, @NonNull AvatarHeadgearView ivAvatarDress,
      @NonNull AvatarImageView ivHead, @NonNull XImageView ivHostIcon, @NonNull XImageView ivMute,
      @NonNull LibxTextView ivScore, @NonNull LibxTextView ivScoreOld,
      @NonNull XImageView ivStatus, @NonNull LibxLinearLayout llScore,
      @NonNull LinearLayout llSeatName, @NonNull PAGImageView newbieAwardFinishPagIv,
      @NonNull SeekBar newbieAwardProgressBar, @NonNull View pkLineEnd, @NonNull View pkLineStart,
      @NonNull UserNameGradientTextView tvName, @NonNull View viewHolder,
      @NonNull LiveWaterAnim waterAnim) {
    this.rootView = rootView;
    this.clAvatar = clAvatar;
    this.clEffect = clEffect;
    this.contentView = contentView;
    this.emotionView = emotionView;
    this.holder = holder;
    this.ivAvatarDress = ivAvatarDress;
    this.ivHead = ivHead;
    this.ivHostIcon = ivHostIcon;
    this.ivMute = ivMute;
    this.ivScore = ivScore;
    this.ivScoreOld = ivScoreOld;
    this.ivStatus = ivStatus;
    this.llScore = llScore;
    this.llSeatName = llSeatName;
    this.newbieAwardFinishPagIv = newbieAwardFinishPagIv;
    this.newbieAwardProgressBar = newbieAwardProgressBar;
    this.pkLineEnd = pkLineEnd;
    this.pkLineStart = pkLineStart;
    this.tvName = tvName;
    this.viewHolder = viewHolder;
    this.waterAnim = waterAnim;
  }

  /**
   * Satisfies ViewBinding with the narrower FrameLayout return type, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller adds getRoot to a hierarchy if it needs one.
   */
  @NonNull
  public static GalvavikLayoutPtSeatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutPtSeatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes produce layout params that fit that
    // parent, but attachToRoot stays false: with true, inflate would return the parent itself, and
    // bind would then be handed the wrong view.
    View root = inflater.inflate(ResourceIds2.galvavik_layout_pt_seat_view, parent, false);
    // Attaching is done by hand after inflating; with attachToParent true the parent must be
    // non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLayoutPtSeatViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just failed.
    int id;
    // Each step sets id before its lookup and breaks out on null, so only the first missing view
    // is reported; for example, if cl_avatar is found but cl_effect is not, id ends as
    // ResourceIds.cl_effect and the later ids are never searched.
    missingId: {
      id = ResourceIds.cl_avatar;
      // findChildViewById searches the descendants of rootView and returns null when nothing
      // matches; the result is cast to the variable's type on assignment, so a view of another
      // class under this id throws ClassCastException here instead of breaking out.
      ConstraintLayout clAvatar = ViewBindings.findChildViewById(rootView, id);
      if (clAvatar == null) {
        break missingId;
      }

      id = ResourceIds.cl_effect;
      LibxConstraintLayout clEffect = ViewBindings.findChildViewById(rootView, id);
      if (clEffect == null) {
        break missingId;
      }

      id = ResourceIds.content_view;
      LibxConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = ResourceIds.emotion_view;
      LantaRenSeatEmotionView emotionView = ViewBindings.findChildViewById(rootView, id);
      if (emotionView == null) {
        break missingId;
      }

      id = ResourceIds.holder;
      View holder = ViewBindings.findChildViewById(rootView, id);
      if (holder == null) {
        break missingId;
      }

      id = ResourceIds.iv_avatar_dress;
      AvatarHeadgearView ivAvatarDress = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarDress == null) {
        break missingId;
      }

      id = ResourceIds.iv_head;
      AvatarImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = ResourceIds.iv_host_icon;
      XImageView ivHostIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHostIcon == null) {
        break missingId;
      }

      id = ResourceIds.iv_mute;
      XImageView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = ResourceIds.iv_score;
      LibxTextView ivScore = ViewBindings.findChildViewById(rootView, id);
      if (ivScore == null) {
        break missingId;
      }

      id = ResourceIds.iv_score_old;
      LibxTextView ivScoreOld = ViewBindings.findChildViewById(rootView, id);
      if (ivScoreOld == null) {
        break missingId;
      }

      id = ResourceIds.iv_status;
      XImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = ResourceIds.ll_score;
      LibxLinearLayout llScore = ViewBindings.findChildViewById(rootView, id);
      if (llScore == null) {
        break missingId;
      }

      id = ResourceIds.ll_seat_name;
      LinearLayout llSeatName = ViewBindings.findChildViewById(rootView, id);
      if (llSeatName == null) {
        break missingId;
      }

      id = ResourceIds.newbie_award_finish_pag_iv;
      PAGImageView newbieAwardFinishPagIv = ViewBindings.findChildViewById(rootView, id);
      if (newbieAwardFinishPagIv == null) {
        break missingId;
      }

      id = ResourceIds.newbie_award_progress_bar;
      SeekBar newbieAwardProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (newbieAwardProgressBar == null) {
        break missingId;
      }

      id = ResourceIds.pk_line_end;
      View pkLineEnd = ViewBindings.findChildViewById(rootView, id);
      if (pkLineEnd == null) {
        break missingId;
      }

      id = ResourceIds.pk_line_start;
      View pkLineStart = ViewBindings.findChildViewById(rootView, id);
      if (pkLineStart == null) {
        break missingId;
      }

      id = ResourceIds.tv_name;
      UserNameGradientTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = ResourceIds.view_holder;
      View viewHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewHolder == null) {
        break missingId;
      }

      id = ResourceIds.water_anim;
      LiveWaterAnim waterAnim = ViewBindings.findChildViewById(rootView, id);
      if (waterAnim == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeeded; the cast requires the root to be a FrameLayout
      // and throws ClassCastException otherwise.
      return new GalvavikLayoutPtSeatViewBinding((FrameLayout) rootView, clAvatar, clEffect,
          contentView, emotionView, holder, ivAvatarDress, ivHead, ivHostIcon, ivMute, ivScore,
          ivScoreOld, ivStatus, llScore, llSeatName, newbieAwardFinishPagIv, newbieAwardProgressBar,
          pkLineEnd, pkLineStart, tvName, viewHolder, waterAnim);
    }
    // Only reached through a break; getResourceName turns the failed id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
