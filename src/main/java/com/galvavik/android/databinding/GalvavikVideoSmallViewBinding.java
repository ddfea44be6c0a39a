/*
 * Binds the small video view layout, whose root is a RoundedClipFrameLayout, and exposes a cover
 * layout, two image views, a live video container and a PAG animation view. inflate creates the
 * layout without attaching it, optionally adds it to the parent, and passes the root to bind. bind
 * resolves five children by id and throws NullPointerException naming the first missing one.
 * flPlayPanel is not looked up: it is the root object itself, so flPlayPanel and getRoot return
 * the same view.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.avatar.AvatarImageView;

import libx.android.design.core.clipping.RoundedClipFrameLayout;
import libx.android.design.core.featuring.LibxConstraintLayout;
import libx.android.design.core.featuring.LibxImageView;
import libx.live.service.widget.LiveVideoContainer;

import org.libpag.PAGView;

public final class GalvavikVideoSmallViewBinding implements ViewBinding {
  @NonNull
  private final RoundedClipFrameLayout rootView;

  @NonNull
  public final LibxConstraintLayout clSmallCover;

  /**
   * Holds the same object as rootView, so anything applied through flPlayPanel changes the root
   * view.
   */
  @NonNull
  public final RoundedClipFrameLayout flPlayPanel;

  @NonNull
  public final LibxImageView ivRiskCover;

  @NonNull
  public final AvatarImageView ivSmallCoverHead;

  @NonNull
  public final LiveVideoContainer liveSmallView;

  @NonNull
  public final PAGView smallWaterAnim;

  private GalvavikVideoSmallViewBinding(@NonNull RoundedClipFrameLayout rootView,
      @NonNull LibxConstraintLayout clSmallCover, @NonNull RoundedClipFrameLayout flPlayPanel,
      @NonNull LibxImageView ivRiskCover, @NonNull AvatarImageView ivSmallCoverHead,
      @NonNull LiveVideoContainer liveSmallView, @NonNull PAGView smallWaterAnim) {
    this.rootView = rootView;
    this.clSmallCover = clSmallCover;
    this.flPlayPanel = flPlayPanel;
    this.ivRiskCover = ivRiskCover;
    this.ivSmallCoverHead = ivSmallCoverHead;
    this.liveSmallView = liveSmallView;
    this.smallWaterAnim = smallWaterAnim;
  }

  @Override
  @NonNull
  public RoundedClipFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikVideoSmallViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikVideoSmallViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself, which bind then casts;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(ResourceIds2.galvavikVideoSmallView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikVideoSmallViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clSmallCover is checked before the root cast below, so a missing cover is reported by name
      // even when the root has the wrong type.
      id = ResourceIds.clSmallCover;
      LibxConstraintLayout clSmallCover = ViewBindings.findChildViewById(rootView, id);
      if (clSmallCover == null) {
        break missingId;
      }

      // The root view itself is the play panel.
      RoundedClipFrameLayout view = (RoundedClipFrameLayout) rootView;

      // At this point the cast above has already run, so a root that is not a
      // RoundedClipFrameLayout throws ClassCastException here rather than the missing-view
      // message.
      id = ResourceIds.ivRiskCover;
      LibxImageView ivRiskCover = ViewBindings.findChildViewById(rootView, id);
      if (ivRiskCover == null) {
        break missingId;
      }

      id = ResourceIds.ivSmallCoverHead;
      AvatarImageView ivSmallCoverHead = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallCoverHead == null) {
        break missingId;
      }

      id = ResourceIds.liveSmallView;
      LiveVideoContainer liveSmallView = ViewBindings.findChildViewById(rootView, id);
      if (liveSmallView == null) {
        break missingId;
      }

      id = ResourceIds.smallWaterAnim;
      PAGView smallWaterAnim = ViewBindings.findChildViewById(rootView, id);
      if (smallWaterAnim == null) {
        break missingId;
      }

      // view is passed twice, as rootView and as flPlayPanel; the other arguments must keep the
      // constructor's parameter order.
      return new GalvavikVideoSmallViewBinding(view, clSmallCover, view,
          ivRiskCover, ivSmallCoverHead, liveSmallView, smallWaterAnim);
    }
    // Example: if clSmallCover, ivRiskCover and ivSmallCoverHead are found but liveSmallView is
    // not, id equals ResourceIds.liveSmallView at the break and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
