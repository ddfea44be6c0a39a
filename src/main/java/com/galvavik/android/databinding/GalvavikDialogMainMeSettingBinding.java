/*
 * Wraps the inflated galvavik_dialog_main_me_setting layout, whose LinearLayout root holds five
 * LinearLayout rows and one plain View. Either inflate overload inflates the layout and calls
 * bind. bind finds all six children by id, throws at the first one absent, and otherwise builds
 * the holder through the private constructor. The root is private behind getRoot, while every
 * child field is public and fixed after construction.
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

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;

/**
 * Holds the views of the galvavik_dialog_main_me_setting layout. All fields are non-null once bind
 * returns.
 */
public final class GalvavikDialogMainMeSettingBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; this layout has no public alias for the root.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so a view of any type under point_bag is accepted.
   */
  @NonNull
  public final View pointBag;

  @NonNull
  public final LinearLayout settingItemBag;

  @NonNull
  public final LinearLayout settingItemContactUs;

  @NonNull
  public final LinearLayout settingItemEdit;

  @NonNull
  public final LinearLayout settingItemSetting;

  @NonNull
  public final LinearLayout settingItemStore;

  private GalvavikDialogMainMeSettingBinding(@NonNull LinearLayout rootView,
      @NonNull View pointBag, @NonNull LinearLayout settingItemBag,
      @NonNull LinearLayout settingItemContactUs, @NonNull LinearLayout settingItemEdit,
      @NonNull LinearLayout settingItemSetting, @NonNull LinearLayout settingItemStore) {
    this.rootView = rootView;
    this.pointBag = pointBag;
    this.settingItemBag = settingItemBag;
    this.settingItemContactUs = settingItemContactUs;
    this.settingItemEdit = settingItemEdit;
    this.settingItemSetting = settingItemSetting;
    this.settingItemStore = settingItemStore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikDialogMainMeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogMainMeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The returned view is the layout root, and
    // attachment, if asked for, is done by addView below.
    View root = inflater.inflate(LayoutIds.galvavik_dialog_main_me_setting, parent, false);
    // A true flag requires a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogMainMeSettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Breaking out leaves id set to the failed lookup and reaches the throw. The return inside the
    // block runs only when all six children are found.
    missingId: {
      // point_bag is checked first, so if it and setting_item_store are both absent, only
      // point_bag is named in the exception.
      id = ResourceIds.point_bag;
      View pointBag = ViewBindings.findChildViewById(rootView, id);
      if (pointBag == null) {
        break missingId;
      }

      id = ResourceIds.setting_item_bag;
      LinearLayout settingItemBag = ViewBindings.findChildViewById(rootView, id);
      if (settingItemBag == null) {
        break missingId;
      }

      id = ResourceIds.setting_item_contact_us;
      LinearLayout settingItemContactUs = ViewBindings.findChildViewById(rootView, id);
      if (settingItemContactUs == null) {
        break missingId;
      }

      id = ResourceIds.setting_item_edit;
      LinearLayout settingItemEdit = ViewBindings.findChildViewById(rootView, id);
      if (settingItemEdit == null) {
        break missingId;
      }

      id = ResourceIds.setting_item_setting;
      LinearLayout settingItemSetting = ViewBindings.findChildViewById(rootView, id);
      if (settingItemSetting == null) {
        break missingId;
      }

      id = ResourceIds.setting_item_store;
      LinearLayout settingItemStore = ViewBindings.findChildViewById(rootView, id);
      if (settingItemStore == null) {
        break missingId;
      }

      // The root is cast only here, after every child has been found. A root that is not a
      // LinearLayout throws ClassCastException instead of the missing-view error.
      return new GalvavikDialogMainMeSettingBinding((LinearLayout) rootView, pointBag, settingItemBag,
          settingItemContactUs, settingItemEdit, settingItemSetting, settingItemStore);
    }
    // getResourceName expands the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
