/*
 * Binds a switch settings row: a ConstraintLayout root holding a MixSwitchCompat, an XImageView,
 * an XLinearLayout, an XTextView and two LibxTextViews. Both inflate overloads end in bind, which
 * finds the six children in declaration order. If any is absent, it throws an exception naming the
 * first missing id, so any returned binding has every field set. The binding holds only references
 * to the root and children and adds no other state.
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
import com.galvavik.android.views.XLinearLayout;
import com.galvavik.android.views.XTextView;
import com.widget.ui.view.MixSwitchCompat;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikItemLayoutSwitchSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MixSwitchCompat idSwitch;

  @NonNull
  public final XImageView ivArrow;

  @NonNull
  public final XLinearLayout llSwitch;

  @NonNull
  public final XTextView tvSwitch;

  @NonNull
  public final LibxTextView tvTitle;

  @NonNull
  public final LibxTextView tvValue;

  private GalvavikItemLayoutSwitchSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MixSwitchCompat idSwitch, @NonNull XImageView ivArrow,
      @NonNull XLinearLayout llSwitch, @NonNull XTextView tvSwitch,
      @NonNull LibxTextView tvTitle, @NonNull LibxTextView tvValue) {
    this.rootView = rootView;
    this.idSwitch = idSwitch;
    this.ivArrow = ivArrow;
    this.llSwitch = llSwitch;
    this.tvSwitch = tvSwitch;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemLayoutSwitchSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemLayoutSwitchSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach stays false means the inflater returns this layout's root,
    // which bind needs, rather than the parent it would return on attach.
    View root = inflater.inflate(ResourceIds2.galvavik_item_layout_switch_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemLayoutSwitchSettingsBinding bind(@NonNull View rootView) {
    int id;
    // id doubles as the error report. It is overwritten before each of the six lookups, so a
    // failure at the fourth leaves ResourceIds.tv_switch for the message.
    missingId: {
      id = ResourceIds.id_switch;
      MixSwitchCompat idSwitch = ViewBindings.findChildViewById(rootView, id);
      if (idSwitch == null) {
        break missingId;
      }

      id = ResourceIds.iv_arrow;
      XImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = ResourceIds.ll_switch;
      XLinearLayout llSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llSwitch == null) {
        break missingId;
      }

      id = ResourceIds.tv_switch;
      XTextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      LibxTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ResourceIds.tv_value;
      LibxTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null.
      return new GalvavikItemLayoutSwitchSettingsBinding((ConstraintLayout) rootView, idSwitch,
          ivArrow, llSwitch, tvSwitch, tvTitle, tvValue);
    }
    // The message carries the full resource name from getResourceName, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
