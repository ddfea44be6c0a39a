/*
 * Binds layout galvavik_dialog_setting_room_name, exposing an id_next_step_msiv XTextView, an
 * editable field, a top image, a count text and a title. inflate creates the tree and delegates to
 * bind. bind resolves each child below the root and stops at the first missing one, reporting it
 * by resource name. Otherwise it wraps the root and all five children in a new instance.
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

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XEditText;
import com.galvavik.android.views.XTextView;

import libx.android.design.core.featuring.LibxTextView;

/**
 * Binding for galvavik_dialog_setting_room_name. Five required child views, among them the
 * XEditText id_tv_edit and the LibxTextView tv_count.
 */
public final class GalvavikDialogSettingRoomNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XTextView idNextStepMsiv;

  /**
   * The editable text field. tvCount is a separate LibxTextView, and nothing in this binding links
   * their contents.
   */
  @NonNull
  public final XEditText idTvEdit;

  @NonNull
  public final ImageView lineTop;

  @NonNull
  public final LibxTextView tvCount;

  @NonNull
  public final LibxTextView tvTitle;

  /**
   * Private, so instances come only from bind, which ensures every argument was found.
   */
  private GalvavikDialogSettingRoomNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull XTextView idNextStepMsiv, @NonNull XEditText idTvEdit,
      @NonNull ImageView lineTop, @NonNull LibxTextView tvCount, @NonNull LibxTextView tvTitle) {
    this.rootView = rootView;
    this.idNextStepMsiv = idNextStepMsiv;
    this.idTvEdit = idTvEdit;
    this.lineTop = lineTop;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikDialogSettingRoomNameBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   * Inflation itself always passes attach as false, so bind receives the layout root, not parent.
   */
  @NonNull
  public static GalvavikDialogSettingRoomNameBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.galvavik_dialog_setting_room_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogSettingRoomNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.id_next_step_msiv;
      XTextView idNextStepMsiv = ViewBindings.findChildViewById(rootView, id);
      if (idNextStepMsiv == null) {
        break missingId;
      }

      // The edit field is looked up second, after id_next_step_msiv, so a layout missing both
      // reports id_next_step_msiv.
      id = ResourceIds.id_tv_edit;
      XEditText idTvEdit = ViewBindings.findChildViewById(rootView, id);
      if (idTvEdit == null) {
        break missingId;
      }

      id = ResourceIds.line_top;
      ImageView lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = ResourceIds.tv_count;
      LibxTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      LibxTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only if all five lookups succeeded. The cast assumes the layout root is a
      // ConstraintLayout.
      return new GalvavikDialogSettingRoomNameBinding((ConstraintLayout) rootView, idNextStepMsiv,
          idTvEdit, lineTop, tvCount, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
