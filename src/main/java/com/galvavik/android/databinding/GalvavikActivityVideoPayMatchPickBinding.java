/*
 * Binds the two child views of LayoutIds.galvavik_activity_video_pay_match_pick, a
 * ViewPager2OnlyDownView and a platform VideoView, under a ConstraintLayout root. inflate creates
 * the tree, optionally attaches it to a parent, and passes it to bind, which requires both ids to
 * be present before it builds the binding.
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

public final class GalvavikActivityVideoPayMatchPickBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2OnlyDownView mVideoPayMatchBanView;

  @NonNull
  public final VideoView videoView;

  private GalvavikActivityVideoPayMatchPickBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2OnlyDownView mVideoPayMatchBanView, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.mVideoPayMatchBanView = mVideoPayMatchBanView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikActivityVideoPayMatchPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikActivityVideoPayMatchPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.galvavik_activity_video_pay_match_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikActivityVideoPayMatchPickBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // If m_video_pay_match_ban_view is absent, video_view is never looked up and the error names
      // only this first id.
      id = ResourceIds.m_video_pay_match_ban_view;
      ViewPager2OnlyDownView mVideoPayMatchBanView = ViewBindings.findChildViewById(rootView, id);
      if (mVideoPayMatchBanView == null) {
        break missingId;
      }

      id = ResourceIds.video_view;
      // findChildViewById does not match rootView itself, so a root carrying the video_view id
      // would still count as missing.
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new GalvavikActivityVideoPayMatchPickBinding((ConstraintLayout) rootView,
          mVideoPayMatchBanView, videoView);
    }
    // For example, if video_view is missing, id still equals ResourceIds.video_view and the
    // message ends with its name in package:id/video_view form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
