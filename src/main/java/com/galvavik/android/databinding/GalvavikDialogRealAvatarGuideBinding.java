/*
 * Holds typed references to the views of layout LayoutIds.galvavik_dialog_real_avatar_guide, whose
 * root is a ConstraintLayout. Either inflate method ends in bind, which checks six required
 * children by id and throws on the first one absent. The root is not exposed as a public field;
 * getRoot is the only way to reach it.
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
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.XShapeImageView;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikDialogRealAvatarGuideBinding implements ViewBinding {
  /**
   * Private and the only reference to the root; bind fills it by casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XImageView ivClose;

  @NonNull
  public final XShapeImageView ivRight;

  @NonNull
  public final XShapeImageView ivWrong;

  @NonNull
  public final LibxTextView tvConfirm;

  @NonNull
  public final LibxTextView tvTips;

  @NonNull
  public final LibxTextView tvTitle;

  /**
   * Called from bind alone, once all six lookups have returned non-null views.
   */
  private GalvavikDialogRealAvatarGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull XImageView ivClose, @NonNull XShapeImageView ivRight,
      @NonNull XShapeImageView ivWrong, @NonNull LibxTextView tvConfirm,
      @NonNull LibxTextView tvTips, @NonNull LibxTextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivRight = ivRight;
    this.ivWrong = ivWrong;
    this.tvConfirm = tvConfirm;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikDialogRealAvatarGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogRealAvatarGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added below only when attachToParent is true; a null parent with true
    // fails at addView.
    View root = inflater.inflate(LayoutIds.galvavik_dialog_real_avatar_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogRealAvatarGuideBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A failed lookup breaks out here to reach the throw; success returns from inside, so code
    // after the block runs only on failure.
    missingId: {
      // id is reassigned before every lookup: if tvTips is missing, the first four succeed, id
      // equals ResourceIds.tvTips and tvTitle is never searched.
      id = ResourceIds.ivClose;
      XImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ResourceIds.ivRight;
      XShapeImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = ResourceIds.ivWrong;
      XShapeImageView ivWrong = ViewBindings.findChildViewById(rootView, id);
      if (ivWrong == null) {
        break missingId;
      }

      id = ResourceIds.tvConfirm;
      LibxTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ResourceIds.tvTips;
      LibxTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = ResourceIds.tvTitle;
      LibxTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast happens only here, after every lookup; a root other than a ConstraintLayout
      // throws ClassCastException instead of the missing-view exception.
      return new GalvavikDialogRealAvatarGuideBinding((ConstraintLayout) rootView, ivClose, ivRight,
          ivWrong, tvConfirm, tvTips, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
