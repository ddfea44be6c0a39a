/*
 * Turns the about-us activity layout into typed references. inflate builds the view tree from
 * ResourceIds2.galvavik_activity_about_us and hands its root to bind. bind finds each required
 * child by its ResourceIds ID and passes the results to the private constructor. Nine setting rows
 * are each wrapped in a nested GalvavikItemLayoutSettingsBinding, while tvCode is kept as a plain
 * LibxTextView. Callers may skip inflate and call bind directly on a tree that is already
 * inflated, as long as its root is a LinearLayout with all ten IDs somewhere below it.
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

import libx.android.design.core.featuring.LibxTextView;

/**
 * Instances come only from bind, through the private constructor, so every public field holds a
 * view or nested binding that was actually found under the root.
 */
public final class GalvavikActivityAboutUsBinding implements ViewBinding {
  /**
   * Private so that callers reach the root only through getRoot; it is the same object that bind
   * received.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each settingItem field wraps the row view found under its ID in a
   * GalvavikItemLayoutSettingsBinding, which bind builds right after the lookup succeeds.
   */
  @NonNull
  public final GalvavikItemLayoutSettingsBinding settingItemAgreement;

  @NonNull
  public final GalvavikItemLayoutSettingsBinding settingItemAppRate;

  @NonNull
  public final GalvavikItemLayoutSettingsBinding settingItemConvention;

  @NonNull
  public final GalvavikItemLayoutSettingsBinding settingItemDeleteAccount;

  @NonNull
  public final GalvavikItemLayoutSettingsBinding settingItemNetworkDiagnosis;

  @NonNull
  public final GalvavikItemLayoutSettingsBinding settingItemPrivacy;

  @NonNull
  public final GalvavikItemLayoutSettingsBinding settingItemSupportubercom;

  @NonNull
  public final GalvavikItemLayoutSettingsBinding settingItemUpdate;

  @NonNull
  public final GalvavikItemLayoutSettingsBinding settingItemUploadLog;

  @NonNull
  public final LibxTextView tvCode;

  /**
   * Stores the arguments as given with no checks of its own; bind has already rejected every null
   * before it gets here.
   */
  private GalvavikActivityAboutUsBinding(@NonNull LinearLayout rootView,
      @NonNull GalvavikItemLayoutSettingsBinding settingItemAgreement,
      @NonNull GalvavikItemLayoutSettingsBinding settingItemAppRate,
      @NonNull GalvavikItemLayoutSettingsBinding settingItemConvention,
      @NonNull GalvavikItemLayoutSettingsBinding settingItemDeleteAccount,
      @NonNull GalvavikItemLayoutSettingsBinding settingItemNetworkDiagnosis,
      @NonNull GalvavikItemLayoutSettingsBinding settingItemPrivacy,
      @NonNull GalvavikItemLayoutSettingsBinding settingItemSupportubercom,
      @NonNull GalvavikItemLayoutSettingsBinding settingItemUpdate,
      @NonNull GalvavikItemLayoutSettingsBinding settingItemUploadLog,
      @NonNull LibxTextView tvCode) {
    this.rootView = rootView;
    this.settingItemAgreement = settingItemAgreement;
    this.settingItemAppRate = settingItemAppRate;
    this.settingItemConvention = settingItemConvention;
    this.settingItemDeleteAccount = settingItemDeleteAccount;
    this.settingItemNetworkDiagnosis = settingItemNetworkDiagnosis;
    this.settingItemPrivacy = settingItemPrivacy;
    this.settingItemSupportubercom = settingItemSupportubercom;
    this.settingItemUpdate = settingItemUpdate;
    this.settingItemUploadLog = settingItemUploadLog;
    this.tvCode = tvCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the LinearLayout that bind was given, not a looked-up child.
    return rootView;
  }

  @NonNull
  public static GalvavikActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only supplies layout params for the
    // root. Attaching happens separately through addView, which means bind receives the layout's
    // own root whether or not it is attached.
    View root = inflater.inflate(ResourceIds2.galvavik_activity_about_us, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikActivityAboutUsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported below.
    int id;
    // break missingId leaves this block with id still holding the ID that failed, which skips the
    // return. For example, if setting_item_privacy and tv_code are both absent, the privacy lookup
    // comes first, so its ID is the one reported.
    missingId: {
      id = ResourceIds.setting_item_agreement;
      View settingItemAgreement = ViewBindings.findChildViewById(rootView, id);
      if (settingItemAgreement == null) {
        break missingId;
      }
      // The nested bind runs as soon as each row is found, so anything it throws leaves this
      // method before any later ID is checked.
      GalvavikItemLayoutSettingsBinding binding_settingItemAgreement = GalvavikItemLayoutSettingsBinding.bind(settingItemAgreement);

      id = ResourceIds.setting_item_app_rate;
      View settingItemAppRate = ViewBindings.findChildViewById(rootView, id);
      if (settingItemAppRate == null) {
        break missingId;
      }
      GalvavikItemLayoutSettingsBinding binding_settingItemAppRate = GalvavikItemLayoutSettingsBinding.bind(settingItemAppRate);

      id = ResourceIds.setting_item_convention;
      View settingItemConvention = ViewBindings.findChildViewById(rootView, id);
      if (settingItemConvention == null) {
        break missingId;
      }
      GalvavikItemLayoutSettingsBinding binding_settingItemConvention = GalvavikItemLayoutSettingsBinding.bind(settingItemConvention);

      id = ResourceIds.setting_item_delete_account;
      View settingItemDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (settingItemDeleteAccount == null) {
        break missingId;
      }
      GalvavikItemLayoutSettingsBinding binding_settingItemDeleteAccount = GalvavikItemLayoutSettingsBinding.bind(settingItemDeleteAccount);

      id = ResourceIds.setting_item_network_diagnosis;
      View settingItemNetworkDiagnosis = ViewBindings.findChildViewById(rootView, id);
      if (settingItemNetworkDiagnosis == null) {
        break missingId;
      }
      GalvavikItemLayoutSettingsBinding binding_settingItemNetworkDiagnosis = GalvavikItemLayoutSettingsBinding.bind(settingItemNetworkDiagnosis);

      id = ResourceIds.setting_item_privacy;
      View settingItemPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (settingItemPrivacy == null) {
        break missingId;
      }
      GalvavikItemLayoutSettingsBinding binding_settingItemPrivacy = GalvavikItemLayoutSettingsBinding.bind(settingItemPrivacy);

      id = ResourceIds.setting_item_supportubercom;
      View settingItemSupportubercom = ViewBindings.findChildViewById(rootView, id);
      if (settingItemSupportubercom == null) {
        break missingId;
      }
      GalvavikItemLayoutSettingsBinding binding_settingItemSupportubercom = GalvavikItemLayoutSettingsBinding.bind(settingItemSupportubercom);

      id = ResourceIds.setting_item_update;
      View settingItemUpdate = ViewBindings.findChildViewById(rootView, id);
      if (settingItemUpdate == null) {
        break missingId;
      }
      GalvavikItemLayoutSettingsBinding binding_settingItemUpdate = GalvavikItemLayoutSettingsBinding.bind(settingItemUpdate);

      id = ResourceIds.setting_item_upload_log;
      View settingItemUploadLog = ViewBindings.findChildViewById(rootView, id);
      if (settingItemUploadLog == null) {
        break missingId;
      }
      GalvavikItemLayoutSettingsBinding binding_settingItemUploadLog = GalvavikItemLayoutSettingsBinding.bind(settingItemUploadLog);

      id = ResourceIds.tv_code;
      // findChildViewById is generic, so its result is cast to LibxTextView on assignment. A view
      // of another type under tv_code throws ClassCastException instead of being treated as
      // missing.
      LibxTextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, and that is checked only here, after all ten
      // lookups have succeeded.
      return new GalvavikActivityAboutUsBinding((LinearLayout) rootView,
          binding_settingItemAgreement, binding_settingItemAppRate, binding_settingItemConvention,
          binding_settingItemDeleteAccount, binding_settingItemNetworkDiagnosis,
          binding_settingItemPrivacy, binding_settingItemSupportubercom, binding_settingItemUpdate,
          binding_settingItemUploadLog, tvCode);
    }
    // Reached only through a break. getResources().getResourceName turns the numeric ID into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing means callers never receive a partly bound result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
