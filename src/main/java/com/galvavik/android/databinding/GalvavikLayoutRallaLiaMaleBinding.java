/*
 * Binds galvavik_layout_video_match_male: inflate loads the layout unattached, optionally adds it
 * to a parent, and passes the root to bind. bind resolves four children in a fixed order and wraps
 * them with the ConstraintLayout root. The first child that cannot be found ends bind with an
 * exception naming it instead of a return.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.payvideo.views.ViewPager2OnlyDownView;
import com.galvavik.android.video.match.VideoSmallView;

import libx.android.design.core.featuring.LibxTextView;

/**
 * Holds the four views of galvavik_layout_video_match_male, all non-null once bind returns.
 */
public final class GalvavikLayoutRallaLiaMaleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VideoSmallView liveSmallView;

  @NonNull
  public final ViewPager2OnlyDownView mVideoPayMatchBanView;

  @NonNull
  public final LibxTextView tvReviewStatus;

  @NonNull
  public final VideoView videoView;

  /**
   * Private, so bind is the only way to create an instance.
   */
  private GalvavikLayoutRallaLiaMaleBinding(@NonNull ConstraintLayout rootView,
      @NonNull VideoSmallView liveSmallView,
      @NonNull ViewPager2OnlyDownView mVideoPayMatchBanView, @NonNull LibxTextView tvReviewStatus,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.liveSmallView = liveSmallView;
    this.mVideoPayMatchBanView = mVideoPayMatchBanView;
    this.tvReviewStatus = tvReviewStatus;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikLayoutRallaLiaMaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from the inflater and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutRallaLiaMaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that this call returns it rather than parent;
    // attachToParent true then requires a non-null parent for addView.
    View root = inflater.inflate(LayoutIds.galvavik_layout_video_match_male, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLayoutRallaLiaMaleBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup fails it still holds the id that failed.
    int id;
    missingId: {
      id = ResourceIds.live_small_view;
      // A view found under this id but of another class fails the implicit cast with
      // ClassCastException rather than a null result.
      VideoSmallView liveSmallView = ViewBindings.findChildViewById(rootView, id);
      if (liveSmallView == null) {
        break missingId;
      }

      id = ResourceIds.m_video_pay_match_ban_view;
      ViewPager2OnlyDownView mVideoPayMatchBanView = ViewBindings.findChildViewById(rootView, id);
      if (mVideoPayMatchBanView == null) {
        break missingId;
      }

      id = ResourceIds.tv_review_status;
      LibxTextView tvReviewStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewStatus == null) {
        break missingId;
      }

      id = ResourceIds.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root cast happens only after every child is found.
      return new GalvavikLayoutRallaLiaMaleBinding((ConstraintLayout) rootView, liveSmallView,
          mVideoPayMatchBanView, tvReviewStatus, videoView);
    }
    // Example: with live_small_view and m_video_pay_match_ban_view present but tv_review_status
    // absent, the third check breaks, id is ResourceIds.tv_review_status, and its resource name
    // goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
