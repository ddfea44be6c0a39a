/*
 * Binds the galvavik_activity_family_setting layout to typed fields, including four included
 * sub-layouts that are wrapped in their own binding classes. inflate delegates to bind, which
 * looks up each required view by id in a fixed order and stops at the first one that is absent.
 * That absence is reported through an exception carrying the resource name. For each included
 * layout, bind first finds the include's root view and then hands it to
 * GalvavikItemLayoutSwitchSettingsBinding.bind or GalvavikItemLayoutSettingsBinding.bind, so the
 * nested bindings exist before this one is constructed. The layout root is held twice: privately
 * as root for getRoot, and publicly as rootView.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.views.XShapeImageView;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.design.toolbar.LibxToolbar;

public final class GalvavikActivityFamilySettingBinding implements ViewBinding {
  /**
   * Same object as the public rootView field; this copy backs getRoot.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LibxToolbar idFixedToolbar;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final XShapeImageView ivCover;

  /**
   * The layout root itself, obtained by a cast in bind rather than found by id; it is the same
   * view as root.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A binding of an included layout rather than a view; the views inside the include are reached
   * through it.
   */
  @NonNull
  public final GalvavikItemLayoutSwitchSettingsBinding settingFamilyItemApply;

  @NonNull
  public final GalvavikItemLayoutSettingsBinding settingFamilyItemIntro;

  @NonNull
  public final GalvavikItemLayoutSettingsBinding settingFamilyItemName;

  @NonNull
  public final GalvavikItemLayoutSwitchSettingsBinding settingFamilyItemTouristMode;

  @NonNull
  public final ConstraintLayout settingItemRoomCover;

  @NonNull
  public final LibxTextView tvButton;

  private GalvavikActivityFamilySettingBinding(@NonNull ConstraintLayout root,
      @NonNull LibxToolbar idFixedToolbar, @NonNull ImageView ivArrow, @NonNull XShapeImageView ivCover,
      @NonNull ConstraintLayout rootView, @NonNull GalvavikItemLayoutSwitchSettingsBinding settingFamilyItemApply,
      @NonNull GalvavikItemLayoutSettingsBinding settingFamilyItemIntro,
      @NonNull GalvavikItemLayoutSettingsBinding settingFamilyItemName,
      @NonNull GalvavikItemLayoutSwitchSettingsBinding settingFamilyItemTouristMode,
      @NonNull ConstraintLayout settingItemRoomCover, @NonNull LibxTextView tvButton) {
    this.root = root;
    this.idFixedToolbar = idFixedToolbar;
    this.ivArrow = ivArrow;
    this.ivCover = ivCover;
    this.rootView = rootView;
    this.settingFamilyItemApply = settingFamilyItemApply;
    this.settingFamilyItemIntro = settingFamilyItemIntro;
    this.settingFamilyItemName = settingFamilyItemName;
    this.settingFamilyItemTouristMode = settingFamilyItemTouristMode;
    this.settingItemRoomCover = settingItemRoomCover;
    this.tvButton = tvButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GalvavikActivityFamilySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikActivityFamilySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout's own root is returned, while parent only supplies
    // layout params. attachToParent true needs a non-null parent because addView is then called on
    // it.
    View root = inflater.inflate(LayoutIds.galvavik_activity_family_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikActivityFamilySettingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it pointing at the first missing view, and
    // lookups after that one never run.
    missingId: {
      id = ResourceIds.id_fixed_toolbar;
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

      // The root is cast here, after three lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException at this point instead of reporting a missing id.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = ResourceIds.setting_family_item_apply;
      // Looked up as a plain View because only its presence is checked here; the typed views
      // inside it come from the nested binding built next.
      View settingFamilyItemApply = ViewBindings.findChildViewById(rootView, id);
      if (settingFamilyItemApply == null) {
        break missingId;
      }
      // Built only after the null check, so the nested bind always receives a view that was found.
      GalvavikItemLayoutSwitchSettingsBinding binding_settingFamilyItemApply = GalvavikItemLayoutSwitchSettingsBinding.bind(settingFamilyItemApply);

      id = ResourceIds.setting_family_item_intro;
      View settingFamilyItemIntro = ViewBindings.findChildViewById(rootView, id);
      if (settingFamilyItemIntro == null) {
        break missingId;
      }
      GalvavikItemLayoutSettingsBinding binding_settingFamilyItemIntro = GalvavikItemLayoutSettingsBinding.bind(settingFamilyItemIntro);

      id = ResourceIds.setting_family_item_name;
      View settingFamilyItemName = ViewBindings.findChildViewById(rootView, id);
      if (settingFamilyItemName == null) {
        break missingId;
      }
      GalvavikItemLayoutSettingsBinding binding_settingFamilyItemName = GalvavikItemLayoutSettingsBinding.bind(settingFamilyItemName);

      id = ResourceIds.setting_family_item_tourist_mode;
      View settingFamilyItemTouristMode = ViewBindings.findChildViewById(rootView, id);
      if (settingFamilyItemTouristMode == null) {
        break missingId;
      }
      GalvavikItemLayoutSwitchSettingsBinding binding_settingFamilyItemTouristMode = GalvavikItemLayoutSwitchSettingsBinding.bind(settingFamilyItemTouristMode);

      id = ResourceIds.setting_item_room_cover;
      ConstraintLayout settingItemRoomCover = ViewBindings.findChildViewById(rootView, id);
      if (settingItemRoomCover == null) {
        break missingId;
      }

      id = ResourceIds.tv_button;
      LibxTextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      // root and rootView receive the same ConstraintLayout: the cast rootView and rootView_ refer
      // to one object.
      return new GalvavikActivityFamilySettingBinding((ConstraintLayout) rootView, idFixedToolbar,
          ivArrow, ivCover, rootView_, binding_settingFamilyItemApply,
          binding_settingFamilyItemIntro, binding_settingFamilyItemName,
          binding_settingFamilyItemTouristMode, settingItemRoomCover, tvButton);
    }
    // For example, if setting_family_item_intro is missing, id still holds
    // ResourceIds.setting_family_item_intro and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
