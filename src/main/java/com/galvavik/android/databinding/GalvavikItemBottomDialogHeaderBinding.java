/*
 * Binds the bottom-dialog header layout, an XLinearLayout root holding one header text view, to a
 * small holder. inflate creates the tree and always finishes through bind, which looks up the
 * single child and throws a NullPointerException with its resource name if it is absent.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XLinearLayout;
import com.galvavik.android.views.XTextView;

public final class GalvavikItemBottomDialogHeaderBinding implements ViewBinding {
  @NonNull
  private final XLinearLayout rootView;

  @NonNull
  public final XTextView tvHeader;

  private GalvavikItemBottomDialogHeaderBinding(@NonNull XLinearLayout rootView,
      @NonNull XTextView tvHeader) {
    this.rootView = rootView;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public XLinearLayout getRoot() {
    // Returns the XLinearLayout type, not just View, so callers can use its methods without
    // casting.
    return rootView;
  }

  @NonNull
  public static GalvavikItemBottomDialogHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemBottomDialogHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes the root's layout params here, and attachment happens in the branch
    // below, which needs a non-null parent.
    View root = inflater.inflate(ResourceIds2.galvavik_item_bottom_dialog_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemBottomDialogHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With a single lookup, the exception can only ever name tv_header.
    missingId: {
      id = ResourceIds.tv_header;
      XTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // The root is cast to XLinearLayout after tv_header is found, so a root of any other class
      // throws ClassCastException here.
      return new GalvavikItemBottomDialogHeaderBinding((XLinearLayout) rootView, tvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
