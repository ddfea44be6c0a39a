/*
 * Binds the view tree of a layout rooted in a ConstraintLayout and exposes nine of its descendants
 * as typed, non-null fields: text views, nested containers, an image view, a ring image and two
 * avatar views. Callers use either inflate overload, which inflates the layout and forwards the
 * root to bind, or call bind directly on an existing root. bind resolves each child in field order
 * and stops at the first one it cannot find, throwing instead of returning a partial binding. The
 * fields are final and set once in the constructor, so the references stay fixed for the life of
 * the binding.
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

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.views.avatar.AvatarImageView;
import com.widget.ui.view.GradientTextView;

import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class GalvavikFragmentCoupleReceiveCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GradientTextView checkBtn;

  @NonNull
  public final ConstraintLayout checkBtnParent;

  @NonNull
  public final LibxTextView contentView;

  @NonNull
  public final ConstraintLayout coupleHeadParentView;

  @NonNull
  public final ConstraintLayout coupleReceiveCheckBg;

  @NonNull
  public final LibxImageView coupleReceiveCheckDelete;

  @NonNull
  public final LibxFrescoImageView coupleRingView;

  @NonNull
  public final AvatarImageView receiveHeadView;

  @NonNull
  public final AvatarImageView senderHeadView;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument here is ever null.
   */
  private GalvavikFragmentCoupleReceiveCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull GradientTextView checkBtn, @NonNull ConstraintLayout checkBtnParent,
      @NonNull LibxTextView contentView, @NonNull ConstraintLayout coupleHeadParentView,
      @NonNull ConstraintLayout coupleReceiveCheckBg,
      @NonNull LibxImageView coupleReceiveCheckDelete,
      @NonNull LibxFrescoImageView coupleRingView, @NonNull AvatarImageView receiveHeadView,
      @NonNull AvatarImageView senderHeadView) {
    this.rootView = rootView;
    this.checkBtn = checkBtn;
    this.checkBtnParent = checkBtnParent;
    this.contentView = contentView;
    this.coupleHeadParentView = coupleHeadParentView;
    this.coupleReceiveCheckBg = coupleReceiveCheckBg;
    this.coupleReceiveCheckDelete = coupleReceiveCheckDelete;
    this.coupleRingView = coupleRingView;
    this.receiveHeadView = receiveHeadView;
    this.senderHeadView = senderHeadView;
  }

  /**
   * Returns the exact view given to bind, not a copy and not the parent it may have been added to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikFragmentCoupleReceiveCheckBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and its own layout attributes are not
    // resolved until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikFragmentCoupleReceiveCheckBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the new root, which bind needs;
    // attaching when asked is done as a separate addView call.
    View root = inflater.inflate(LayoutIds.galvavik_fragment_couple_receive_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search only beneath rootView, so a matching ID elsewhere in the window does not
   * satisfy them.
   */
  @NonNull
  public static GalvavikFragmentCoupleReceiveCheckBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Checks run in field order; if both check_btn and sender_head_view are absent, only
      // check_btn is reported, because the block is left at the first null.
      id = ResourceIds.check_btn;
      GradientTextView checkBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkBtn == null) {
        break missingId;
      }

      id = ResourceIds.check_btn_parent;
      ConstraintLayout checkBtnParent = ViewBindings.findChildViewById(rootView, id);
      if (checkBtnParent == null) {
        break missingId;
      }

      id = ResourceIds.content_view;
      LibxTextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = ResourceIds.couple_head_parent_view;
      ConstraintLayout coupleHeadParentView = ViewBindings.findChildViewById(rootView, id);
      if (coupleHeadParentView == null) {
        break missingId;
      }

      id = ResourceIds.couple_receive_check_bg;
      ConstraintLayout coupleReceiveCheckBg = ViewBindings.findChildViewById(rootView, id);
      if (coupleReceiveCheckBg == null) {
        break missingId;
      }

      id = ResourceIds.couple_receive_check_delete;
      LibxImageView coupleReceiveCheckDelete = ViewBindings.findChildViewById(rootView, id);
      if (coupleReceiveCheckDelete == null) {
        break missingId;
      }

      id = ResourceIds.couple_ring_view;
      LibxFrescoImageView coupleRingView = ViewBindings.findChildViewById(rootView, id);
      if (coupleRingView == null) {
        break missingId;
      }

      id = ResourceIds.receive_head_view;
      AvatarImageView receiveHeadView = ViewBindings.findChildViewById(rootView, id);
      if (receiveHeadView == null) {
        break missingId;
      }

      id = ResourceIds.sender_head_view;
      AvatarImageView senderHeadView = ViewBindings.findChildViewById(rootView, id);
      if (senderHeadView == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new GalvavikFragmentCoupleReceiveCheckBinding((ConstraintLayout) rootView, checkBtn,
          checkBtnParent, contentView, coupleHeadParentView, coupleReceiveCheckBg,
          coupleReceiveCheckDelete, coupleRingView, receiveHeadView, senderHeadView);
    }
    // getResourceName turns the failing integer ID back into its full resource name so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced, so this is the type
    // callers see for a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
