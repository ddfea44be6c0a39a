/*
 * Wraps layout galvavik_dialog_setting_room_background with typed fields for its id_next_step_msiv
 * XTextView, top image, background RecyclerView and title. Both inflate overloads feed bind, which
 * checks the four children in a fixed order. bind throws a NullPointerException naming the first
 * absent id. On success, the cast root and the found views go to the private constructor.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XTextView;

import libx.android.design.core.featuring.LibxTextView;

/**
 * Binding for galvavik_dialog_setting_room_background. It has four required child views, including
 * the RecyclerView rv_room_background.
 */
public final class GalvavikDialogSettingRoomBackgroundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XTextView idNextStepMsiv;

  @NonNull
  public final ImageView lineTop;

  /**
   * Set from the view with id rv_room_background. This binding only finds it; it sets no adapter
   * or layout manager.
   */
  @NonNull
  public final RecyclerView rvRoomBackground;

  @NonNull
  public final LibxTextView tvTitle;

  private GalvavikDialogSettingRoomBackgroundBinding(@NonNull ConstraintLayout rootView,
      @NonNull XTextView idNextStepMsiv, @NonNull ImageView lineTop,
      @NonNull RecyclerView rvRoomBackground, @NonNull LibxTextView tvTitle) {
    this.rootView = rootView;
    this.idNextStepMsiv = idNextStepMsiv;
    this.lineTop = lineTop;
    this.rvRoomBackground = rvRoomBackground;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root receives no layout params from a container.
   */
  @NonNull
  public static GalvavikDialogSettingRoomBackgroundBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogSettingRoomBackgroundBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.galvavik_dialog_setting_room_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogSettingRoomBackgroundBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. Breaking out of missingId skips the return and lands on
    // the throw with that id.
    int id;
    missingId: {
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

      // Example: with id_next_step_msiv and line_top present but rv_room_background absent, the
      // block exits here and tv_title is never looked up.
      id = ResourceIds.rv_room_background;
      RecyclerView rvRoomBackground = ViewBindings.findChildViewById(rootView, id);
      if (rvRoomBackground == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      LibxTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new GalvavikDialogSettingRoomBackgroundBinding((ConstraintLayout) rootView,
          idNextStepMsiv, lineTop, rvRoomBackground, tvTitle);
    }
    // getResourceName can itself throw Resources.NotFoundException if the id has no resource
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
