/*
 * Gives typed access to the room effect shield layout: two background views, two MixSwitchCompat
 * switches, a line image, and gift, ride and title texts. The inflate overloads create the layout
 * and pass its root to bind, which looks up the eight children in a fixed order and throws on the
 * first one absent. bind calls the private constructor only when all eight are present. The gift
 * and ride IDs each name a background, a switch and a text.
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

import com.galvavik.android.R;
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.XTextView;
import com.widget.ui.view.MixSwitchCompat;

/**
 * Binds layout galvavik_dialog_room_effect_shield. It has eight required children, two of them
 * typed only as View.
 */
public final class GalvavikDialogRoomEffectShieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so any view class in the layout satisfies the lookup, and callers get no
   * more specific methods.
   */
  @NonNull
  public final View backgroundGift;

  @NonNull
  public final View backgroundRide;

  @NonNull
  public final MixSwitchCompat idSwitchGift;

  @NonNull
  public final MixSwitchCompat idSwitchRide;

  @NonNull
  public final XImageView ivLine;

  @NonNull
  public final XTextView tvGift;

  @NonNull
  public final XTextView tvRide;

  @NonNull
  public final XTextView tvTitle;

  private GalvavikDialogRoomEffectShieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundGift, @NonNull View backgroundRide,
      @NonNull MixSwitchCompat idSwitchGift, @NonNull MixSwitchCompat idSwitchRide,
      @NonNull XImageView ivLine, @NonNull XTextView tvGift, @NonNull XTextView tvRide,
      @NonNull XTextView tvTitle) {
    this.rootView = rootView;
    this.backgroundGift = backgroundGift;
    this.backgroundRide = backgroundRide;
    this.idSwitchGift = idSwitchGift;
    this.idSwitchRide = idSwitchRide;
    this.ivLine = ivLine;
    this.tvGift = tvGift;
    this.tvRide = tvRide;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikDialogRoomEffectShieldBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which view is reported. A layout missing both id_switch_ride and
    // tvTitle fails at id_switch_ride, since tvTitle is checked last, so the message names
    // id_switch_ride.
    missingId: {
      id = R.id.background_gift;
      View backgroundGift = ViewBindings.findChildViewById(rootView, id);
      if (backgroundGift == null) {
        break missingId;
      }

      id = R.id.background_ride;
      View backgroundRide = ViewBindings.findChildViewById(rootView, id);
      if (backgroundRide == null) {
        break missingId;
      }

      id = R.id.id_switch_gift;
      // findChildViewById returns the view as the type this variable declares. A view of another
      // class under this ID fails with ClassCastException rather than with the missing-view error.
      MixSwitchCompat idSwitchGift = ViewBindings.findChildViewById(rootView, id);
      if (idSwitchGift == null) {
        break missingId;
      }

      id = R.id.id_switch_ride;
      MixSwitchCompat idSwitchRide = ViewBindings.findChildViewById(rootView, id);
      if (idSwitchRide == null) {
        break missingId;
      }

      id = R.id.ivLine;
      XImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.tv_gift;
      XTextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tv_ride;
      XTextView tvRide = ViewBindings.findChildViewById(rootView, id);
      if (tvRide == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      XTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned views; the root cast still requires a
      // ConstraintLayout.
      return new GalvavikDialogRoomEffectShieldBinding((ConstraintLayout) rootView, backgroundGift,
          backgroundRide, idSwitchGift, idSwitchRide, ivLine, tvGift, tvRide, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GalvavikDialogRoomEffectShieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogRoomEffectShieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand so the returned view is always the layout root, which bind
    // needs. The parent only lends its layout params here.
    View root = inflater.inflate(R.layout.galvavik_dialog_room_effect_shield, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
