/*
 * Binds the voice room settings layout. inflate builds the view tree and passes its root to bind,
 * which looks up fourteen views by id in alphabetical order of their id names. bind wraps the nine
 * setting rows in GalvavikItemLayoutSettingsBinding and keeps the toolbar, arrow, cover image,
 * cover row and viewRed as their own view types. The first missing id stops the search and is
 * thrown by name as a NullPointerException. The root is cast to LinearLayout partway through the
 * lookups and again at construction; both casts give the same object, stored in rootView_ and
 * rootView.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XShapeImageView;

import libx.android.design.toolbar.LibxToolbar;

/**
 * Binding for the voice room settings screen: a toolbar, a cover image with an arrow, a
 * ConstraintLayout cover row, nine GalvavikItemLayoutSettingsBinding rows and viewRed. The root is
 * exposed twice, through getRoot() and the public rootView field.
 */
public final class GalvavikActivitySettingLantaRenBinding implements ViewBinding {
  /**
   * Backs getRoot. The trailing underscore keeps it apart from the public rootView field, which
   * holds the same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final LibxToolbar idFixedToolbar;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final XShapeImageView ivCover;

  /**
   * Same object as rootView_ and getRoot(), exposed as a public field; both come from casting the
   * view passed to bind.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final GalvavikItemLayoutSettingsBinding settingItemRoomAnnouncement;

  @NonNull
  public final GalvavikItemLayoutSettingsBinding settingItemRoomApplication;

  @NonNull
  public final GalvavikItemLayoutSettingsBinding settingItemRoomBackground;

  @NonNull
  public final GalvavikItemLayoutSettingsBinding settingItemRoomBan;

  /**
   * Unlike the other setting items, the cover row is kept as a bare ConstraintLayout with no
   * nested binding, so it offers no typed child fields of its own.
   */
  @NonNull
  public final ConstraintLayout settingItemRoomCover;

  @NonNull
  public final GalvavikItemLayoutSettingsBinding settingItemRoomKickOut;

  @NonNull
  public final GalvavikItemLayoutSettingsBinding settingItemRoomMode;

  @NonNull
  public final GalvavikItemLayoutSettingsBinding settingItemRoomName;

  @NonNull
  public final GalvavikItemLayoutSettingsBinding settingItemRoomSeat;

  @NonNull
  public final GalvavikItemLayoutSettingsBinding settingItemRoomType;

  /**
   * Held as a plain View, so only View methods apply to it without a cast.
   */
  @NonNull
  public final View viewRed;

  /**
   * Only bind calls this, once every lookup has succeeded, so each argument is non-null; the first
   * and fifth arguments are the same LinearLayout.
   */
  private GalvavikActivitySettingLantaRenBinding(@NonNull LinearLayout rootView_,
      @NonNull LibxToolbar idFixedToolbar, @NonNull ImageView ivArrow,
      @NonNull XShapeImageView ivCover, @NonNull LinearLayout rootView,
      @NonNull GalvavikItemLayoutSettingsBinding settingItemRoomAnnouncement,
      @NonNull GalvavikItemLayoutSettingsBinding settingItemRoomApplication,
      @NonNull GalvavikItemLayoutSettingsBinding settingItemRoomBackground,
      @NonNull GalvavikItemLayoutSettingsBinding settingItemRoomBan,
      @NonNull ConstraintLayout settingItemRoomCover,
      @NonNull GalvavikItemLayoutSettingsBinding settingItemRoomKickOut,
      @NonNull GalvavikItemLayoutSettingsBinding settingItemRoomMode,
      @NonNull GalvavikItemLayoutSettingsBinding settingItemRoomName,
      @NonNull GalvavikItemLayoutSettingsBinding settingItemRoomSeat,
      @NonNull GalvavikItemLayoutSettingsBinding settingItemRoomType, @NonNull View viewRed) {
    this.rootView_ = rootView_;
    this.idFixedToolbar = idFixedToolbar;
    this.ivArrow = ivArrow;
    this.ivCover = ivCover;
    this.rootView = rootView;
    this.settingItemRoomAnnouncement = settingItemRoomAnnouncement;
    this.settingItemRoomApplication = settingItemRoomApplication;
    this.settingItemRoomBackground = settingItemRoomBackground;
    this.settingItemRoomBan = settingItemRoomBan;
    this.settingItemRoomCover = settingItemRoomCover;
    this.settingItemRoomKickOut = settingItemRoomKickOut;
    this.settingItemRoomMode = settingItemRoomMode;
    this.settingItemRoomName = settingItemRoomName;
    this.settingItemRoomSeat = settingItemRoomSeat;
    this.settingItemRoomType = settingItemRoomType;
    this.viewRed = viewRed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static GalvavikActivitySettingLantaRenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikActivitySettingLantaRenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false lets the parent supply layout params,
    // while the layout's own root is still the view returned for bind.
    View root = inflater.inflate(ResourceIds2.galvavik_activity_setting_voice_room, parent, false);
    // A true attachToParent needs a non-null parent. The root is added before bind runs, so it
    // stays in the parent even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikActivitySettingLantaRenBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and reaches the error path, so each lookup needs
    // only one null check.
    missingId: {
      id = ResourceIds.id_fixed_toolbar;
      // The declared type of each local sets the type findChildViewById returns. If a view of
      // another type carries that id, the assignment throws ClassCastException instead of the
      // missing-view exception.
      LibxToolbar idFixedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (idFixedToolbar == null) {
        break missingId;
      }

      id = ResourceIds.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = ResourceIds.iv_cover;
      XShapeImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // This cast runs before the row lookups, after only the toolbar, arrow and cover image were
      // found. A root that is not a LinearLayout throws ClassCastException here, even when later
      // views would be missing.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = ResourceIds.setting_item_room_announcement;
      View settingItemRoomAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (settingItemRoomAnnouncement == null) {
        break missingId;
      }
      // Rows are wrapped as soon as they are found; if a later lookup fails, these bindings are
      // dropped along with the exception.
      GalvavikItemLayoutSettingsBinding binding_settingItemRoomAnnouncement = GalvavikItemLayoutSettingsBinding.bind(settingItemRoomAnnouncement);

      id = ResourceIds.setting_item_room_application;
      View settingItemRoomApplication = ViewBindings.findChildViewById(rootView, id);
      if (settingItemRoomApplication == null) {
        break missingId;
      }
      GalvavikItemLayoutSettingsBinding binding_settingItemRoomApplication = GalvavikItemLayoutSettingsBinding.bind(settingItemRoomApplication);

      id = ResourceIds.setting_item_room_background;
      View settingItemRoomBackground = ViewBindings.findChildViewById(rootView, id);
      if (settingItemRoomBackground == null) {
        break missingId;
      }
      GalvavikItemLayoutSettingsBinding binding_settingItemRoomBackground = GalvavikItemLayoutSettingsBinding.bind(settingItemRoomBackground);

      id = ResourceIds.setting_item_room_ban;
      View settingItemRoomBan = ViewBindings.findChildViewById(rootView, id);
      if (settingItemRoomBan == null) {
        break missingId;
      }
      GalvavikItemLayoutSettingsBinding binding_settingItemRoomBan = GalvavikItemLayoutSettingsBinding.bind(settingItemRoomBan);

      id = ResourceIds.setting_item_room_cover;
      // Checked between the ban and kick-out rows, so a missing cover row is reported before any
      // later row is looked up.
      ConstraintLayout settingItemRoomCover = ViewBindings.findChildViewById(rootView, id);
      if (settingItemRoomCover == null) {
        break missingId;
      }

      id = ResourceIds.setting_item_room_kick_out;
      View settingItemRoomKickOut = ViewBindings.findChildViewById(rootView, id);
      if (settingItemRoomKickOut == null) {
        break missingId;
      }
      GalvavikItemLayoutSettingsBinding binding_settingItemRoomKickOut = GalvavikItemLayoutSettingsBinding.bind(settingItemRoomKickOut);

      id = ResourceIds.setting_item_room_mode;
      View settingItemRoomMode = ViewBindings.findChildViewById(rootView, id);
      if (settingItemRoomMode == null) {
        break missingId;
      }
      GalvavikItemLayoutSettingsBinding binding_settingItemRoomMode = GalvavikItemLayoutSettingsBinding.bind(settingItemRoomMode);

      id = ResourceIds.setting_item_room_name;
      View settingItemRoomName = ViewBindings.findChildViewById(rootView, id);
      if (settingItemRoomName == null) {
        break missingId;
      }
      GalvavikItemLayoutSettingsBinding binding_settingItemRoomName = GalvavikItemLayoutSettingsBinding.bind(settingItemRoomName);

      id = ResourceIds.setting_item_room_seat;
      View settingItemRoomSeat = ViewBindings.findChildViewById(rootView, id);
      if (settingItemRoomSeat == null) {
        break missingId;
      }
      GalvavikItemLayoutSettingsBinding binding_settingItemRoomSeat = GalvavikItemLayoutSettingsBinding.bind(settingItemRoomSeat);

      id = ResourceIds.setting_item_room_type;
      View settingItemRoomType = ViewBindings.findChildViewById(rootView, id);
      if (settingItemRoomType == null) {
        break missingId;
      }
      GalvavikItemLayoutSettingsBinding binding_settingItemRoomType = GalvavikItemLayoutSettingsBinding.bind(settingItemRoomType);

      id = ResourceIds.view_red;
      View viewRed = ViewBindings.findChildViewById(rootView, id);
      if (viewRed == null) {
        break missingId;
      }

      // (LinearLayout) rootView repeats the cast already stored in rootView1, so rootView_ and the
      // public rootView refer to one object.
      return new GalvavikActivitySettingLantaRenBinding((LinearLayout) rootView, idFixedToolbar,
          ivArrow, ivCover, rootView1, binding_settingItemRoomAnnouncement,
          binding_settingItemRoomApplication, binding_settingItemRoomBackground,
          binding_settingItemRoomBan, settingItemRoomCover, binding_settingItemRoomKickOut,
          binding_settingItemRoomMode, binding_settingItemRoomName, binding_settingItemRoomSeat,
          binding_settingItemRoomType, viewRed);
    }
    // For example, if setting_item_room_cover is absent, the toolbar, arrow, cover image and the
    // four rows before it were already found. The break happens at its check, and the message
    // names setting_item_room_cover.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing means callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
