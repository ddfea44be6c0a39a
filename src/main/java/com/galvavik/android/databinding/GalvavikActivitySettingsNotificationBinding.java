/*
 * Binds the notification settings layout. inflate builds the view tree and passes its root to
 * bind, which finds six rows by id in a fixed order and wraps each in the binding class of its
 * field. Only then does it build the instance. The first missing id stops the search and is thrown
 * by name as a NullPointerException, and the root must be a LinearLayout for the final cast.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;

/**
 * Binds the notification settings screen. Four rows use GalvavikItemLayoutSwitchSettingsBinding and
 * two, settingItemShake and settingItemVoice, use GalvavikItemLayoutSettingsBinding; each is bound
 * with the class of its field type.
 */
public final class GalvavikActivitySettingsNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GalvavikItemLayoutSwitchSettingsBinding settingChatRoomNotify;

  @NonNull
  public final GalvavikItemLayoutSettingsBinding settingItemShake;

  @NonNull
  public final GalvavikItemLayoutSettingsBinding settingItemVoice;

  @NonNull
  public final GalvavikItemLayoutSwitchSettingsBinding settingNewFeedNotify;

  @NonNull
  public final GalvavikItemLayoutSwitchSettingsBinding settingNewMsgNotify;

  @NonNull
  public final GalvavikItemLayoutSwitchSettingsBinding settingNewVisitorNotify;

  /**
   * Reached only from bind, after all six lookups succeed. The parameters mix switch and plain row
   * bindings, so swapping two arguments of the same type would still compile but put rows in the
   * wrong fields.
   */
  private GalvavikActivitySettingsNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull GalvavikItemLayoutSwitchSettingsBinding settingChatRoomNotify,
      @NonNull GalvavikItemLayoutSettingsBinding settingItemShake,
      @NonNull GalvavikItemLayoutSettingsBinding settingItemVoice,
      @NonNull GalvavikItemLayoutSwitchSettingsBinding settingNewFeedNotify,
      @NonNull GalvavikItemLayoutSwitchSettingsBinding settingNewMsgNotify,
      @NonNull GalvavikItemLayoutSwitchSettingsBinding settingNewVisitorNotify) {
    this.rootView = rootView;
    this.settingChatRoomNotify = settingChatRoomNotify;
    this.settingItemShake = settingItemShake;
    this.settingItemVoice = settingItemVoice;
    this.settingNewFeedNotify = settingNewFeedNotify;
    this.settingNewMsgNotify = settingNewMsgNotify;
    this.settingNewVisitorNotify = settingNewVisitorNotify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikActivitySettingsNotificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikActivitySettingsNotificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root the parent's layout params, while
    // returning the layout root itself for bind.
    View root = inflater.inflate(ResourceIds2.galvavik_activity_settings_notification, parent, false);
    // A true attachToParent needs a non-null parent. The view is attached before bind, so it stays
    // attached if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikActivitySettingsNotificationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A break from this block jumps past the return to the error path, so each lookup needs one
    // null check.
    missingId: {
      id = ResourceIds.setting_chat_room_notify;
      View settingChatRoomNotify = ViewBindings.findChildViewById(rootView, id);
      if (settingChatRoomNotify == null) {
        break missingId;
      }
      // Wrapped as a switch row; the chat room, new feed, new message and new visitor rows all use
      // this class.
      GalvavikItemLayoutSwitchSettingsBinding binding_settingChatRoomNotify = GalvavikItemLayoutSwitchSettingsBinding.bind(settingChatRoomNotify);

      id = ResourceIds.setting_item_shake;
      View settingItemShake = ViewBindings.findChildViewById(rootView, id);
      if (settingItemShake == null) {
        break missingId;
      }
      // The shake and voice rows are wrapped with the plain settings row binding instead, matching
      // their field types.
      GalvavikItemLayoutSettingsBinding binding_settingItemShake = GalvavikItemLayoutSettingsBinding.bind(settingItemShake);

      id = ResourceIds.setting_item_voice;
      View settingItemVoice = ViewBindings.findChildViewById(rootView, id);
      if (settingItemVoice == null) {
        break missingId;
      }
      GalvavikItemLayoutSettingsBinding binding_settingItemVoice = GalvavikItemLayoutSettingsBinding.bind(settingItemVoice);

      id = ResourceIds.setting_new_feed_notify;
      View settingNewFeedNotify = ViewBindings.findChildViewById(rootView, id);
      if (settingNewFeedNotify == null) {
        break missingId;
      }
      GalvavikItemLayoutSwitchSettingsBinding binding_settingNewFeedNotify = GalvavikItemLayoutSwitchSettingsBinding.bind(settingNewFeedNotify);

      id = ResourceIds.setting_new_msg_notify;
      View settingNewMsgNotify = ViewBindings.findChildViewById(rootView, id);
      if (settingNewMsgNotify == null) {
        break missingId;
      }
      GalvavikItemLayoutSwitchSettingsBinding binding_settingNewMsgNotify = GalvavikItemLayoutSwitchSettingsBinding.bind(settingNewMsgNotify);

      id = ResourceIds.setting_new_visitor_notify;
      View settingNewVisitorNotify = ViewBindings.findChildViewById(rootView, id);
      if (settingNewVisitorNotify == null) {
        break missingId;
      }
      GalvavikItemLayoutSwitchSettingsBinding binding_settingNewVisitorNotify = GalvavikItemLayoutSwitchSettingsBinding.bind(settingNewVisitorNotify);

      // The cast requires a LinearLayout root and runs only after all six rows were found and
      // wrapped.
      return new GalvavikActivitySettingsNotificationBinding((LinearLayout) rootView,
          binding_settingChatRoomNotify, binding_settingItemShake, binding_settingItemVoice,
          binding_settingNewFeedNotify, binding_settingNewMsgNotify, binding_settingNewVisitorNotify);
    }
    // For example, if setting_new_msg_notify is absent, the chat room, shake, voice and new feed
    // rows were found and wrapped first. The break happens at the fifth check, and the message
    // names setting_new_msg_notify.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
