/*
 * Binds a ConstraintLayout-rooted dialog layout to four required children: an XTextView, a top
 * ImageView, a FlexboxLayout and a title text view. Either inflate overload builds the view and
 * delegates to bind. bind looks up each child by ID and either returns a fully populated instance
 * or throws a NullPointerException naming the first ID it could not find. The exposed fields are
 * final and set once, so a binding never points at a different view later.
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

import com.google.android.flexbox.FlexboxLayout;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceLayouts;
import com.galvavik.android.views.XTextView;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikDialogSettingRoomTypeBinding implements ViewBinding {
  /**
   * getRoot returns this same root, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XTextView idNextStepMsiv;

  @NonNull
  public final ImageView lineTop;

  @NonNull
  public final FlexboxLayout rvRoomType;

  @NonNull
  public final LibxTextView tvTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null.
   */
  private GalvavikDialogSettingRoomTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull XTextView idNextStepMsiv, @NonNull ImageView lineTop,
      @NonNull FlexboxLayout rvRoomType, @NonNull LibxTextView tvTitle) {
    this.rootView = rootView;
    this.idNextStepMsiv = idNextStepMsiv;
    this.lineTop = lineTop;
    this.rvRoomType = rvRoomType;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikDialogSettingRoomTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogSettingRoomTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false for attaching. The parent only supplies layout
    // parameters, and the explicit addView below does the attaching, which requires a non-null
    // parent.
    View root = inflater.inflate(ResourceLayouts.galvavik_dialog_setting_room_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogSettingRoomTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The first ID is checked first. With rv_room_type missing and tv_title present, the thrown
      // message names rv_room_type.
      id = ResourceIds.id_next_step_msiv;
      XTextView idNextStepMsiv = ViewBindings.findChildViewById(rootView, id);
      if (idNextStepMsiv == null) {
        break missingId;
      }

      id = ResourceIds.line_top;
      ImageView lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = ResourceIds.rv_room_type;
      FlexboxLayout rvRoomType = ViewBindings.findChildViewById(rootView, id);
      if (rvRoomType == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      LibxTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new GalvavikDialogSettingRoomTypeBinding((ConstraintLayout) rootView, idNextStepMsiv,
          lineTop, rvRoomType, tvTitle);
    }
    // id holds the lookup that broke out of the block, and its resource name makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
