/*
 * Binds the inflated settings layout to typed fields. inflate builds the view tree from the layout
 * resource and hands its root to bind. bind looks up ten rows by id in a fixed order, wraps each
 * in its own GalvavikItemLayoutSettingsBinding, and passes them all to the private constructor.
 * The first missing id stops the search and is thrown by name as a NullPointerException. The root
 * must be a LinearLayout, because bind casts it when building the instance.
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
 * Holds the settings screen's root LinearLayout and one GalvavikItemLayoutSettingsBinding per
 * settings row. Every field is set once in the private constructor, so instances come only from
 * inflate or bind.
 */
public final class GalvavikActivitySettingBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each row field is final and is set only after every lookup succeeded, so it is never null.
   * Callers work with a row through its nested binding object.
   */
  @NonNull
  public final GalvavikItemLayoutSettingsBinding settingItemAboutGalvavik;

  @NonNull
  public final GalvavikItemLayoutSettingsBinding settingItemBindPhone;

  @NonNull
  public final GalvavikItemLayoutSettingsBinding settingItemBlack;

  @NonNull
  public final GalvavikItemLayoutSettingsBinding settingItemChangePwd;

  @NonNull
  public final GalvavikItemLayoutSettingsBinding settingItemGreeting;

  @NonNull
  public final GalvavikItemLayoutSettingsBinding settingItemLanguage;

  @NonNull
  public final GalvavikItemLayoutSettingsBinding settingItemLogout;

  @NonNull
  public final GalvavikItemLayoutSettingsBinding settingItemNotification;

  @NonNull
  public final GalvavikItemLayoutSettingsBinding settingItemPrivacy;

  @NonNull
  public final GalvavikItemLayoutSettingsBinding settingItemTest;

  /**
   * Only bind calls this, and only after all ten views were found, so no argument is null here;
   * each field is assigned once and never changes.
   */
  private GalvavikActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull GalvavikItemLayoutSettingsBinding settingItemAboutGalvavik,
      @NonNull GalvavikItemLayoutSettingsBinding settingItemBindPhone,
      @NonNull GalvavikItemLayoutSettingsBinding settingItemBlack,
      @NonNull GalvavikItemLayoutSettingsBinding settingItemChangePwd,
      @NonNull GalvavikItemLayoutSettingsBinding settingItemGreeting,
      @NonNull GalvavikItemLayoutSettingsBinding settingItemLanguage,
      @NonNull GalvavikItemLayoutSettingsBinding settingItemLogout,
      @NonNull GalvavikItemLayoutSettingsBinding settingItemNotification,
      @NonNull GalvavikItemLayoutSettingsBinding settingItemPrivacy,
      @NonNull GalvavikItemLayoutSettingsBinding settingItemTest) {
    this.rootView = rootView;
    this.settingItemAboutGalvavik = settingItemAboutGalvavik;
    this.settingItemBindPhone = settingItemBindPhone;
    this.settingItemBlack = settingItemBlack;
    this.settingItemChangePwd = settingItemChangePwd;
    this.settingItemGreeting = settingItemGreeting;
    this.settingItemLanguage = settingItemLanguage;
    this.settingItemLogout = settingItemLogout;
    this.settingItemNotification = settingItemNotification;
    this.settingItemPrivacy = settingItemPrivacy;
    this.settingItemTest = settingItemTest;
  }

  /**
   * Gives the ViewBinding root, the LinearLayout from which every row field was looked up.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root has no parent to take layout params from
   * and the caller must add it somewhere itself.
   */
  @NonNull
  public static GalvavikActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachToRoot is false. The parent supplies layout params for the
    // root, while the returned view stays the layout's own root rather than the parent, which is
    // what bind needs.
    View root = inflater.inflate(ResourceIds2.galvavik_activity_setting, parent, false);
    // When attachToParent is true the parent must not be null, or addView throws. The view is
    // added before bind runs, so it stays in the parent even if bind then throws for a missing id.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view tree, whether built by inflate or elsewhere. The first
   * absent id ends the search and no binding is returned.
   */
  @NonNull
  public static GalvavikActivitySettingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A break out of this labelled block skips the return and falls through to the error path
    // below, so each lookup needs only one null check.
    missingId: {
      id = ResourceIds.setting_item_about_galvavik;
      // findChildViewById searches below rootView and returns null when no view there carries the
      // id.
      View settingItemAboutGalvavik = ViewBindings.findChildViewById(rootView, id);
      if (settingItemAboutGalvavik == null) {
        break missingId;
      }
      // Each row is wrapped as soon as it is found; if a later row is missing, the bindings
      // already made are dropped along with the exception.
      GalvavikItemLayoutSettingsBinding binding_settingItemAboutGalvavik = GalvavikItemLayoutSettingsBinding.bind(settingItemAboutGalvavik);

      id = ResourceIds.setting_item_bind_phone;
      View settingItemBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (settingItemBindPhone == null) {
        break missingId;
      }
      GalvavikItemLayoutSettingsBinding binding_settingItemBindPhone = GalvavikItemLayoutSettingsBinding.bind(settingItemBindPhone);

      id = ResourceIds.setting_item_black;
      View settingItemBlack = ViewBindings.findChildViewById(rootView, id);
      if (settingItemBlack == null) {
        break missingId;
      }
      GalvavikItemLayoutSettingsBinding binding_settingItemBlack = GalvavikItemLayoutSettingsBinding.bind(settingItemBlack);

      id = ResourceIds.setting_item_change_pwd;
      View settingItemChangePwd = ViewBindings.findChildViewById(rootView, id);
      if (settingItemChangePwd == null) {
        break missingId;
      }
      GalvavikItemLayoutSettingsBinding binding_settingItemChangePwd = GalvavikItemLayoutSettingsBinding.bind(settingItemChangePwd);

      id = ResourceIds.setting_item_greeting;
      View settingItemGreeting = ViewBindings.findChildViewById(rootView, id);
      if (settingItemGreeting == null) {
        break missingId;
      }
      GalvavikItemLayoutSettingsBinding binding_settingItemGreeting = GalvavikItemLayoutSettingsBinding.bind(settingItemGreeting);

      id = ResourceIds.setting_item_language;
      View settingItemLanguage = ViewBindings.findChildViewById(rootView, id);
      if (settingItemLanguage == null) {
        break missingId;
      }
      GalvavikItemLayoutSettingsBinding binding_settingItemLanguage = GalvavikItemLayoutSettingsBinding.bind(settingItemLanguage);

      id = ResourceIds.setting_item_logout;
      View settingItemLogout = ViewBindings.findChildViewById(rootView, id);
      if (settingItemLogout == null) {
        break missingId;
      }
      GalvavikItemLayoutSettingsBinding binding_settingItemLogout = GalvavikItemLayoutSettingsBinding.bind(settingItemLogout);

      id = ResourceIds.setting_item_notification;
      View settingItemNotification = ViewBindings.findChildViewById(rootView, id);
      if (settingItemNotification == null) {
        break missingId;
      }
      GalvavikItemLayoutSettingsBinding binding_settingItemNotification = GalvavikItemLayoutSettingsBinding.bind(settingItemNotification);

      id = ResourceIds.setting_item_privacy;
      View settingItemPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (settingItemPrivacy == null) {
        break missingId;
      }
      GalvavikItemLayoutSettingsBinding binding_settingItemPrivacy = GalvavikItemLayoutSettingsBinding.bind(settingItemPrivacy);

      id = ResourceIds.setting_item_test;
      View settingItemTest = ViewBindings.findChildViewById(rootView, id);
      if (settingItemTest == null) {
        break missingId;
      }
      GalvavikItemLayoutSettingsBinding binding_settingItemTest = GalvavikItemLayoutSettingsBinding.bind(settingItemTest);

      // The cast requires the root to be a LinearLayout; any other type throws ClassCastException
      // here, after all ten lookups have passed.
      return new GalvavikActivitySettingBinding((LinearLayout) rootView,
          binding_settingItemAboutGalvavik, binding_settingItemBindPhone, binding_settingItemBlack,
          binding_settingItemChangePwd, binding_settingItemGreeting, binding_settingItemLanguage,
          binding_settingItemLogout, binding_settingItemNotification, binding_settingItemPrivacy,
          binding_settingItemTest);
    }
    // For example, if setting_item_bind_phone is absent, the about row is found and wrapped first,
    // the break happens at the second check, and getResourceName turns the failed id into its
    // package:type/entry name ending in setting_item_bind_phone.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in an exception rather than a null return, so callers get either a
    // binding with every field set or no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
