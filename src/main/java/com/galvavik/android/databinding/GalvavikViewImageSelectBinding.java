/*
 * Turns an inflated image-select layout into a binding that holds nine child references plus the
 * root, one of them wrapped in its own LayoutNopermissionImageSelectBinding. Control runs from
 * inflate to bind to the private constructor. bind looks up each id in a fixed order and stores
 * the id it is about to check in id, so a failed lookup can report it. The no-permission child is
 * found as a plain View and passed to the nested binding's bind before the recycler view is looked
 * up.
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

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.XSpinner;
import com.galvavik.android.views.XTextView;

import libx.android.design.core.featuring.LibxConstraintLayout;
import libx.android.design.recyclerview.LibxRecyclerView;

/**
 * Binding for galvavik_view_image_select. The no-permission area is exposed as its own nested
 * binding, not as a raw view.
 */
public final class GalvavikViewImageSelectBinding implements ViewBinding {
  @NonNull
  private final LibxConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final XImageView idAlbumArrow;

  @NonNull
  public final XSpinner idAlbumSpinner;

  /**
   * Holds a nested binding rather than a view; bind builds it by passing the view found under
   * id_no_permission_view to LayoutNopermissionImageSelectBinding.bind.
   */
  @NonNull
  public final LayoutNopermissionImageSelectBinding idNoPermissionView;

  @NonNull
  public final LibxRecyclerView idRecyclerView;

  /**
   * Typed as plain View, so callers get no widget-specific methods for spinnerShadow.
   */
  @NonNull
  public final View spinnerShadow;

  @NonNull
  public final LibxConstraintLayout titleBar;

  @NonNull
  public final XImageView topLine;

  @NonNull
  public final XTextView tvNext;

  private GalvavikViewImageSelectBinding(@NonNull LibxConstraintLayout rootView,
      @NonNull FrameLayout flContent, @NonNull XImageView idAlbumArrow,
      @NonNull XSpinner idAlbumSpinner, @NonNull LayoutNopermissionImageSelectBinding idNoPermissionView,
      @NonNull LibxRecyclerView idRecyclerView, @NonNull View spinnerShadow,
      @NonNull LibxConstraintLayout titleBar, @NonNull XImageView topLine,
      @NonNull XTextView tvNext) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.idAlbumArrow = idAlbumArrow;
    this.idAlbumSpinner = idAlbumSpinner;
    this.idNoPermissionView = idNoPermissionView;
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
  public static GalvavikViewImageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikViewImageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation ignores attachToParent, and the parent only supplies layout params. Attaching is
    // left to addView, so the returned root is always the inflated layout itself and not the
    // parent.
    View root = inflater.inflate(LayoutIds.galvavik_view_image_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikViewImageSelectBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup, so when a lookup returns null and break leaves the
    // labeled block, id still names the view that was not found.
    int id;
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
      View idNoPermissionView = ViewBindings.findChildViewById(rootView, id);
      if (idNoPermissionView == null) {
        break missingId;
      }
      // The nested bind runs as soon as the view is found. If it throws, that exception leaves
      // this method directly and the lookups from id_recycler_view on are skipped.
      LayoutNopermissionImageSelectBinding binding_idNoPermissionView = LayoutNopermissionImageSelectBinding.bind(idNoPermissionView);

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

      // The cast to LibxConstraintLayout comes only after every child is found, so a root of
      // another class fails with ClassCastException rather than a missing-view error.
      return new GalvavikViewImageSelectBinding((LibxConstraintLayout) rootView, flContent,
          idAlbumArrow, idAlbumSpinner, binding_idNoPermissionView, idRecyclerView, spinnerShadow,
          titleBar, topLine, tvNext);
    }
    // Reached only through a break. getResourceName turns the int id into its full resource name;
    // for example, a missing tv_next gives a message ending in ":id/tv_next".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
