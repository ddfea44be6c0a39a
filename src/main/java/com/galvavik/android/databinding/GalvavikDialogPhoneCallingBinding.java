/*
 * Gives typed access to a layout with a ConstraintLayout root and six required children: a
 * LibxFrescoImageView, three image views of the XImageView and XShapeImageView types, and two
 * LibxTextView fields. inflate feeds the root to bind, which is the only caller of the private
 * constructor. bind looks up the six ids in order and throws a NullPointerException naming the
 * first missing one.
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
import libx.android.image.fresco.widget.LibxFrescoImageView;

/**
 * Binding for galvavik_dialog_phone_calling. All six child views are required, and the root must be
 * a ConstraintLayout.
 */
public final class GalvavikDialogPhoneCallingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxFrescoImageView idAvatar;

  /**
   * ivAnswer and ivHangUp share the XImageView type. Swapping their ids in the layout still binds
   * without error and only changes which view each field points to.
   */
  @NonNull
  public final XImageView ivAnswer;

  @NonNull
  public final XShapeImageView ivBackground;

  @NonNull
  public final XImageView ivHangUp;

  @NonNull
  public final LibxTextView tvMatchingContent;

  @NonNull
  public final LibxTextView tvMatchingName;

  private GalvavikDialogPhoneCallingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxFrescoImageView idAvatar, @NonNull XImageView ivAnswer,
      @NonNull XShapeImageView ivBackground, @NonNull XImageView ivHangUp,
      @NonNull LibxTextView tvMatchingContent, @NonNull LibxTextView tvMatchingName) {
    this.rootView = rootView;
    this.idAvatar = idAvatar;
    this.ivAnswer = ivAnswer;
    this.ivBackground = ivBackground;
    this.ivHangUp = ivHangUp;
    this.tvMatchingContent = tvMatchingContent;
    this.tvMatchingName = tvMatchingName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikDialogPhoneCallingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogPhoneCallingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only informs the root's layout params. attachToParent true calls addView on it,
    // so parent must then be non-null.
    View root = inflater.inflate(LayoutIds.galvavik_dialog_phone_calling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogPhoneCallingBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one is reported by name.
    int id;
    // Breaking out skips the return and reaches the throw with id at the failed lookup. For
    // example, a layout lacking ivHangUp reports that id, and tvMatchingContent and tvMatchingName
    // are never looked up.
    missingId: {
      id = ResourceIds.idAvatar;
      LibxFrescoImageView idAvatar = ViewBindings.findChildViewById(rootView, id);
      if (idAvatar == null) {
        break missingId;
      }

      id = ResourceIds.ivAnswer;
      // Because findChildViewById is generic, a view under this id that is not an XImageView
      // throws ClassCastException here rather than returning null.
      XImageView ivAnswer = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswer == null) {
        break missingId;
      }

      id = ResourceIds.ivBackground;
      XShapeImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = ResourceIds.ivHangUp;
      XImageView ivHangUp = ViewBindings.findChildViewById(rootView, id);
      if (ivHangUp == null) {
        break missingId;
      }

      id = ResourceIds.tvMatchingContent;
      LibxTextView tvMatchingContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchingContent == null) {
        break missingId;
      }

      id = ResourceIds.tvMatchingName;
      LibxTextView tvMatchingName = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchingName == null) {
        break missingId;
      }

      // Every field is non-null at this point. The cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new GalvavikDialogPhoneCallingBinding((ConstraintLayout) rootView, idAvatar, ivAnswer,
          ivBackground, ivHangUp, tvMatchingContent, tvMatchingName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
