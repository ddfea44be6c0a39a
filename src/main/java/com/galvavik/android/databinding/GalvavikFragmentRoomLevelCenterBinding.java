/*
 * Gives typed access to the views of the room level center layout, including two included
 * sub-layouts that are exposed as their own binding objects. inflate builds
 * LayoutIds.galvavik_fragment_room_level_center and passes the root to bind. bind looks up each
 * child by its ResourceIds entry, wraps the two included views in their binding classes, and only
 * then calls the private constructor. An instance therefore exists only when each looked-up child
 * was found; a missing one surfaces as a NullPointerException naming its ID.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.widget.ui.view.GradientTextView;

import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikFragmentRoomLevelCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout RoomLevelValueParent;

  @NonNull
  public final LibxImageView gotoView;

  @NonNull
  public final LibxTextView openRoomLevelBtn;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LibxTextView progressValue;

  @NonNull
  public final ConstraintLayout progressValueParent;

  @NonNull
  public final LibxTextView roomIdView;

  /**
   * This is a binding object for an included layout, not a View. It is built by that class's bind
   * from the view found under ResourceIds.roomLevelCenterBottomViewCard, and the included children
   * are reached through its own fields.
   */
  @NonNull
  public final GalvavikLayoutRoomLevelCenterBottomViewBinding roomLevelCenterBottomViewCard;

  /**
   * Looked up under its own ID, independently of roomLevelCenterBottomViewCard, so it is a
   * different view from the one that binding was built on.
   */
  @NonNull
  public final ConstraintLayout roomLevelCenterBottomViewCardParent;

  @NonNull
  public final ConstraintLayout roomLevelCenterContentParent;

  @NonNull
  public final NestedScrollView roomLevelCenterScrollView;

  @NonNull
  public final ConstraintLayout roomLevelCenterUserCardParent;

  @NonNull
  public final LibxImageView roomLevelIcon;

  @NonNull
  public final LibxImageView roomLevelIconBack;

  @NonNull
  public final ConstraintLayout roomLevelIconBackParent;

  @NonNull
  public final ConstraintLayout roomLevelIconParent;

  @NonNull
  public final GradientTextView roomLevelValue;

  @NonNull
  public final LibxImageView textureBgView;

  @NonNull
  public final ConstraintLayout topLevelView;

  /**
   * Like roomLevelCenterBottomViewCard, this is a nested binding. It is built by
   * GalvavikLayoutRoomLevelCenterUserCardBinding.bind from the view with ID ResourceIds.userCard.
   */
  @NonNull
  public final GalvavikLayoutRoomLevelCenterUserCardBinding userCard;

  /**
   * Receives the nested bindings already created, so this class never binds the included layouts
   * itself. Only bind calls it.
   */
  private GalvavikFragmentRoomLevelCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout RoomLevelValueParent, @NonNull LibxImageView gotoView,
      @NonNull LibxTextView openRoomLevelBtn, @NonNull ProgressBar progressBar,
      @NonNull LibxTextView progressValue, @NonNull ConstraintLayout progressValueParent,
      @NonNull LibxTextView roomIdView,
      @NonNull GalvavikLayoutRoomLevelCenterBottomViewBinding roomLevelCenterBottomViewCard,
      @NonNull ConstraintLayout roomLevelCenterBottomViewCardParent,
      @NonNull ConstraintLayout roomLevelCenterContentParent,
      @NonNull NestedScrollView roomLevelCenterScrollView,
      @NonNull ConstraintLayout roomLevelCenterUserCardParent, @NonNull LibxImageView roomLevelIcon,
      @NonNull LibxImageView roomLevelIconBack,
      @NonNull ConstraintLayout roomLevelIconBackParent,
      @NonNull ConstraintLayout roomLevelIconParent, @NonNull GradientTextView roomLevelValue,
      @NonNull LibxImageView textureBgView, @NonNull ConstraintLayout topLevelView,
      @NonNull GalvavikLayoutRoomLevelCenterUserCardBinding userCard) {
    this.rootView = rootView;
    this.RoomLevelValueParent = RoomLevelValueParent;
    this.gotoView = gotoView;
    this.openRoomLevelBtn = openRoomLevelBtn;
    this.progressBar = progressBar;
    this.progressValue = progressValue;
    this.progressValueParent = progressValueParent;
    this.roomIdView = roomIdView;
    this.roomLevelCenterBottomViewCard = roomLevelCenterBottomViewCard;
    this.roomLevelCenterBottomViewCardParent = roomLevelCenterBottomViewCardParent;
    this.roomLevelCenterContentParent = roomLevelCenterContentParent;
    this.roomLevelCenterScrollView = roomLevelCenterScrollView;
    this.roomLevelCenterUserCardParent = roomLevelCenterUserCardParent;
    this.roomLevelIcon = roomLevelIcon;
    this.roomLevelIconBack = roomLevelIconBack;
    this.roomLevelIconBackParent = roomLevelIconBackParent;
    this.roomLevelIconParent = roomLevelIconParent;
    this.roomLevelValue = roomLevelValue;
    this.textureBgView = textureBgView;
    this.topLevelView = topLevelView;
    this.userCard = userCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikFragmentRoomLevelCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: nothing is attached, and the root gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikFragmentRoomLevelCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so inflate returns the layout root even when a parent is given. The parent only
    // supplies layout params, and attaching happens below.
    View root = inflater.inflate(LayoutIds.galvavik_fragment_room_level_center, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, because it is cast for the root field. The returned
   * binding keeps that same view as its root.
   */
  @NonNull
  public static GalvavikFragmentRoomLevelCenterBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // Lookups run in a fixed order and each assigns id first. The reported ID is therefore the
      // first absent one, even if several are missing.
      id = ResourceIds.RoomLevelValueParent;
      ConstraintLayout RoomLevelValueParent = ViewBindings.findChildViewById(rootView, id);
      if (RoomLevelValueParent == null) {
        break missingId;
      }

      id = ResourceIds.gotoView;
      LibxImageView gotoView = ViewBindings.findChildViewById(rootView, id);
      if (gotoView == null) {
        break missingId;
      }

      id = ResourceIds.openRoomLevelBtn;
      LibxTextView openRoomLevelBtn = ViewBindings.findChildViewById(rootView, id);
      if (openRoomLevelBtn == null) {
        break missingId;
      }

      id = ResourceIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.progressValue;
      LibxTextView progressValue = ViewBindings.findChildViewById(rootView, id);
      if (progressValue == null) {
        break missingId;
      }

      id = ResourceIds.progressValueParent;
      ConstraintLayout progressValueParent = ViewBindings.findChildViewById(rootView, id);
      if (progressValueParent == null) {
        break missingId;
      }

      id = ResourceIds.roomIdView;
      LibxTextView roomIdView = ViewBindings.findChildViewById(rootView, id);
      if (roomIdView == null) {
        break missingId;
      }

      id = ResourceIds.roomLevelCenterBottomViewCard;
      // Fetched as a plain View because it is the root of an included layout. Typed access to its
      // children comes from the binding built right after the null check.
      View roomLevelCenterBottomViewCard = ViewBindings.findChildViewById(rootView, id);
      if (roomLevelCenterBottomViewCard == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it is never handed null. It also runs
      // before the remaining lookups, so its work happens even if a later view turns out to be
      // missing.
      GalvavikLayoutRoomLevelCenterBottomViewBinding binding_roomLevelCenterBottomViewCard = GalvavikLayoutRoomLevelCenterBottomViewBinding.bind(roomLevelCenterBottomViewCard);

      id = ResourceIds.roomLevelCenterBottomViewCardParent;
      ConstraintLayout roomLevelCenterBottomViewCardParent = ViewBindings.findChildViewById(rootView, id);
      if (roomLevelCenterBottomViewCardParent == null) {
        break missingId;
      }

      id = ResourceIds.roomLevelCenterContentParent;
      ConstraintLayout roomLevelCenterContentParent = ViewBindings.findChildViewById(rootView, id);
      if (roomLevelCenterContentParent == null) {
        break missingId;
      }

      id = ResourceIds.roomLevelCenterScrollView;
      NestedScrollView roomLevelCenterScrollView = ViewBindings.findChildViewById(rootView, id);
      if (roomLevelCenterScrollView == null) {
        break missingId;
      }

      id = ResourceIds.roomLevelCenterUserCardParent;
      ConstraintLayout roomLevelCenterUserCardParent = ViewBindings.findChildViewById(rootView, id);
      if (roomLevelCenterUserCardParent == null) {
        break missingId;
      }

      id = ResourceIds.roomLevelIcon;
      LibxImageView roomLevelIcon = ViewBindings.findChildViewById(rootView, id);
      if (roomLevelIcon == null) {
        break missingId;
      }

      id = ResourceIds.roomLevelIconBack;
      LibxImageView roomLevelIconBack = ViewBindings.findChildViewById(rootView, id);
      if (roomLevelIconBack == null) {
        break missingId;
      }

      id = ResourceIds.roomLevelIconBackParent;
      ConstraintLayout roomLevelIconBackParent = ViewBindings.findChildViewById(rootView, id);
      if (roomLevelIconBackParent == null) {
        break missingId;
      }

      id = ResourceIds.roomLevelIconParent;
      ConstraintLayout roomLevelIconParent = ViewBindings.findChildViewById(rootView, id);
      if (roomLevelIconParent == null) {
        break missingId;
      }

      id = ResourceIds.roomLevelValue;
      GradientTextView roomLevelValue = ViewBindings.findChildViewById(rootView, id);
      if (roomLevelValue == null) {
        break missingId;
      }

      id = ResourceIds.textureBgView;
      LibxImageView textureBgView = ViewBindings.findChildViewById(rootView, id);
      if (textureBgView == null) {
        break missingId;
      }

      id = ResourceIds.topLevelView;
      ConstraintLayout topLevelView = ViewBindings.findChildViewById(rootView, id);
      if (topLevelView == null) {
        break missingId;
      }

      id = ResourceIds.userCard;
      View userCard = ViewBindings.findChildViewById(rootView, id);
      if (userCard == null) {
        break missingId;
      }
      // This follows the same pattern as the bottom card: a null check on the included root, then
      // its own binding. It is the last lookup, so reaching the constructor means every lookup
      // succeeded. For example, if userCard is absent, id equals ResourceIds.userCard at the
      // break, and the bottom card binding built earlier is discarded.
      GalvavikLayoutRoomLevelCenterUserCardBinding binding_userCard = GalvavikLayoutRoomLevelCenterUserCardBinding.bind(userCard);

      return new GalvavikFragmentRoomLevelCenterBinding((ConstraintLayout) rootView,
          RoomLevelValueParent, gotoView, openRoomLevelBtn, progressBar, progressValue,
          progressValueParent, roomIdView, binding_roomLevelCenterBottomViewCard,
          roomLevelCenterBottomViewCardParent, roomLevelCenterContentParent, roomLevelCenterScrollView,
          roomLevelCenterUserCardParent, roomLevelIcon, roomLevelIconBack, roomLevelIconBackParent,
          roomLevelIconParent, roomLevelValue, textureBgView, topLevelView, binding_userCard);
    }
    // Reached only by a break. getResourceName maps the numeric ID held in id to its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
