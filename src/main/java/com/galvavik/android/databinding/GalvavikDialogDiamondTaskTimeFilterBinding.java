/*
 * Turns the layout LayoutIds.galvavik_dialog_diamond_task_time_filter into a typed holder. inflate
 * creates the tree, and bind resolves eight required children by id before calling the private
 * constructor. The root FrameLayout is stored twice: privately for getRoot, and as the public
 * rootView field. Both always refer to the same object. A missing child aborts binding with a
 * NullPointerException naming the first absent id.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.views.XLibxTextView;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikDialogDiamondTaskTimeFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final XLibxTextView btConfirm;

  @NonNull
  public final ImageView lineTop;

  @NonNull
  public final FrameLayout llLast;

  /**
   * Filled from ResourceIds.ll_option_video_match; the field name and the id name differ, so trace
   * it in the layout by the id.
   */
  @NonNull
  public final LinearLayout llOptionRallaLia;

  @NonNull
  public final FrameLayout llThis;

  /**
   * Public alias of the root, so callers can use the root as a named field like the children.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LibxTextView tvLastWeek;

  @NonNull
  public final LibxTextView tvThisWeek;

  @NonNull
  public final LibxTextView tvTitle;

  /**
   * Arguments come in the order bind passes them; the first and the seventh are the same
   * FrameLayout.
   */
  private GalvavikDialogDiamondTaskTimeFilterBinding(@NonNull FrameLayout rootLayout,
      @NonNull XLibxTextView btConfirm, @NonNull ImageView lineTop, @NonNull FrameLayout llLast,
      @NonNull LinearLayout llOptionRallaLia, @NonNull FrameLayout llThis,
      @NonNull FrameLayout rootView, @NonNull LibxTextView tvLastWeek,
      @NonNull LibxTextView tvThisWeek, @NonNull LibxTextView tvTitle) {
    this.rootLayout = rootLayout;
    this.btConfirm = btConfirm;
    this.lineTop = lineTop;
    this.llLast = llLast;
    this.llOptionRallaLia = llOptionRallaLia;
    this.llThis = llThis;
    this.rootView = rootView;
    this.tvLastWeek = tvLastWeek;
    this.tvThisWeek = tvThisWeek;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static GalvavikDialogDiamondTaskTimeFilterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates unattached and without parent layout params; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogDiamondTaskTimeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the new root and only uses parent for
    // layout params; attaching happens in the next step.
    View root = inflater.inflate(LayoutIds.galvavik_dialog_diamond_task_time_filter, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which then needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogDiamondTaskTimeFilterBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so breaking out leaves it naming the view that was not
    // found.
    missingId: {
      id = ResourceIds.bt_confirm;
      XLibxTextView btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = ResourceIds.line_top;
      ImageView lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = ResourceIds.ll_last;
      FrameLayout llLast = ViewBindings.findChildViewById(rootView, id);
      if (llLast == null) {
        break missingId;
      }

      // A missing view here is reported as ll_option_video_match, not under the field's name.
      id = ResourceIds.ll_option_video_match;
      LinearLayout llOptionRallaLia = ViewBindings.findChildViewById(rootView, id);
      if (llOptionRallaLia == null) {
        break missingId;
      }

      id = ResourceIds.ll_this;
      FrameLayout llThis = ViewBindings.findChildViewById(rootView, id);
      if (llThis == null) {
        break missingId;
      }

      // This cast does not change id, so a non-FrameLayout root throws ClassCastException here
      // rather than the missing-view message, before tv_last_week is checked.
      FrameLayout rootView_ = (FrameLayout) rootView;

      id = ResourceIds.tv_last_week;
      LibxTextView tvLastWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvLastWeek == null) {
        break missingId;
      }

      id = ResourceIds.tv_this_week;
      LibxTextView tvThisWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvThisWeek == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      LibxTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The second cast of rootView gives the same reference as rootView_, which is why rootLayout
      // and rootView always match.
      return new GalvavikDialogDiamondTaskTimeFilterBinding((FrameLayout) rootView, btConfirm,
          lineTop, llLast, llOptionRallaLia, llThis, rootView_, tvLastWeek, tvThisWeek, tvTitle);
    }
    // Only a break reaches here; getResourceName turns the numeric id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
