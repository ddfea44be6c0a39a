/*
 * Binds the layout ResourceIds2.galvavik_activity_test_image_switch, whose root is a FrameLayout,
 * and holds five child views: a ConstraintLayout container, two Fresco image views, a PAGView and
 * a TwoSwitchAnimLayout. inflate only inflates and, when asked, attaches, then delegates to bind.
 * bind looks each view up by id and fails on the first one absent. Otherwise it passes all of
 * them, with the root, to the private constructor.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.widget.TwoSwitchAnimLayout;

import libx.android.image.fresco.widget.LibxFrescoImageView;

import org.libpag.PAGView;

public final class GalvavikActivityTestImageSwitchBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, and getRoot returns it with that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout fragmentContainer;

  /**
   * iconAchievement1 and iconAchievement2 come from separate ids, and bind requires both.
   */
  @NonNull
  public final LibxFrescoImageView iconAchievement1;

  @NonNull
  public final LibxFrescoImageView iconAchievement2;

  @NonNull
  public final PAGView tvCoinsStart;

  @NonNull
  public final TwoSwitchAnimLayout twoSwitchAnimLayout;

  private GalvavikActivityTestImageSwitchBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout fragmentContainer, @NonNull LibxFrescoImageView iconAchievement1,
      @NonNull LibxFrescoImageView iconAchievement2, @NonNull PAGView tvCoinsStart,
      @NonNull TwoSwitchAnimLayout twoSwitchAnimLayout) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.iconAchievement1 = iconAchievement1;
    this.iconAchievement2 = iconAchievement2;
    this.tvCoinsStart = tvCoinsStart;
    this.twoSwitchAnimLayout = twoSwitchAnimLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikActivityTestImageSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because otherwise addView is called on
   * it.
   */
  @NonNull
  public static GalvavikActivityTestImageSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout root because attachToRoot is false here. Attaching through the
    // inflater instead would make it return parent.
    View root = inflater.inflate(ResourceIds2.galvavik_activity_test_image_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikActivityTestImageSwitchBinding bind(@NonNull View rootView) {
    int id;
    // On a break, control skips the return and falls to the throw with id still set to the lookup
    // that failed.
    missingId: {
      id = ResourceIds.fragment_container;
      ConstraintLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = ResourceIds.icon_achievement1;
      LibxFrescoImageView iconAchievement1 = ViewBindings.findChildViewById(rootView, id);
      if (iconAchievement1 == null) {
        break missingId;
      }

      id = ResourceIds.icon_achievement2;
      LibxFrescoImageView iconAchievement2 = ViewBindings.findChildViewById(rootView, id);
      if (iconAchievement2 == null) {
        break missingId;
      }

      id = ResourceIds.tv_coins_start;
      PAGView tvCoinsStart = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsStart == null) {
        break missingId;
      }

      id = ResourceIds.two_switch_anim_layout;
      TwoSwitchAnimLayout twoSwitchAnimLayout = ViewBindings.findChildViewById(rootView, id);
      if (twoSwitchAnimLayout == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if bind is given a root of another type.
      return new GalvavikActivityTestImageSwitchBinding((FrameLayout) rootView, fragmentContainer,
          iconAchievement1, iconAchievement2, tvCoinsStart, twoSwitchAnimLayout);
    }
    // For example, if tv_coins_start is missing, the message ends with that id's name as resolved
    // by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
