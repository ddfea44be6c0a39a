/*
 * Binds a layout rooted at a ConstraintLayout that holds a center text view and its container plus
 * four corner ConstraintLayouts paired with four LibxFrescoImageViews. inflate produces the view
 * tree and hands the root to bind; bind can also be given an existing root. bind looks up all ten
 * children by ID in a fixed order and builds the object only if each is present, throwing on the
 * first missing one. Every public field is therefore non-null on any binding returned.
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

public final class GalvavikRoomChatBubbleViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LibxTextView, so callers get text view methods on this field.
   */
  @NonNull
  public final LibxTextView centerBgImageView;

  @NonNull
  public final ConstraintLayout centerViewLayout;

  /**
   * The four corners each come as a pair: a LibxFrescoImageView field and a ConstraintLayout
   * field, for left or right, top or bottom.
   */
  @NonNull
  public final LibxFrescoImageView leftBottomImageView;

  @NonNull
  public final ConstraintLayout leftBottomView;

  @NonNull
  public final LibxFrescoImageView leftTopImageView;

  @NonNull
  public final ConstraintLayout leftTopView;

  @NonNull
  public final LibxFrescoImageView rightBottomImageView;

  @NonNull
  public final ConstraintLayout rightBottomView;

  @NonNull
  public final LibxFrescoImageView rightTopImageView;

  @NonNull
  public final ConstraintLayout rightTopView;

  /**
   * Parameters follow the alphabetical field order, which is also the order bind looks them up and
   * passes them; swapping two same-typed arguments, such as two ConstraintLayouts, would still
   * compile but bind the wrong views.
   */
  private GalvavikRoomChatBubbleViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxTextView centerBgImageView, @NonNull ConstraintLayout centerViewLayout,
      @NonNull LibxFrescoImageView leftBottomImageView, @NonNull ConstraintLayout leftBottomView,
      @NonNull LibxFrescoImageView leftTopImageView, @NonNull ConstraintLayout leftTopView,
      @NonNull LibxFrescoImageView rightBottomImageView,
      @NonNull ConstraintLayout rightBottomView, @NonNull LibxFrescoImageView rightTopImageView,
      @NonNull ConstraintLayout rightTopView) {
    this.rootView = rootView;
    this.centerBgImageView = centerBgImageView;
    this.centerViewLayout = centerViewLayout;
    this.leftBottomImageView = leftBottomImageView;
    this.leftBottomView = leftBottomView;
    this.leftTopImageView = leftTopImageView;
    this.leftTopView = leftTopView;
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
  public static GalvavikRoomChatBubbleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikRoomChatBubbleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the return value is the layout root; if attachToParent is set, addView
    // then adds it to parent as the last child.
    View root = inflater.inflate(ResourceIds2.galvavik_room_chat_bubble_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikRoomChatBubbleViewBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in sequence and each assigns id first; a break carries the latest id out, so
    // the exception names the first child in this order that is missing. Example: if only
    // right_top_view is absent, the nine earlier lookups succeed and the message ends with its
    // resource name.
    missingId: {
      id = ResourceIds.center_bg_image_view;
      LibxTextView centerBgImageView = ViewBindings.findChildViewById(rootView, id);
      if (centerBgImageView == null) {
        break missingId;
      }

      id = ResourceIds.center_view_layout;
      ConstraintLayout centerViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerViewLayout == null) {
        break missingId;
      }

      id = ResourceIds.left_bottom_image_view;
      LibxFrescoImageView leftBottomImageView = ViewBindings.findChildViewById(rootView, id);
      if (leftBottomImageView == null) {
        break missingId;
      }

      id = ResourceIds.left_bottom_view;
      ConstraintLayout leftBottomView = ViewBindings.findChildViewById(rootView, id);
      if (leftBottomView == null) {
        break missingId;
      }

      id = ResourceIds.left_top_image_view;
      LibxFrescoImageView leftTopImageView = ViewBindings.findChildViewById(rootView, id);
      if (leftTopImageView == null) {
        break missingId;
      }

      id = ResourceIds.left_top_view;
      ConstraintLayout leftTopView = ViewBindings.findChildViewById(rootView, id);
      if (leftTopView == null) {
        break missingId;
      }

      id = ResourceIds.right_bottom_image_view;
      LibxFrescoImageView rightBottomImageView = ViewBindings.findChildViewById(rootView, id);
      if (rightBottomImageView == null) {
        break missingId;
      }

      id = ResourceIds.right_bottom_view;
      ConstraintLayout rightBottomView = ViewBindings.findChildViewById(rootView, id);
      if (rightBottomView == null) {
        break missingId;
      }

      id = ResourceIds.right_top_image_view;
      LibxFrescoImageView rightTopImageView = ViewBindings.findChildViewById(rootView, id);
      if (rightTopImageView == null) {
        break missingId;
      }

      id = ResourceIds.right_top_view;
      ConstraintLayout rightTopView = ViewBindings.findChildViewById(rootView, id);
      if (rightTopView == null) {
        break missingId;
      }

      // All ten references are known non-null here, and the root cast requires the inflated
      // layout's root element to be a ConstraintLayout.
      return new GalvavikRoomChatBubbleViewBinding((ConstraintLayout) rootView, centerBgImageView,
          centerViewLayout, leftBottomImageView, leftBottomView, leftTopImageView, leftTopView,
          rightBottomImageView, rightBottomView, rightTopImageView, rightTopView);
    }
    // No binding is created on failure; the NullPointerException propagates to whoever called bind
    // or inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
