/*
 * Gives typed access to the views of the galvavik_room_tools_seat_model_layout_dialog layout. The
 * inflate overloads build the view tree and pass its root to bind. bind looks up four children by
 * id in a fixed order and calls the private constructor only after all are found. Any absent child
 * makes bind throw a NullPointerException that names that child's id, so an instance always
 * carries all four views.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;

import libx.android.design.core.featuring.LibxConstraintLayout;
import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikEvviNorSeatModelLayoutDialogBinding implements ViewBinding {
  @NonNull
  private final LibxConstraintLayout rootView;

  @NonNull
  public final ImageView lineTop;

  /**
   * Only the view is held here; this binding sets neither an adapter nor a layout manager on it.
   */
  @NonNull
  public final RecyclerView roomSeatModelRecyclerView;

  @NonNull
  public final LibxTextView roomSeatModelTitle;

  @NonNull
  public final LibxTextView tvPkTips;

  private GalvavikEvviNorSeatModelLayoutDialogBinding(@NonNull LibxConstraintLayout rootView,
      @NonNull ImageView lineTop, @NonNull RecyclerView roomSeatModelRecyclerView,
      @NonNull LibxTextView roomSeatModelTitle, @NonNull LibxTextView tvPkTips) {
    this.rootView = rootView;
    this.lineTop = lineTop;
    this.roomSeatModelRecyclerView = roomSeatModelRecyclerView;
    this.roomSeatModelTitle = roomSeatModelTitle;
    this.tvPkTips = tvPkTips;
  }

  @Override
  @NonNull
  public LibxConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikEvviNorSeatModelLayoutDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikEvviNorSeatModelLayoutDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the new root itself, which bind
    // requires. The parent is still passed so the root's layout params are built from it.
    View root = inflater.inflate(ResourceIds2.galvavik_room_tools_seat_model_layout_dialog, parent,
        false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikEvviNorSeatModelLayoutDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run line_top, recycler view, title, then tv_pk_tips, and the first one that fails
    // ends the block. Example: if the title and tv_pk_tips are both absent, the message names
    // room_seat_model_title only.
    missingId: {
      id = ResourceIds.line_top;
      ImageView lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = ResourceIds.room_seat_model_recycler_view;
      RecyclerView roomSeatModelRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (roomSeatModelRecyclerView == null) {
        break missingId;
      }

      id = ResourceIds.room_seat_model_title;
      LibxTextView roomSeatModelTitle = ViewBindings.findChildViewById(rootView, id);
      if (roomSeatModelTitle == null) {
        break missingId;
      }

      id = ResourceIds.tv_pk_tips;
      LibxTextView tvPkTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPkTips == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a
      // LibxConstraintLayout.
      return new GalvavikEvviNorSeatModelLayoutDialogBinding((LibxConstraintLayout) rootView,
          lineTop, roomSeatModelRecyclerView, roomSeatModelTitle, tvPkTips);
    }
    // The message carries the resource name of the id that failed, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
