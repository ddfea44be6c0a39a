/*
 * Resolves the nine required child views of
 * ResourceIds2.galvavik_layout_room_level_center_user_card under a ConstraintLayout root into
 * public final fields, mixing project view classes with two LibxImageViews and a nested
 * ConstraintLayout. Inflation goes through either inflate overload and always ends in bind, which
 * callers may also use directly on a root they inflated themselves. bind visits the children in
 * the same order as the fields and stops at the first missing one, reporting its resource name in
 * a NullPointerException; when none is missing, every field is set and non-null.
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
import com.galvavik.android.views.avatar.AvatarImageView;
import com.galvavik.android.views.badge.CharmImageView;
import com.galvavik.android.views.badge.RichImageView;
import com.galvavik.android.views.badge.WealthImageView;
import com.galvavik.android.widget.GenderView;
import com.galvavik.android.widget.UserNameGradientTextView;

import libx.android.design.core.featuring.LibxImageView;

public final class GalvavikLayoutRoomLevelCenterUserCardBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; child views are reached through the public fields instead.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bgParent;

  @NonNull
  public final CharmImageView charmIconView;

  @NonNull
  public final GenderView genderView;

  @NonNull
  public final AvatarImageView headIconView;

  @NonNull
  public final UserNameGradientTextView hostNameView;

  @NonNull
  public final LibxImageView hostRoomIconView;

  @NonNull
  public final RichImageView richIconView;

  /**
   * tangleImgView and hostRoomIconView share the LibxImageView type, so only their IDs tell them
   * apart.
   */
  @NonNull
  public final LibxImageView tangleImgView;

  @NonNull
  public final WealthImageView wealthIconView;

  /**
   * Called only from bind after every lookup succeeded; it stores references and does no further
   * setup.
   */
  private GalvavikLayoutRoomLevelCenterUserCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgParent, @NonNull CharmImageView charmIconView,
      @NonNull GenderView genderView, @NonNull AvatarImageView headIconView,
      @NonNull UserNameGradientTextView hostNameView, @NonNull LibxImageView hostRoomIconView,
      @NonNull RichImageView richIconView, @NonNull LibxImageView tangleImgView,
      @NonNull WealthImageView wealthIconView) {
    this.rootView = rootView;
    this.bgParent = bgParent;
    this.charmIconView = charmIconView;
    this.genderView = genderView;
    this.headIconView = headIconView;
    this.hostNameView = hostNameView;
    this.hostRoomIconView = hostRoomIconView;
    this.richIconView = richIconView;
    this.tangleImgView = tangleImgView;
    this.wealthIconView = wealthIconView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikLayoutRoomLevelCenterUserCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, yielding a free-standing root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutRoomLevelCenterUserCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the card's own root even when parent is given, so bind receives
    // the right view; parent only contributes layout params here. attachToParent true with a null
    // parent fails in addView.
    View root = inflater.inflate(ResourceIds2.galvavik_layout_room_level_center_user_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLayoutRoomLevelCenterUserCardBinding bind(@NonNull View rootView) {
    // Tracks the ID under lookup; when the labeled block is left by break, it still holds the one
    // that failed.
    int id;
    missingId: {
      id = ResourceIds.bg_parent;
      ConstraintLayout bgParent = ViewBindings.findChildViewById(rootView, id);
      if (bgParent == null) {
        break missingId;
      }

      id = ResourceIds.charm_icon_view;
      CharmImageView charmIconView = ViewBindings.findChildViewById(rootView, id);
      if (charmIconView == null) {
        break missingId;
      }

      id = ResourceIds.gender_view;
      GenderView genderView = ViewBindings.findChildViewById(rootView, id);
      if (genderView == null) {
        break missingId;
      }

      id = ResourceIds.head_icon_view;
      AvatarImageView headIconView = ViewBindings.findChildViewById(rootView, id);
      if (headIconView == null) {
        break missingId;
      }

      id = ResourceIds.host_name_view;
      UserNameGradientTextView hostNameView = ViewBindings.findChildViewById(rootView, id);
      if (hostNameView == null) {
        break missingId;
      }

      id = ResourceIds.host_room_icon_view;
      LibxImageView hostRoomIconView = ViewBindings.findChildViewById(rootView, id);
      if (hostRoomIconView == null) {
        break missingId;
      }

      id = ResourceIds.rich_icon_view;
      RichImageView richIconView = ViewBindings.findChildViewById(rootView, id);
      if (richIconView == null) {
        break missingId;
      }

      id = ResourceIds.tangle_img_view;
      LibxImageView tangleImgView = ViewBindings.findChildViewById(rootView, id);
      if (tangleImgView == null) {
        break missingId;
      }

      id = ResourceIds.wealth_icon_view;
      WealthImageView wealthIconView = ViewBindings.findChildViewById(rootView, id);
      if (wealthIconView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even though every child
      // was found.
      return new GalvavikLayoutRoomLevelCenterUserCardBinding((ConstraintLayout) rootView, bgParent,
          charmIconView, genderView, headIconView, hostNameView, hostRoomIconView, richIconView,
          tangleImgView, wealthIconView);
    }
    // Example: a root lacking gender_view passes the bg_parent and charm_icon_view lookups, breaks
    // at the third, and the exception names gender_view; the later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
