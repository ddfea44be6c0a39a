/*
 * Binds the small floating video window layout, rooted at a
 * VideoPlaySmallWindowDragLayoutContainer, to nine typed children. These include a VideoSmallView
 * for playback, an avatar, a PAG animation view, several image and text views and a
 * LibxConstraintLayout. Callers get a binding from inflate, which inflates the layout and calls
 * bind, or call bind directly on an existing tree. bind fills the fields only after every lookup
 * succeeds, and getRoot returns the drag container, not the rootView field.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.main.social.widget.VideoPlaySmallWindowDragLayoutContainer;
import com.galvavik.android.video.match.VideoSmallView;
import com.galvavik.android.views.avatar.AvatarImageView;

import libx.android.design.core.featuring.LibxConstraintLayout;
import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.core.featuring.LibxTextView;

import org.libpag.PAGView;

public final class GalvavikLayoutFloatVideoPalyViewBinding implements ViewBinding {
  @NonNull
  private final VideoPlaySmallWindowDragLayoutContainer rootView_;

  @NonNull
  public final LibxImageView ivBreath;

  @NonNull
  public final AvatarImageView meAvatar;

  @NonNull
  public final VideoSmallView playView;

  /**
   * The LibxConstraintLayout found under root_view. It is separate from rootView_, which is the
   * container returned by getRoot.
   */
  @NonNull
  public final LibxConstraintLayout rootView;

  @NonNull
  public final PAGView smallWaterAnim;

  /**
   * Typed ImageView, so bind casts the tv_no_face1 view to ImageView, while tvNoFace2, tvStatus
   * and tvTime are LibxTextView.
   */
  @NonNull
  public final ImageView tvNoFace1;

  @NonNull
  public final LibxTextView tvNoFace2;

  @NonNull
  public final LibxTextView tvStatus;

  @NonNull
  public final LibxTextView tvTime;

  private GalvavikLayoutFloatVideoPalyViewBinding(
      @NonNull VideoPlaySmallWindowDragLayoutContainer rootView_, @NonNull LibxImageView ivBreath,
      @NonNull AvatarImageView meAvatar, @NonNull VideoSmallView playView,
      @NonNull LibxConstraintLayout rootView, @NonNull PAGView smallWaterAnim,
      @NonNull ImageView tvNoFace1, @NonNull LibxTextView tvNoFace2,
      @NonNull LibxTextView tvStatus, @NonNull LibxTextView tvTime) {
    this.rootView_ = rootView_;
    this.ivBreath = ivBreath;
    this.meAvatar = meAvatar;
    this.playView = playView;
    this.rootView = rootView;
    this.smallWaterAnim = smallWaterAnim;
    this.tvNoFace1 = tvNoFace1;
    this.tvNoFace2 = tvNoFace2;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public VideoPlaySmallWindowDragLayoutContainer getRoot() {
    return rootView_;
  }

  @NonNull
  public static GalvavikLayoutFloatVideoPalyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the result is detached, and the caller must add it to a parent if
    // it is to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutFloatVideoPalyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own. When attachToParent is true the root is added with
    // addView, which throws a NullPointerException if parent is null.
    View root = inflater.inflate(ResourceIds2.galvavik_layout_float_video_paly_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLayoutFloatVideoPalyViewBinding bind(@NonNull View rootView) {
    // Breaks out of the block as soon as a required child view is missing.
    int id;
    // Nine lookups run in a fixed order, and id is updated before each one, so a break leaves id
    // pointing at the first missing child. For example, if tv_status is absent, the seven earlier
    // views were found, tv_time is never looked up, and the message names tv_status.
    missingId: {
      id = ResourceIds.iv_breath;
      LibxImageView ivBreath = (LibxImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBreath == null) {
        break missingId;
      }

      id = ResourceIds.me_avatar;
      AvatarImageView meAvatar = (AvatarImageView) ViewBindings.findChildViewById(rootView, id);
      if (meAvatar == null) {
        break missingId;
      }

      id = ResourceIds.play_view;
      VideoSmallView playView = (VideoSmallView) ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      id = ResourceIds.root_view;
      LibxConstraintLayout rootView2 = (LibxConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rootView2 == null) {
        break missingId;
      }

      id = ResourceIds.small_water_anim;
      PAGView smallWaterAnim = (PAGView) ViewBindings.findChildViewById(rootView, id);
      if (smallWaterAnim == null) {
        break missingId;
      }

      id = ResourceIds.tv_no_face1;
      ImageView tvNoFace1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoFace1 == null) {
        break missingId;
      }

      id = ResourceIds.tv_no_face2;
      LibxTextView tvNoFace2 = (LibxTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoFace2 == null) {
        break missingId;
      }

      id = ResourceIds.tv_status;
      LibxTextView tvStatus = (LibxTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = ResourceIds.tv_time;
      LibxTextView tvTime = (LibxTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all nine lookups return non-null. Casting rootView to the drag
      // container throws a ClassCastException for any other root type.
      return new GalvavikLayoutFloatVideoPalyViewBinding((VideoPlaySmallWindowDragLayoutContainer) rootView, ivBreath, meAvatar, playView, rootView2, smallWaterAnim, tvNoFace1, tvNoFace2, tvStatus, tvTime);
    }
    // Resolves the failing id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
