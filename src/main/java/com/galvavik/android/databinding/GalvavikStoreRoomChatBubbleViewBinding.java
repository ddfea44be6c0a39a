/*
 * Binds the room chat bubble layout: a ConstraintLayout root with twelve required children,
 * covering four corner containers with their image views and a center text area. inflate inflates
 * without attaching, optionally adds the result to the parent, and passes the root to bind. bind
 * resolves every child by id in the same alphabetical order used by the fields and the
 * constructor. It throws NullPointerException naming the first id it cannot find, so a constructed
 * binding has all twelve fields set.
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
import com.galvavik.android.ResourceIds2;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class GalvavikStoreRoomChatBubbleViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LibxTextView, so callers get text view methods on this field whatever its name
   * suggests.
   */
  @NonNull
  public final LibxTextView centerBgImageView;

  @NonNull
  public final LibxTextView centerView;

  @NonNull
  public final ConstraintLayout centerViewLayout;

  @NonNull
  public final LibxFrescoImageView leftBottomImageView;

  @NonNull
  public final ConstraintLayout leftBottomView;

  @NonNull
  public final LibxFrescoImageView leftTopImageView;

  @NonNull
  public final ConstraintLayout leftTopView;

  /**
   * A child container found by id, separate from rootView, which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final LibxFrescoImageView rightBottomImageView;

  @NonNull
  public final ConstraintLayout rightBottomView;

  @NonNull
  public final LibxFrescoImageView rightTopImageView;

  @NonNull
  public final ConstraintLayout rightTopView;

  /**
   * Parameters follow the alphabetical field order, and six share the type ConstraintLayout, four
   * LibxFrescoImageView and two LibxTextView. Swapping two arguments of the same type still
   * compiles and silently binds the wrong view, so keep this order in step with bind.
   */
  private GalvavikStoreRoomChatBubbleViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxTextView centerBgImageView, @NonNull LibxTextView centerView,
      @NonNull ConstraintLayout centerViewLayout,
      @NonNull LibxFrescoImageView leftBottomImageView, @NonNull ConstraintLayout leftBottomView,
      @NonNull LibxFrescoImageView leftTopImageView, @NonNull ConstraintLayout leftTopView,
      @NonNull ConstraintLayout parentView, @NonNull LibxFrescoImageView rightBottomImageView,
      @NonNull ConstraintLayout rightBottomView, @NonNull LibxFrescoImageView rightTopImageView,
      @NonNull ConstraintLayout rightTopView) {
    this.rootView = rootView;
    this.centerBgImageView = centerBgImageView;
    this.centerView = centerView;
    this.centerViewLayout = centerViewLayout;
    this.leftBottomImageView = leftBottomImageView;
    this.leftBottomView = leftBottomView;
    this.leftTopImageView = leftTopImageView;
    this.leftTopView = leftTopView;
    this.parentView = parentView;
    this.rightBottomImageView = rightBottomImageView;
    this.rightBottomView = rightBottomView;
    this.rightTopImageView = rightTopImageView;
    this.rightTopView = rightTopView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikStoreRoomChatBubbleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikStoreRoomChatBubbleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself; attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(ResourceIds2.galvavikStoreRoomChatBubbleView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikStoreRoomChatBubbleViewBinding bind(@NonNull View rootView) {
    int id;
    // The twelve lookups share one id variable and one exit: any failed search breaks to the throw
    // below. Reordering these steps changes which view is named when several are missing.
    missingId: {
      id = ResourceIds.centerBgImageView;
      LibxTextView centerBgImageView = ViewBindings.findChildViewById(rootView, id);
      if (centerBgImageView == null) {
        break missingId;
      }

      id = ResourceIds.centerView;
      LibxTextView centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = ResourceIds.centerViewLayout;
      ConstraintLayout centerViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerViewLayout == null) {
        break missingId;
      }

      id = ResourceIds.leftBottomImageView;
      LibxFrescoImageView leftBottomImageView = ViewBindings.findChildViewById(rootView, id);
      if (leftBottomImageView == null) {
        break missingId;
      }

      id = ResourceIds.leftBottomView;
      ConstraintLayout leftBottomView = ViewBindings.findChildViewById(rootView, id);
      if (leftBottomView == null) {
        break missingId;
      }

      id = ResourceIds.leftTopImageView;
      LibxFrescoImageView leftTopImageView = ViewBindings.findChildViewById(rootView, id);
      if (leftTopImageView == null) {
        break missingId;
      }

      id = ResourceIds.leftTopView;
      ConstraintLayout leftTopView = ViewBindings.findChildViewById(rootView, id);
      if (leftTopView == null) {
        break missingId;
      }

      id = ResourceIds.parentView;
      ConstraintLayout parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      id = ResourceIds.rightBottomImageView;
      LibxFrescoImageView rightBottomImageView = ViewBindings.findChildViewById(rootView, id);
      if (rightBottomImageView == null) {
        break missingId;
      }

      id = ResourceIds.rightBottomView;
      ConstraintLayout rightBottomView = ViewBindings.findChildViewById(rootView, id);
      if (rightBottomView == null) {
        break missingId;
      }

      id = ResourceIds.rightTopImageView;
      LibxFrescoImageView rightTopImageView = ViewBindings.findChildViewById(rootView, id);
      if (rightTopImageView == null) {
        break missingId;
      }

      id = ResourceIds.rightTopView;
      ConstraintLayout rightTopView = ViewBindings.findChildViewById(rootView, id);
      if (rightTopView == null) {
        break missingId;
      }

      // Arguments must line up one for one with the constructor's parameter order. The root cast
      // to ConstraintLayout runs only after all twelve lookups pass.
      return new GalvavikStoreRoomChatBubbleViewBinding((ConstraintLayout) rootView, centerBgImageView,
          centerView, centerViewLayout, leftBottomImageView, leftBottomView, leftTopImageView,
          leftTopView, parentView, rightBottomImageView, rightBottomView, rightTopImageView,
          rightTopView);
    }
    // Example: if the first six lookups succeed and leftTopView is missing, id equals
    // ResourceIds.leftTopView at the break, so that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
