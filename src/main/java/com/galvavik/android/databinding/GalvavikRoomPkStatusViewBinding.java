/*
 * Binds a status panel layout: thirteen views held directly and six seat sub-layouts, each held as
 * its own binding object. Either inflate overload creates the layout from a ResourceIds2 constant
 * and passes its root to bind. bind walks the ids in a fixed order. For each seat it first finds
 * the seat's root view and then immediately hands it to the matching seat binding's bind. The
 * first absent id stops the walk and becomes the subject of the exception. Otherwise all nineteen
 * results go through the private constructor, so every field is set exactly once and is never
 * null.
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
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.XTextView;

import libx.android.design.core.featuring.LibxConstraintLayout;
import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.core.featuring.LibxLinearLayout;
import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class GalvavikRoomPkStatusViewBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to ConstraintLayout, so the layout's root
   * must have that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XTextView btnAction;

  @NonNull
  public final XImageView btnHelp;

  @NonNull
  public final LibxConstraintLayout clSeat;

  @NonNull
  public final LibxFrescoImageView ivArrow;

  @NonNull
  public final LibxImageView ivSeatBg;

  /**
   * This field holds a GalvavikRoomPkStatusSeatBlueBinding, not a View, so code that needs the
   * seat's views goes through that binding's members. The same holds for llBlueSeat2 and
   * llBlueSeat3, which each have their own binding instance.
   */
  @NonNull
  public final GalvavikRoomPkStatusSeatBlueBinding llBlueSeat1;

  @NonNull
  public final GalvavikRoomPkStatusSeatBlueBinding llBlueSeat2;

  @NonNull
  public final GalvavikRoomPkStatusSeatBlueBinding llBlueSeat3;

  @NonNull
  public final LibxLinearLayout llProgress;

  /**
   * The three red seats mirror the blue ones but use GalvavikRoomPkStatusSeatRedBinding. Because
   * the blue and red seats use different types, a blue seat binding cannot be stored in a red seat
   * field by mistake.
   */
  @NonNull
  public final GalvavikRoomPkStatusSeatRedBinding llRedSeat1;

  @NonNull
  public final GalvavikRoomPkStatusSeatRedBinding llRedSeat2;

  @NonNull
  public final GalvavikRoomPkStatusSeatRedBinding llRedSeat3;

  @NonNull
  public final LibxLinearLayout llTime;

  @NonNull
  public final LibxTextView tvDes;

  @NonNull
  public final LibxTextView tvTime;

  @NonNull
  public final LibxTextView viewHolderBlue;

  @NonNull
  public final LibxTextView viewHolderRed;

  @NonNull
  public final LibxTextView viewProgressBlue;

  @NonNull
  public final LibxTextView viewProgressRed;

  /**
   * Private, so instances come only from bind, which passes only values it has checked for null or
   * obtained from a seat binding's bind.
   */
  private GalvavikRoomPkStatusViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull XTextView btnAction, @NonNull XImageView btnHelp,
      @NonNull LibxConstraintLayout clSeat, @NonNull LibxFrescoImageView ivArrow,
      @NonNull LibxImageView ivSeatBg, @NonNull GalvavikRoomPkStatusSeatBlueBinding llBlueSeat1,
      @NonNull GalvavikRoomPkStatusSeatBlueBinding llBlueSeat2,
      @NonNull GalvavikRoomPkStatusSeatBlueBinding llBlueSeat3, @NonNull LibxLinearLayout llProgress,
      @NonNull GalvavikRoomPkStatusSeatRedBinding llRedSeat1,
      @NonNull GalvavikRoomPkStatusSeatRedBinding llRedSeat2,
      @NonNull GalvavikRoomPkStatusSeatRedBinding llRedSeat3, @NonNull LibxLinearLayout llTime,
      @NonNull LibxTextView tvDes, @NonNull LibxTextView tvTime,
      @NonNull LibxTextView viewHolderBlue, @NonNull LibxTextView viewHolderRed,
      @NonNull LibxTextView viewProgressBlue, @NonNull LibxTextView viewProgressRed) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnHelp = btnHelp;
    this.clSeat = clSeat;
    this.ivArrow = ivArrow;
    this.ivSeatBg = ivSeatBg;
    this.llBlueSeat1 = llBlueSeat1;
    this.llBlueSeat2 = llBlueSeat2;
    this.llBlueSeat3 = llBlueSeat3;
    this.llProgress = llProgress;
    this.llRedSeat1 = llRedSeat1;
    this.llRedSeat2 = llRedSeat2;
    this.llRedSeat3 = llRedSeat3;
    this.llTime = llTime;
    this.tvDes = tvDes;
    this.tvTime = tvTime;
    this.viewHolderBlue = viewHolderBlue;
    this.viewHolderRed = viewHolderRed;
    this.viewProgressBlue = viewProgressBlue;
    this.viewProgressRed = viewProgressRed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikRoomPkStatusViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikRoomPkStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching happens in the next step. When
    // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(ResourceIds2.galvavik_room_pk_status_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikRoomPkStatusViewBinding bind(@NonNull View rootView) {
    int id;
    // id is written before every lookup, so when a break leaves the block, id names the first view
    // not found. For example, if every view up to ll_progress is present but ll_red_seat1 is
    // absent, the thrown message names ll_red_seat1, and ll_time and everything after it are never
    // looked up.
    missingId: {
      id = ResourceIds.btn_action;
      XTextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = ResourceIds.btn_help;
      XImageView btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = ResourceIds.cl_seat;
      LibxConstraintLayout clSeat = ViewBindings.findChildViewById(rootView, id);
      if (clSeat == null) {
        break missingId;
      }

      id = ResourceIds.iv_arrow;
      LibxFrescoImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = ResourceIds.iv_seat_bg;
      LibxImageView ivSeatBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSeatBg == null) {
        break missingId;
      }

      id = ResourceIds.ll_blue_seat1;
      // The seat root is fetched as a plain View because the field stores a binding rather than
      // the view. Only the null check here decides whether id is reported as missing.
      View llBlueSeat1 = ViewBindings.findChildViewById(rootView, id);
      if (llBlueSeat1 == null) {
        break missingId;
      }
      // The seat is bound right after its root is found, before the next id is set. Any exception
      // thrown by the seat binding's bind therefore leaves this method at once, and no later ids
      // are checked.
      GalvavikRoomPkStatusSeatBlueBinding binding_llBlueSeat1 = GalvavikRoomPkStatusSeatBlueBinding.bind(llBlueSeat1);

      id = ResourceIds.ll_blue_seat2;
      View llBlueSeat2 = ViewBindings.findChildViewById(rootView, id);
      if (llBlueSeat2 == null) {
        break missingId;
      }
      GalvavikRoomPkStatusSeatBlueBinding binding_llBlueSeat2 = GalvavikRoomPkStatusSeatBlueBinding.bind(llBlueSeat2);

      id = ResourceIds.ll_blue_seat3;
      View llBlueSeat3 = ViewBindings.findChildViewById(rootView, id);
      if (llBlueSeat3 == null) {
        break missingId;
      }
      GalvavikRoomPkStatusSeatBlueBinding binding_llBlueSeat3 = GalvavikRoomPkStatusSeatBlueBinding.bind(llBlueSeat3);

      id = ResourceIds.ll_progress;
      LibxLinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      // The red seats repeat the blue find-then-bind pattern in seat order 1, 2, 3, each producing
      // a separate binding object.
      id = ResourceIds.ll_red_seat1;
      View llRedSeat1 = ViewBindings.findChildViewById(rootView, id);
      if (llRedSeat1 == null) {
        break missingId;
      }
      GalvavikRoomPkStatusSeatRedBinding binding_llRedSeat1 = GalvavikRoomPkStatusSeatRedBinding.bind(llRedSeat1);

      id = ResourceIds.ll_red_seat2;
      View llRedSeat2 = ViewBindings.findChildViewById(rootView, id);
      if (llRedSeat2 == null) {
        break missingId;
      }
      GalvavikRoomPkStatusSeatRedBinding binding_llRedSeat2 = GalvavikRoomPkStatusSeatRedBinding.bind(llRedSeat2);

      id = ResourceIds.ll_red_seat3;
      View llRedSeat3 = ViewBindings.findChildViewById(rootView, id);
      if (llRedSeat3 == null) {
        break missingId;
      }
      GalvavikRoomPkStatusSeatRedBinding binding_llRedSeat3 = GalvavikRoomPkStatusSeatRedBinding.bind(llRedSeat3);

      id = ResourceIds.ll_time;
      LibxLinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = ResourceIds.tv_des;
      LibxTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = ResourceIds.tv_time;
      LibxTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = ResourceIds.view_holder_blue;
      LibxTextView viewHolderBlue = ViewBindings.findChildViewById(rootView, id);
      if (viewHolderBlue == null) {
        break missingId;
      }

      id = ResourceIds.view_holder_red;
      LibxTextView viewHolderRed = ViewBindings.findChildViewById(rootView, id);
      if (viewHolderRed == null) {
        break missingId;
      }

      id = ResourceIds.view_progress_blue;
      LibxTextView viewProgressBlue = ViewBindings.findChildViewById(rootView, id);
      if (viewProgressBlue == null) {
        break missingId;
      }

      id = ResourceIds.view_progress_red;
      LibxTextView viewProgressRed = ViewBindings.findChildViewById(rootView, id);
      if (viewProgressRed == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several parameters share a type:
      // six LibxTextView, two LibxLinearLayout and three of each seat binding. A swapped pair
      // would still compile but would silently store the wrong view in a field.
      return new GalvavikRoomPkStatusViewBinding((ConstraintLayout) rootView, btnAction, btnHelp,
          clSeat, ivArrow, ivSeatBg, binding_llBlueSeat1, binding_llBlueSeat2, binding_llBlueSeat3,
          llProgress, binding_llRedSeat1, binding_llRedSeat2, binding_llRedSeat3, llTime, tvDes,
          tvTime, viewHolderBlue, viewHolderRed, viewProgressBlue, viewProgressRed);
    }
    // getResourceName gives the package:type/entry form of id. For example, a missing
    // view_holder_red yields a message ending in id/view_holder_red rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
