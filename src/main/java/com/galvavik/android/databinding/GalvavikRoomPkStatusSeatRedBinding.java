/*
 * Binds the red PK status seat layout. inflate builds galvavik_room_pk_status_seat_red and passes
 * the root to bind. bind finds an avatar view and three seat images by id under the root and
 * stores them with it. A lookup that returns null stops the chain, and an exception reports that
 * id's resource name.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.views.avatar.AvatarImageView;

import libx.android.design.core.featuring.LibxConstraintLayout;
import libx.android.design.core.featuring.LibxImageView;

/**
 * Binding for the red PK status seat layout. It binds the same view ids as
 * GalvavikRoomPkStatusSeatBlueBinding, under the same field names.
 */
public final class GalvavikRoomPkStatusSeatRedBinding implements ViewBinding {
  @NonNull
  private final LibxConstraintLayout rootView;

  @NonNull
  public final AvatarImageView ivRedHead;

  @NonNull
  public final LibxImageView ivRedSeat;

  @NonNull
  public final LibxImageView ivRedSeatCircle;

  @NonNull
  public final LibxImageView ivRedSeatCrown;

  private GalvavikRoomPkStatusSeatRedBinding(@NonNull LibxConstraintLayout rootView,
      @NonNull AvatarImageView ivRedHead, @NonNull LibxImageView ivRedSeat,
      @NonNull LibxImageView ivRedSeatCircle, @NonNull LibxImageView ivRedSeatCrown) {
    this.rootView = rootView;
    this.ivRedHead = ivRedHead;
    this.ivRedSeat = ivRedSeat;
    this.ivRedSeatCircle = ivRedSeatCircle;
    this.ivRedSeatCrown = ivRedSeatCrown;
  }

  @Override
  @NonNull
  public LibxConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikRoomPkStatusSeatRedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikRoomPkStatusSeatRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, and parent is only used for layout params.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(LayoutIds.galvavik_room_pk_status_seat_red, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikRoomPkStatusSeatRedBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it names the missing view. For example,
    // with iv_red_seat absent, the message names iv_red_seat and the circle and crown are never
    // searched.
    int id;
    missingId: {
      id = ResourceIds.iv_red_head;
      AvatarImageView ivRedHead = ViewBindings.findChildViewById(rootView, id);
      if (ivRedHead == null) {
        break missingId;
      }

      id = ResourceIds.iv_red_seat;
      LibxImageView ivRedSeat = ViewBindings.findChildViewById(rootView, id);
      if (ivRedSeat == null) {
        break missingId;
      }

      id = ResourceIds.iv_red_seat_circle;
      LibxImageView ivRedSeatCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivRedSeatCircle == null) {
        break missingId;
      }

      id = ResourceIds.iv_red_seat_crown;
      LibxImageView ivRedSeatCrown = ViewBindings.findChildViewById(rootView, id);
      if (ivRedSeatCrown == null) {
        break missingId;
      }

      // All four lookups succeeded by this point.
      return new GalvavikRoomPkStatusSeatRedBinding((LibxConstraintLayout) rootView, ivRedHead,
          ivRedSeat, ivRedSeatCircle, ivRedSeatCrown);
    }
    // getResourceName gives the readable name of the failing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
