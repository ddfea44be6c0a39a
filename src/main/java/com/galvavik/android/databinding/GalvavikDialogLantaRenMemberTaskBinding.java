/*
 * Binds the view tree of one dialog layout whose root is a FrameLayout, exposing six child views,
 * including a LibxSwipeRefreshLayout and two LibxTextViews. Inflating through either inflate
 * method ends in bind. bind looks each child up by id and returns a complete instance, or throws a
 * NullPointerException naming the first missing id. The root is stored twice, privately for
 * getRoot and in the public rootView field, and both refer to the same object.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.widget.swiperefresh.LibxSwipeRefreshLayout;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;

import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikDialogLantaRenMemberTaskBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final LibxImageView ivArrowRight;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView lineTop;

  @NonNull
  public final LibxTextView roomNameView;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LibxSwipeRefreshLayout rvMemberTask;

  @NonNull
  public final LibxTextView tvMemberCount;

  /**
   * Parameter order matters because rootView_ and rootView share a type; bind passes the same
   * FrameLayout to both.
   */
  private GalvavikDialogLantaRenMemberTaskBinding(@NonNull FrameLayout rootView_,
      @NonNull LibxImageView ivArrowRight, @NonNull ImageView ivHelp, @NonNull ImageView lineTop,
      @NonNull LibxTextView roomNameView, @NonNull FrameLayout rootView,
      @NonNull LibxSwipeRefreshLayout rvMemberTask, @NonNull LibxTextView tvMemberCount) {
    this.rootView_ = rootView_;
    this.ivArrowRight = ivArrowRight;
    this.ivHelp = ivHelp;
    this.lineTop = lineTop;
    this.roomNameView = roomNameView;
    this.rootView = rootView;
    this.rvMemberTask = rvMemberTask;
    this.tvMemberCount = tvMemberCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static GalvavikDialogLantaRenMemberTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogLantaRenMemberTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses false for attachment so the parent only supplies layout parameters. addView then
    // attaches the root, and it fails with a NullPointerException if attachToParent is true while
    // parent is null.
    View root = inflater.inflate(ResourceIds2.galvavik_dialog_voice_room_member_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogLantaRenMemberTaskBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookup order decides which id is reported. For example, with both iv_help and
    // tv_member_count missing, id is left at iv_help when the block is exited.
    missingId: {
      id = ResourceIds.iv_arrow_right;
      LibxImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = ResourceIds.iv_help;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = ResourceIds.line_top;
      ImageView lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = ResourceIds.room_name_view;
      LibxTextView roomNameView = ViewBindings.findChildViewById(rootView, id);
      if (roomNameView == null) {
        break missingId;
      }

      // The cast runs between the fourth and fifth lookups. A root that is not a FrameLayout
      // therefore raises ClassCastException before rv_member_task or tv_member_count are checked.
      FrameLayout root = (FrameLayout) rootView;

      id = ResourceIds.rv_member_task;
      LibxSwipeRefreshLayout rvMemberTask = ViewBindings.findChildViewById(rootView, id);
      if (rvMemberTask == null) {
        break missingId;
      }

      id = ResourceIds.tv_member_count;
      LibxTextView tvMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCount == null) {
        break missingId;
      }

      return new GalvavikDialogLantaRenMemberTaskBinding(root, ivArrowRight, ivHelp, lineTop,
          roomNameView, root, rvMemberTask, tvMemberCount);
    }
    // Reached only by a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
