/*
 * Binds layout md_activity_image_select, a FrameLayout root with ten required children, one of
 * which is an included layout with its own binding. inflate builds the tree and passes its root to
 * bind. bind resolves the ids in field order and wraps the no-permission view in a
 * LayoutNopermissionImageSelectBinding as soon as that view is found, before it goes on to the
 * remaining ids. Any absent id ends the search with a NullPointerException naming it. Otherwise
 * all ten fields are filled, and they stay fixed for the life of the binding.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceLayouts;
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.XSpinner;
import com.galvavik.android.views.XTextView;
import com.widget.ui.view.GradientTextView;

import libx.android.design.recyclerview.LibxRecyclerView;

public final class MdActivityImageSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final XImageView idAlbumArrow;

  @NonNull
  public final XSpinner idAlbumSpinner;

  /**
   * Unlike the other fields, this holds a nested binding rather than a View; bind builds it from
   * the view found under id_no_permission_view.
   */
  @NonNull
  public final LayoutNopermissionImageSelectBinding idNoPermissionView;

  @NonNull
  public final TextView idParseProgressTv;

  @NonNull
  public final FrameLayout idPreviewLv;

  @NonNull
  public final GradientTextView idPreviewTv;

  @NonNull
  public final LibxRecyclerView idRecyclerView;

  @NonNull
  public final LinearLayout idSaveLoadingFl;

  /**
   * Typed as a plain View, so it is looked up without narrowing to a subclass.
   */
  @NonNull
  public final View spinnerShadow;

  @NonNull
  public final XTextView tvNext;

  /**
   * Only bind calls this, so every argument has passed its null check and the nested binding has
   * already been built.
   */
  private MdActivityImageSelectBinding(@NonNull FrameLayout rootView,
      @NonNull XImageView idAlbumArrow, @NonNull XSpinner idAlbumSpinner,
      @NonNull LayoutNopermissionImageSelectBinding idNoPermissionView,
      @NonNull TextView idParseProgressTv, @NonNull FrameLayout idPreviewLv,
      @NonNull GradientTextView idPreviewTv, @NonNull LibxRecyclerView idRecyclerView,
      @NonNull LinearLayout idSaveLoadingFl, @NonNull View spinnerShadow,
      @NonNull XTextView tvNext) {
    this.rootView = rootView;
    this.idAlbumArrow = idAlbumArrow;
    this.idAlbumSpinner = idAlbumSpinner;
    this.idNoPermissionView = idNoPermissionView;
    this.idParseProgressTv = idParseProgressTv;
    this.idPreviewLv = idPreviewLv;
    this.idPreviewTv = idPreviewTv;
    this.idRecyclerView = idRecyclerView;
    this.idSaveLoadingFl = idSaveLoadingFl;
    this.spinnerShadow = spinnerShadow;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MdActivityImageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MdActivityImageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that the returned view is this layout's FrameLayout root and not the
    // parent; the parent still shapes the root's layout params.
    View root = inflater.inflate(ResourceLayouts.md_activity_image_select, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MdActivityImageSelectBinding bind(@NonNull View rootView) {
    // A missing child view breaks out and is reported by its resource name.
    int id;
    // The ten lookups run in field order, and each break skips the return, with id left at the
    // failing lookup.
    missingId: {
      id = ResourceIds.id_album_arrow;
      XImageView idAlbumArrow = ViewBindings.findChildViewById(rootView, id);
      if (idAlbumArrow == null) {
        break missingId;
      }

      id = ResourceIds.id_album_spinner;
      XSpinner idAlbumSpinner = ViewBindings.findChildViewById(rootView, id);
      if (idAlbumSpinner == null) {
        break missingId;
      }

      id = ResourceIds.id_no_permission_view;
      // Found as a plain View, because only its presence is checked here; the nested binding
      // handles its children.
      View idNoPermissionView = ViewBindings.findChildViewById(rootView, id);
      if (idNoPermissionView == null) {
        break missingId;
      }
      // The nested bind runs before id_parse_progress_tv and the later ids are looked up. Any
      // failure inside it comes from that binding's own checks, not from this block's break.
      LayoutNopermissionImageSelectBinding binding_idNoPermissionView = LayoutNopermissionImageSelectBinding.bind(idNoPermissionView);

      id = ResourceIds.id_parse_progress_tv;
      TextView idParseProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (idParseProgressTv == null) {
        break missingId;
      }

      id = ResourceIds.id_preview_lv;
      FrameLayout idPreviewLv = ViewBindings.findChildViewById(rootView, id);
      if (idPreviewLv == null) {
        break missingId;
      }

      id = ResourceIds.id_preview_tv;
      GradientTextView idPreviewTv = ViewBindings.findChildViewById(rootView, id);
      if (idPreviewTv == null) {
        break missingId;
      }

      id = ResourceIds.id_recycler_view;
      LibxRecyclerView idRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (idRecyclerView == null) {
        break missingId;
      }

      id = ResourceIds.id_save_loading_fl;
      LinearLayout idSaveLoadingFl = ViewBindings.findChildViewById(rootView, id);
      if (idSaveLoadingFl == null) {
        break missingId;
      }

      id = ResourceIds.spinner_shadow;
      // The plain View type means any view class carrying spinner_shadow passes this lookup.
      View spinnerShadow = ViewBindings.findChildViewById(rootView, id);
      if (spinnerShadow == null) {
        break missingId;
      }

      id = ResourceIds.tv_next;
      XTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast; the nested binding is passed in place of the
      // no-permission View.
      return new MdActivityImageSelectBinding((FrameLayout) rootView, idAlbumArrow, idAlbumSpinner,
          binding_idNoPermissionView, idParseProgressTv, idPreviewLv, idPreviewTv, idRecyclerView,
          idSaveLoadingFl, spinnerShadow, tvNext);
    }
    // For example, if id_album_arrow and id_album_spinner are found but id_no_permission_view is
    // not, the nested binding is never built, and the message names id_no_permission_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
