/*
 * Typed access to layout galvavik_dialog_setting_room_seat_count: an id_next_step_msiv XTextView,
 * a top image, a RecyclerView with its title, and a tips text. inflate builds the tree and calls
 * bind, which looks up the five children in order. bind then builds the binding around a
 * LibxConstraintLayout root. The first missing child ends the lookups, and its resource name goes
 * into a NullPointerException.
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
import com.galvavik.android.views.XTextView;

import libx.android.design.core.featuring.LibxConstraintLayout;
import libx.android.design.core.featuring.LibxTextView;

/**
 * Binding for galvavik_dialog_setting_room_seat_count. Its root is a LibxConstraintLayout, not a
 * plain ConstraintLayout like the sibling setting dialogs.
 */
public final class GalvavikDialogSettingRoomSeatCountBinding implements ViewBinding {
  /**
   * Typed as LibxConstraintLayout, so getRoot returns that type and bind casts the root to it.
   */
  @NonNull
  private final LibxConstraintLayout rootView;

  @NonNull
  public final XTextView idNextStepMsiv;

  @NonNull
  public final ImageView lineTop;

  @NonNull
  public final RecyclerView roomSeatModelRecyclerView;

  @NonNull
  public final LibxTextView roomSeatModelTitle;

  @NonNull
  public final LibxTextView tvPkTips;

  private GalvavikDialogSettingRoomSeatCountBinding(@NonNull LibxConstraintLayout rootView,
      @NonNull XTextView idNextStepMsiv, @NonNull ImageView lineTop,
      @NonNull RecyclerView roomSeatModelRecyclerView, @NonNull LibxTextView roomSeatModelTitle,
      @NonNull LibxTextView tvPkTips) {
    this.rootView = rootView;
    this.idNextStepMsiv = idNextStepMsiv;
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
  public static GalvavikDialogSettingRoomSeatCountBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root itself. With attachToParent true, the root is added
   * through addView, which needs a non-null parent.
   */
  @NonNull
  public static GalvavikDialogSettingRoomSeatCountBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.galvavik_dialog_setting_room_seat_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogSettingRoomSeatCountBinding bind(@NonNull View rootView) {
    // Each assignment to id comes before its lookup, so the throw after the block always names the
    // view whose lookup returned null.
    int id;
    missingId: {
      id = ResourceIds.id_next_step_msiv;
      XTextView idNextStepMsiv = ViewBindings.findChildViewById(rootView, id);
      if (idNextStepMsiv == null) {
        break missingId;
      }

      // This lookup uses the constant ResourceIds.lineTop rather than ResourceIds.line_top, which
      // the other setting dialogs use. The layout's top image must carry this id.
      id = ResourceIds.lineTop;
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

      // Example: if only tv_pk_tips is missing, the first four lookups pass and the message names
      // tv_pk_tips.
      id = ResourceIds.tv_pk_tips;
      LibxTextView tvPkTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPkTips == null) {
        break missingId;
      }

      // A root that is not a LibxConstraintLayout fails here with ClassCastException, after all
      // lookups have passed.
      return new GalvavikDialogSettingRoomSeatCountBinding((LibxConstraintLayout) rootView,
          idNextStepMsiv, lineTop, roomSeatModelRecyclerView, roomSeatModelTitle, tvPkTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
