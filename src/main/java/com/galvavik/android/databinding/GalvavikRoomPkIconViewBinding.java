/*
 * Binds the PK icon view layout. inflate builds the view tree and passes its root to bind, which
 * looks up the time container, the Fresco image view and the time text, in that order. The root is
 * cast to XConstraintLayout and returned by getRoot. A missing child stops the lookups and throws
 * with that child's resource name.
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

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.views.XConstraintLayout;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class GalvavikRoomPkIconViewBinding implements ViewBinding {
  @NonNull
  private final XConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTime;

  @NonNull
  public final LibxFrescoImageView ivIcon;

  @NonNull
  public final LibxTextView tvTime;

  private GalvavikRoomPkIconViewBinding(@NonNull XConstraintLayout rootView,
      @NonNull ConstraintLayout clTime, @NonNull LibxFrescoImageView ivIcon,
      @NonNull LibxTextView tvTime) {
    this.rootView = rootView;
    this.clTime = clTime;
    this.ivIcon = ivIcon;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public XConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikRoomPkIconViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikRoomPkIconViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand below, not by the inflater. A null parent with attachToParent
    // true throws NullPointerException at addView.
    View root = inflater.inflate(LayoutIds.galvavik_room_pk_icon_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikRoomPkIconViewBinding bind(@NonNull View rootView) {
    // Set before each lookup so it still holds the failing id after a break. For example, with
    // cl_time present but iv_icon absent, the message names iv_icon and tv_time is never searched.
    int id;
    missingId: {
      id = ResourceIds.cl_time;
      ConstraintLayout clTime = ViewBindings.findChildViewById(rootView, id);
      if (clTime == null) {
        break missingId;
      }

      id = ResourceIds.iv_icon;
      LibxFrescoImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ResourceIds.tv_time;
      LibxTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Runs only when all three views were found.
      return new GalvavikRoomPkIconViewBinding((XConstraintLayout) rootView, clTime, ivIcon, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
