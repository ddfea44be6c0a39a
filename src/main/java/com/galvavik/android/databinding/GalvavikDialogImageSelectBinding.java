/*
 * Binds the image select dialog layout, rooted at a LibxConstraintLayout, including one child that
 * is itself wrapped in a nested binding. The inflate overloads build the view tree and pass its
 * root to bind. bind resolves eleven children by ID in a fixed order, and stops at the first one
 * that is missing by breaking out of a labeled block. It then reports that ID's resource name in a
 * NullPointerException. The child with ID id_no_permission_view is not stored as a plain view:
 * bind hands it to LayoutNopermissionImageSelectBinding.bind and keeps the returned binding.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.XSpinner;
import com.galvavik.android.views.XTextView;
import com.widget.ui.view.GradientTextView;

import libx.android.design.core.featuring.LibxConstraintLayout;
import libx.android.design.recyclerview.LibxRecyclerView;

public final class GalvavikDialogImageSelectBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to LibxConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final LibxConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final XImageView idAlbumArrow;

  @NonNull
  public final XSpinner idAlbumSpinner;

  /**
   * Holds a binding for the view found under id_no_permission_view, not the view itself, so its
   * own children are reached through this object.
   */
  @NonNull
  public final LayoutNopermissionImageSelectBinding idNoPermissionView;

  @NonNull
  public final FrameLayout idPreviewLv;

  @NonNull
  public final GradientTextView idPreviewTv;

  @NonNull
  public final LibxRecyclerView idRecyclerView;

  @NonNull
  public final View spinnerShadow;

  @NonNull
  public final LibxConstraintLayout titleBar;

  @NonNull
  public final XImageView topLine;

  @NonNull
  public final XTextView tvNext;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private GalvavikDialogImageSelectBinding(@NonNull LibxConstraintLayout rootView,
      @NonNull FrameLayout flContent, @NonNull XImageView idAlbumArrow,
      @NonNull XSpinner idAlbumSpinner, @NonNull LayoutNopermissionImageSelectBinding idNoPermissionView,
      @NonNull FrameLayout idPreviewLv, @NonNull GradientTextView idPreviewTv,
      @NonNull LibxRecyclerView idRecyclerView, @NonNull View spinnerShadow,
      @NonNull LibxConstraintLayout titleBar, @NonNull XImageView topLine,
      @NonNull XTextView tvNext) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.idAlbumArrow = idAlbumArrow;
    this.idAlbumSpinner = idAlbumSpinner;
    this.idNoPermissionView = idNoPermissionView;
    this.idPreviewLv = idPreviewLv;
    this.idPreviewTv = idPreviewTv;
    this.idRecyclerView = idRecyclerView;
    this.spinnerShadow = spinnerShadow;
    this.titleBar = titleBar;
    this.topLine = topLine;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LibxConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikDialogImageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogImageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout params can be built for the root; attach is false and is
    // handled below.
    View root = inflater.inflate(ResourceIds2.galvavik_dialog_image_select, parent, false);
    // parent must be non-null when attachToParent is true. Attaching happens before bind, so a
    // failed bind leaves the view in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogImageSelectBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the failing ID survives the break.
    int id;
    // Each step records its ID before the lookup and breaks out on null, so the first missing ID
    // in this order is the one reported.
    missingId: {
      id = ResourceIds.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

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
      // Looked up as a plain View because only the nested binding's bind needs the concrete
      // layout.
      View idNoPermissionView = ViewBindings.findChildViewById(rootView, id);
      if (idNoPermissionView == null) {
        break missingId;
      }
      // Runs before the remaining IDs are checked. Anything this call throws propagates directly
      // and is not turned into the missing-ID message below.
      LayoutNopermissionImageSelectBinding binding_idNoPermissionView = LayoutNopermissionImageSelectBinding.bind(idNoPermissionView);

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

      id = ResourceIds.spinner_shadow;
      View spinnerShadow = ViewBindings.findChildViewById(rootView, id);
      if (spinnerShadow == null) {
        break missingId;
      }

      id = ResourceIds.title_bar;
      LibxConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = ResourceIds.top_line;
      XImageView topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = ResourceIds.tv_next;
      XTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // The root cast requires a LibxConstraintLayout. The nested binding, not the raw included
      // view, fills the idNoPermissionView field.
      return new GalvavikDialogImageSelectBinding((LibxConstraintLayout) rootView, flContent,
          idAlbumArrow, idAlbumSpinner, binding_idNoPermissionView, idPreviewLv, idPreviewTv,
          idRecyclerView, spinnerShadow, titleBar, topLine, tvNext);
    }
    // Reached only through a break. It turns the failing numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
