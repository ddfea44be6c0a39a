/*
 * Wraps the gift-player test layout, whose XFrameLayout root holds one MxVideoView. inflate builds
 * the view tree and passes it to bind. bind finds the video view by id and returns the holder, or
 * throws naming the id when it is absent.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.views.XFrameLayout;

import libx.android.alphamp4.MxVideoView;

public final class ActivityLayoutTestGiftPlayerBinding implements ViewBinding {
  @NonNull
  private final XFrameLayout rootView;

  @NonNull
  public final MxVideoView videoView;

  /**
   * Only bind calls this constructor, after the lookup has succeeded.
   */
  private ActivityLayoutTestGiftPlayerBinding(@NonNull XFrameLayout rootView,
      @NonNull MxVideoView videoView) {
    this.rootView = rootView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public XFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLayoutTestGiftPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLayoutTestGiftPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without the view being attached; addView below attaches it
    // when asked.
    View root = inflater.inflate(LayoutIds.activityLayoutTestGiftPlayer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLayoutTestGiftPlayerBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // With a single required child, the only id that can be reported is ResourceIds.videoView.
    missingId: {
      id = ResourceIds.videoView;
      MxVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root must be an XFrameLayout or this cast throws ClassCastException.
      return new ActivityLayoutTestGiftPlayerBinding((XFrameLayout) rootView, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
