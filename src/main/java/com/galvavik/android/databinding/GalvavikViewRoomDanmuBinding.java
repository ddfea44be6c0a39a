/*
 * Inflates galvavik_view_room_danmu and binds thirteen children of its ConstraintLayout root. They
 * are four baseLine views, a nested danmuView ConstraintLayout, four dress images, the avatar, the
 * ivLv image and two text views. bind looks them up one at a time in field order; on the first
 * null it jumps out of a labeled block, so a single throw site can report the id. The constructor
 * is private and called only from bind, so each field of a returned binding refers to a view that
 * was found. Both inflate overloads end in that same bind call.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceLayouts;
import com.galvavik.android.views.avatar.AvatarImageView;
import com.galvavik.android.widget.UserNameGradientTextView;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class GalvavikViewRoomDanmuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four baseLine fields are plain View, so their lookups check only that a view with the id
   * exists, not its class.
   */
  @NonNull
  public final View baseLineBottom;

  @NonNull
  public final View baseLineEnd;

  @NonNull
  public final View baseLineStart;

  @NonNull
  public final View baseLineTop;

  /**
   * A ConstraintLayout looked up by id under the root, held separately from rootView, which
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout danmuView;

  /**
   * bind casts each of the four dress images to LibxFrescoImageView. A view of another class under
   * one of these ids ends in a ClassCastException, not the missing-view exception.
   */
  @NonNull
  public final LibxFrescoImageView dressBottom;

  @NonNull
  public final LibxFrescoImageView dressEnd;

  @NonNull
  public final LibxFrescoImageView dressStart;

  @NonNull
  public final LibxFrescoImageView dressTop;

  @NonNull
  public final AvatarImageView ivAvatar;

  @NonNull
  public final LibxFrescoImageView ivLv;

  @NonNull
  public final LibxTextView tvContent;

  @NonNull
  public final UserNameGradientTextView tvName;

  private GalvavikViewRoomDanmuBinding(@NonNull ConstraintLayout rootView,
      @NonNull View baseLineBottom, @NonNull View baseLineEnd, @NonNull View baseLineStart,
      @NonNull View baseLineTop, @NonNull ConstraintLayout danmuView,
      @NonNull LibxFrescoImageView dressBottom, @NonNull LibxFrescoImageView dressEnd,
      @NonNull LibxFrescoImageView dressStart, @NonNull LibxFrescoImageView dressTop,
      @NonNull AvatarImageView ivAvatar, @NonNull LibxFrescoImageView ivLv,
      @NonNull LibxTextView tvContent, @NonNull UserNameGradientTextView tvName) {
    this.rootView = rootView;
    this.baseLineBottom = baseLineBottom;
    this.baseLineEnd = baseLineEnd;
    this.baseLineStart = baseLineStart;
    this.baseLineTop = baseLineTop;
    this.danmuView = danmuView;
    this.dressBottom = dressBottom;
    this.dressEnd = dressEnd;
    this.dressStart = dressStart;
    this.dressTop = dressTop;
    this.ivAvatar = ivAvatar;
    this.ivLv = ivLv;
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikViewRoomDanmuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikViewRoomDanmuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added to parent by hand
    // afterwards. That step throws a NullPointerException if parent is null.
    View root = inflater.inflate(ResourceLayouts.galvavik_view_room_danmu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikViewRoomDanmuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = ResourceIds.baseLineBottom;
      View baseLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (baseLineBottom == null) {
        break missingId;
      }

      id = ResourceIds.baseLineEnd;
      View baseLineEnd = ViewBindings.findChildViewById(rootView, id);
      if (baseLineEnd == null) {
        break missingId;
      }

      id = ResourceIds.baseLineStart;
      View baseLineStart = ViewBindings.findChildViewById(rootView, id);
      if (baseLineStart == null) {
        break missingId;
      }

      id = ResourceIds.baseLineTop;
      View baseLineTop = ViewBindings.findChildViewById(rootView, id);
      if (baseLineTop == null) {
        break missingId;
      }

      id = ResourceIds.danmuView;
      ConstraintLayout danmuView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (danmuView == null) {
        break missingId;
      }

      id = ResourceIds.dressBottom;
      LibxFrescoImageView dressBottom = (LibxFrescoImageView) ViewBindings.findChildViewById(rootView, id);
      if (dressBottom == null) {
        break missingId;
      }

      // Worked case: if dressBottom is found but dressEnd is not, id holds ResourceIds.dressEnd at
      // the break. dressStart and every later lookup are skipped, and the message is the fixed
      // prefix followed by the resource name of dressEnd.
      id = ResourceIds.dressEnd;
      LibxFrescoImageView dressEnd = (LibxFrescoImageView) ViewBindings.findChildViewById(rootView, id);
      if (dressEnd == null) {
        break missingId;
      }

      id = ResourceIds.dressStart;
      LibxFrescoImageView dressStart = (LibxFrescoImageView) ViewBindings.findChildViewById(rootView, id);
      if (dressStart == null) {
        break missingId;
      }

      id = ResourceIds.dressTop;
      LibxFrescoImageView dressTop = (LibxFrescoImageView) ViewBindings.findChildViewById(rootView, id);
      if (dressTop == null) {
        break missingId;
      }

      id = ResourceIds.ivAvatar;
      AvatarImageView ivAvatar = (AvatarImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = ResourceIds.ivLv;
      LibxFrescoImageView ivLv = (LibxFrescoImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLv == null) {
        break missingId;
      }

      id = ResourceIds.tvContent;
      LibxTextView tvContent = (LibxTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = ResourceIds.tvName;
      UserNameGradientTextView tvName = (UserNameGradientTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast to ConstraintLayout throws a
      // ClassCastException if the inflated or given root is another type.
      return new GalvavikViewRoomDanmuBinding((ConstraintLayout) rootView, baseLineBottom,
          baseLineEnd, baseLineStart, baseLineTop, danmuView, dressBottom, dressEnd, dressStart,
          dressTop, ivAvatar, ivLv, tvContent, tvName);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
