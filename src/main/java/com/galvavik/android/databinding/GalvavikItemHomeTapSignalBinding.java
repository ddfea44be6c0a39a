/*
 * Binds the tap-signal home item. inflate builds the tree from the layout and passes its root to
 * bind, which casts the root to ConstraintLayout and then looks up twelve descendants by id. The
 * root is held twice: in the private rootView returned by getRoot and in the public clRootView,
 * which is the same object. Lookups stop at the first missing id and throw with its resource name,
 * so a binding is created only when the whole layout matches.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.R;
import com.galvavik.android.views.XShapeImageView;
import com.galvavik.android.views.avatar.AvatarImageView;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

/**
 * Typed references to the views of R.layout.galvavik_item_home_tap_signal. Every field is set once,
 * in bind, and is never null.
 */
public final class GalvavikItemHomeTapSignalBinding implements ViewBinding {
  /**
   * Same ConstraintLayout as clRootView; getRoot returns this one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a looked-up child: bind assigns the root itself here, so code that uses clRootView is
   * working on the item's outermost view.
   */
  @NonNull
  public final ConstraintLayout clRootView;

  @NonNull
  public final ConstraintLayout clSignalContent;

  @NonNull
  public final AvatarImageView ivAvatar;

  @NonNull
  public final XShapeImageView ivBackgroundShadow;

  @NonNull
  public final LibxFrescoImageView ivSignal;

  @NonNull
  public final LibxFrescoImageView ivSignalShadow;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final LibxTextView tvSignalContent;

  @NonNull
  public final LibxTextView tvStatus;

  @NonNull
  public final LibxTextView tvTime;

  @NonNull
  public final LibxTextView tvUserName;

  /**
   * Declared as a plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View viewPoint1;

  @NonNull
  public final View viewPoint2;

  private GalvavikItemHomeTapSignalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRootView, @NonNull ConstraintLayout clSignalContent,
      @NonNull AvatarImageView ivAvatar, @NonNull XShapeImageView ivBackgroundShadow,
      @NonNull LibxFrescoImageView ivSignal, @NonNull LibxFrescoImageView ivSignalShadow,
      @NonNull LinearLayout llUser, @NonNull LibxTextView tvSignalContent,
      @NonNull LibxTextView tvStatus, @NonNull LibxTextView tvTime,
      @NonNull LibxTextView tvUserName, @NonNull View viewPoint1, @NonNull View viewPoint2) {
    this.rootView = rootView;
    this.clRootView = clRootView;
    this.clSignalContent = clSignalContent;
    this.ivAvatar = ivAvatar;
    this.ivBackgroundShadow = ivBackgroundShadow;
    this.ivSignal = ivSignal;
    this.ivSignalShadow = ivSignalShadow;
    this.llUser = llUser;
    this.tvSignalContent = tvSignalContent;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
    this.viewPoint1 = viewPoint1;
    this.viewPoint2 = viewPoint2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemHomeTapSignalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemHomeTapSignalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root rather than the parent. The
    // parent only provides layout params for that root.
    View root = inflater.inflate(R.layout.galvavik_item_home_tap_signal, parent, false);
    // Attaching is manual, so a parent must be given whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemHomeTapSignalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from any failed lookup jumps past the return to the throw below. Completing all
    // twelve lookups returns from inside the block.
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException at once. The root cannot be fetched with findChildViewById, which skips
      // the view it starts from.
      ConstraintLayout clRootView = (ConstraintLayout) rootView;

      id = R.id.clSignalContent;
      // Each lookup searches only below the root. A view with this id but a different class throws
      // ClassCastException at the assignment instead of breaking out.
      ConstraintLayout clSignalContent = ViewBindings.findChildViewById(rootView, id);
      if (clSignalContent == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      AvatarImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBackgroundShadow;
      XShapeImageView ivBackgroundShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundShadow == null) {
        break missingId;
      }

      id = R.id.ivSignal;
      LibxFrescoImageView ivSignal = ViewBindings.findChildViewById(rootView, id);
      if (ivSignal == null) {
        break missingId;
      }

      id = R.id.ivSignalShadow;
      LibxFrescoImageView ivSignalShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivSignalShadow == null) {
        break missingId;
      }

      id = R.id.llUser;
      LinearLayout llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.tvSignalContent;
      LibxTextView tvSignalContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSignalContent == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      LibxTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      LibxTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      LibxTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.viewPoint1;
      View viewPoint1 = ViewBindings.findChildViewById(rootView, id);
      if (viewPoint1 == null) {
        break missingId;
      }

      id = R.id.viewPoint2;
      View viewPoint2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPoint2 == null) {
        break missingId;
      }

      // The same root is passed twice: as rootView and as the already cast clRootView.
      return new GalvavikItemHomeTapSignalBinding((ConstraintLayout) rootView, clRootView,
          clSignalContent, ivAvatar, ivBackgroundShadow, ivSignal, ivSignalShadow, llUser,
          tvSignalContent, tvStatus, tvTime, tvUserName, viewPoint1, viewPoint2);
    }
    // id holds the last assigned id, which belongs to the lookup that returned null. For example,
    // a missing tvTime is reported by its full name, package:id/tvTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
