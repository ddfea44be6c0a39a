/*
 * Inflates or wraps the galvavik_dialog_room_more layout and returns its FrameLayout root together
 * with the RecyclerView found under it. Both inflate overloads end in bind, so the view lookup and
 * the missing-view error are handled in one place. Callers then use rvMore and getRoot() directly.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;

import libx.android.design.core.featuring.LibxFrameLayout;

/**
 * Holds the views of galvavik_dialog_room_more. Instances come only from bind, which throws rather
 * than leave rvMore null.
 */
public final class GalvavikDialogRoomMoreBinding implements ViewBinding {
  @NonNull
  private final LibxFrameLayout rootView;

  @NonNull
  public final RecyclerView rvMore;

  private GalvavikDialogRoomMoreBinding(@NonNull LibxFrameLayout rootView,
      @NonNull RecyclerView rvMore) {
    this.rootView = rootView;
    this.rvMore = rvMore;
  }

  @Override
  @NonNull
  public LibxFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikDialogRoomMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogRoomMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; parent is passed only so the root gets layout
    // params that fit it. Attaching is done by hand below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(ResourceIds2.galvavik_dialog_room_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogRoomMoreBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = ResourceIds.rv_more;
      RecyclerView rvMore = ViewBindings.findChildViewById(rootView, id);
      if (rvMore == null) {
        break missingId;
      }

      // The root is cast only after rvMore is found, so a root of another type throws
      // ClassCastException only when the child is present.
      return new GalvavikDialogRoomMoreBinding((LibxFrameLayout) rootView, rvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
