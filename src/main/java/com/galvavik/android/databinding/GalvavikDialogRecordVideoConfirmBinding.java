/*
 * Binds the record-video-confirm layout to typed fields: a card, a cover image, a play image, a
 * VideoView, four text views and a progress view. inflate builds the tree from the layout resource
 * and passes its root to bind. bind resolves each view by ID in a fixed order and throws on the
 * first one it cannot find. The root is cast and the binding built only after every lookup
 * succeeds, so a partial binding is never returned.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.widget.ui.view.ProgressView;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class GalvavikDialogRecordVideoConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LibxFrescoImageView ivCover;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final VideoView playView;

  @NonNull
  public final LibxTextView tvConfirm;

  @NonNull
  public final LibxTextView tvContent;

  @NonNull
  public final LibxTextView tvReRecord;

  @NonNull
  public final LibxTextView tvTitle;

  @NonNull
  public final ProgressView videoLoading;

  private GalvavikDialogRecordVideoConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull LibxFrescoImageView ivCover, @NonNull ImageView ivPlay,
      @NonNull VideoView playView, @NonNull LibxTextView tvConfirm, @NonNull LibxTextView tvContent,
      @NonNull LibxTextView tvReRecord, @NonNull LibxTextView tvTitle,
      @NonNull ProgressView videoLoading) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivCover = ivCover;
    this.ivPlay = ivPlay;
    this.playView = playView;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvReRecord = tvReRecord;
    this.tvTitle = tvTitle;
    this.videoLoading = videoLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikDialogRecordVideoConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogRecordVideoConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the view is added to parent by hand
    // instead, so a true value needs a non-null parent.
    View root = inflater.inflate(LayoutIds.galvavik_dialog_record_video_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogRecordVideoConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup. A break jumps past the return to the error
    // path below, with id still set to the view that failed.
    missingId: {
      id = ResourceIds.card_view;
      // The search covers the views below rootView, not rootView itself.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ResourceIds.iv_cover;
      LibxFrescoImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = ResourceIds.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = ResourceIds.play_view;
      VideoView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      id = ResourceIds.tv_confirm;
      LibxTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ResourceIds.tv_content;
      LibxTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = ResourceIds.tv_re_record;
      LibxTextView tvReRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvReRecord == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      LibxTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ResourceIds.video_loading;
      ProgressView videoLoading = ViewBindings.findChildViewById(rootView, id);
      if (videoLoading == null) {
        // videoLoading is looked up last, so when several views are absent only the earliest one
        // in this order is reported.
        break missingId;
      }

      // The cast to ConstraintLayout is not checked here, so a root of any other type fails with
      // ClassCastException instead of the missing-view error.
      return new GalvavikDialogRecordVideoConfirmBinding((ConstraintLayout) rootView, cardView,
          ivCover, ivPlay, playView, tvConfirm, tvContent, tvReRecord, tvTitle, videoLoading);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so an absent view is
    // reported by name and not as a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
