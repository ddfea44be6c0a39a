/*
 * Holds typed references to a layout rooted in a LibxFrameLayout. The layout contains an animated
 * image, three numbered image views, six Guideline views and a result container. bind resolves all
 * eleven children by id in field order, stops at the first missing one and reports its resource
 * name. The inflate overloads create the tree and delegate to bind. Guideline is a View subclass
 * from ConstraintLayout, so it is found by id like any other child.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.views.XImageView;

import libx.android.design.core.featuring.LibxConstraintLayout;
import libx.android.design.core.featuring.LibxFrameLayout;
import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class GalvavikLayoutLaohujiBinding implements ViewBinding {
  /**
   * Returned by getRoot; its type matches the layout's top element, which bind casts to
   * LibxFrameLayout.
   */
  @NonNull
  private final LibxFrameLayout rootView;

  /**
   * Each public field is assigned once in the constructor and is non-null after bind returns.
   */
  @NonNull
  public final LibxFrescoImageView ivAnim;

  @NonNull
  public final XImageView ivNum1;

  @NonNull
  public final XImageView ivNum2;

  @NonNull
  public final XImageView ivNum3;

  /**
   * Guideline views only position other views and draw nothing, but they are still required here.
   * Removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline lineBottom;

  @NonNull
  public final Guideline lineTop;

  @NonNull
  public final Guideline lineV1;

  @NonNull
  public final Guideline lineV2;

  @NonNull
  public final Guideline lineV3;

  @NonNull
  public final Guideline lineV4;

  @NonNull
  public final LibxConstraintLayout llResult;

  /**
   * Called only from bind, after every view has been found.
   */
  private GalvavikLayoutLaohujiBinding(@NonNull LibxFrameLayout rootView,
      @NonNull LibxFrescoImageView ivAnim, @NonNull XImageView ivNum1, @NonNull XImageView ivNum2,
      @NonNull XImageView ivNum3, @NonNull Guideline lineBottom, @NonNull Guideline lineTop,
      @NonNull Guideline lineV1, @NonNull Guideline lineV2, @NonNull Guideline lineV3,
      @NonNull Guideline lineV4, @NonNull LibxConstraintLayout llResult) {
    this.rootView = rootView;
    this.ivAnim = ivAnim;
    this.ivNum1 = ivNum1;
    this.ivNum2 = ivNum2;
    this.ivNum3 = ivNum3;
    this.lineBottom = lineBottom;
    this.lineTop = lineTop;
    this.lineV1 = lineV1;
    this.lineV2 = lineV2;
    this.lineV3 = lineV3;
    this.lineV4 = lineV4;
    this.llResult = llResult;
  }

  @Override
  @NonNull
  public LibxFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikLayoutLaohujiBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so the error path knows which one failed.
    int id;
    // Any failed lookup breaks here to the shared throw below the block.
    missingId: {
      id = ResourceIds.iv_anim;
      // findChildViewById searches under rootView but not rootView itself, and returns null for an
      // absent id.
      LibxFrescoImageView ivAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivAnim == null) {
        break missingId;
      }

      id = ResourceIds.iv_num1;
      XImageView ivNum1 = ViewBindings.findChildViewById(rootView, id);
      if (ivNum1 == null) {
        break missingId;
      }

      id = ResourceIds.iv_num2;
      XImageView ivNum2 = ViewBindings.findChildViewById(rootView, id);
      if (ivNum2 == null) {
        break missingId;
      }

      id = ResourceIds.iv_num3;
      XImageView ivNum3 = ViewBindings.findChildViewById(rootView, id);
      if (ivNum3 == null) {
        break missingId;
      }

      // For example, if line_bottom is missing but the four image views exist, the block exits
      // here with id equal to line_bottom, and the later ids are never looked up.
      id = ResourceIds.line_bottom;
      Guideline lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = ResourceIds.line_top;
      Guideline lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = ResourceIds.line_v1;
      Guideline lineV1 = ViewBindings.findChildViewById(rootView, id);
      if (lineV1 == null) {
        break missingId;
      }

      id = ResourceIds.line_v2;
      Guideline lineV2 = ViewBindings.findChildViewById(rootView, id);
      if (lineV2 == null) {
        break missingId;
      }

      id = ResourceIds.line_v3;
      Guideline lineV3 = ViewBindings.findChildViewById(rootView, id);
      if (lineV3 == null) {
        break missingId;
      }

      id = ResourceIds.line_v4;
      Guideline lineV4 = ViewBindings.findChildViewById(rootView, id);
      if (lineV4 == null) {
        break missingId;
      }

      id = ResourceIds.ll_result;
      LibxConstraintLayout llResult = ViewBindings.findChildViewById(rootView, id);
      if (llResult == null) {
        break missingId;
      }

      // All eleven children exist at this point. The root must be a LibxFrameLayout, or the cast
      // throws ClassCastException.
      return new GalvavikLayoutLaohujiBinding((LibxFrameLayout) rootView, ivAnim, ivNum1, ivNum2,
          ivNum3, lineBottom, lineTop, lineV1, lineV2, lineV3, lineV4, llResult);
    }
    // The resource name is looked up only after a break, to build the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GalvavikLayoutLaohujiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutLaohujiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, which keeps attaching under the flag below.
    View root = inflater.inflate(LayoutIds.galvavik_layout_laohuji, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
