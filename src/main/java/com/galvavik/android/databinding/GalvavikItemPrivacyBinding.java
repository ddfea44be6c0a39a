/*
 * Wraps the views of the ResourceIds2.galvavik_item_privacy layout in one object. inflate builds
 * the view tree and hands its root to bind. bind finds the one child with
 * ResourceIds.setting_item_root and wraps it in its own GalvavikItemLayoutSwitchSettingsBinding,
 * exposed as settingItemRoot.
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

public final class GalvavikItemPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GalvavikItemLayoutSwitchSettingsBinding settingItemRoot;

  private GalvavikItemPrivacyBinding(@NonNull LinearLayout rootView,
      @NonNull GalvavikItemLayoutSwitchSettingsBinding settingItemRoot) {
    this.rootView = rootView;
    this.settingItemRoot = settingItemRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root
    // keeps none from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards, so it still gets layout params from
    // parent. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(ResourceIds2.galvavik_item_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemPrivacyBinding bind(@NonNull View rootView) {
    // Leaving this block means the child view with the current id is missing.
    int id;
    missingId: {
      id = ResourceIds.setting_item_root;
      View settingItemRoot = ViewBindings.findChildViewById(rootView, id);
      if (settingItemRoot == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method unchanged.
      GalvavikItemLayoutSwitchSettingsBinding binding__settingItemRoot = GalvavikItemLayoutSwitchSettingsBinding.bind(settingItemRoot);

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new GalvavikItemPrivacyBinding((LinearLayout) rootView, binding__settingItemRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
