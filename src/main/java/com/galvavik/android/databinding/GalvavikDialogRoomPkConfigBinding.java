/*
 * Turns the galvavik_dialog_room_pk_config layout into a typed holder. inflate builds the view
 * tree, bind walks it once and records each required child, and the caller works through the
 * public fields. The eleven lookups run in a fixed order and stop at the first absent id, so the
 * error names the earliest missing view in that order rather than all of them. Each call to bind
 * makes a new object over the given tree, and no state is shared between instances.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XTextView;

import libx.android.design.core.featuring.LibxLinearLayout;
import libx.android.design.core.featuring.LibxTextView;
import libx.android.design.recyclerview.LibxRecyclerView;

/**
 * Holds the eleven child views of galvavik_dialog_room_pk_config and its ConstraintLayout root.
 * Every field is set once, in bind, and none is ever null.
 */
public final class GalvavikDialogRoomPkConfigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XTextView btnConfirm;

  @NonNull
  public final ImageView lineTop;

  @NonNull
  public final LibxLinearLayout llType;

  @NonNull
  public final LibxRecyclerView recyclerView;

  @NonNull
  public final LibxTextView tvDes;

  @NonNull
  public final XTextView tvHolder;

  @NonNull
  public final XTextView tvNormal;

  @NonNull
  public final XTextView tvTeam;

  @NonNull
  public final LibxTextView tvTime;

  @NonNull
  public final LibxTextView tvTitle;

  @NonNull
  public final LibxTextView tvType;

  private GalvavikDialogRoomPkConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull XTextView btnConfirm, @NonNull ImageView lineTop, @NonNull LibxLinearLayout llType,
      @NonNull LibxRecyclerView recyclerView, @NonNull LibxTextView tvDes,
      @NonNull XTextView tvHolder, @NonNull XTextView tvNormal, @NonNull XTextView tvTeam,
      @NonNull LibxTextView tvTime, @NonNull LibxTextView tvTitle, @NonNull LibxTextView tvType) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.lineTop = lineTop;
    this.llType = llType;
    this.recyclerView = recyclerView;
    this.tvDes = tvDes;
    this.tvHolder = tvHolder;
    this.tvNormal = tvNormal;
    this.tvTeam = tvTeam;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikDialogRoomPkConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root detached and without layout params from a parent; the caller must add it
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogRoomPkConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater uses parent only for layout params. The addView below
    // then attaches the root, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(ResourceIds2.galvavik_dialog_room_pk_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogRoomPkConfigBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Each step assigns id before its lookup, so after a break id still holds the id that
      // failed. For example, a missing tv_des leaves id at ResourceIds.tv_des, and the message
      // ends with its full resource name in package:id/tv_des form.
      id = ResourceIds.btn_confirm;
      // findChildViewById searches the root's children and their subtrees, and returns null when
      // the root is not a ViewGroup. The generic result is cast to the declared type, so a view of
      // another class under this id throws ClassCastException instead of reaching the null check.
      XTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = ResourceIds.line_top;
      ImageView lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = ResourceIds.ll_type;
      LibxLinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = ResourceIds.recycler_view;
      LibxRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.tv_des;
      LibxTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = ResourceIds.tv_holder;
      XTextView tvHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvHolder == null) {
        break missingId;
      }

      id = ResourceIds.tv_normal;
      XTextView tvNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvNormal == null) {
        break missingId;
      }

      id = ResourceIds.tv_team;
      XTextView tvTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam == null) {
        break missingId;
      }

      id = ResourceIds.tv_time;
      LibxTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      LibxTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ResourceIds.tv_type;
      LibxTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a ConstraintLayout
      // throws ClassCastException only when all eleven children are present.
      return new GalvavikDialogRoomPkConfigBinding((ConstraintLayout) rootView, btnConfirm, lineTop,
          llType, recyclerView, tvDes, tvHolder, tvNormal, tvTeam, tvTime, tvTitle, tvType);
    }
    // getResourceName turns the int id back into its full name for the message; an id these
    // resources do not know would throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
