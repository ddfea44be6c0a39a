/*
 * Binds the dialog_share_sheet layout to typed fields for its line image and target recycler view,
 * plus a root field for the top LinearLayout. inflate builds the tree and calls bind, which checks
 * iv_line and then rv_targets and throws on the first one that is missing.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.views.XImageView;

public final class DialogShareSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XImageView ivLine;

  /**
   * Refers to the same LinearLayout that getRoot returns, not to a child found by ID.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView rvTargets;

  private DialogShareSheetBinding(@NonNull LinearLayout rootView, @NonNull XImageView ivLine,
      @NonNull LinearLayout root, @NonNull RecyclerView rvTargets) {
    this.rootView = rootView;
    this.ivLine = ivLine;
    this.root = root;
    this.rvTargets = rvTargets;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand only when attachToParent is set, so the parent's
    // layout parameters still apply either way.
    View root = inflater.inflate(LayoutIds.dialog_share_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.iv_line;
      XImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      // Taken from rootView itself instead of a child lookup, so it cannot be missing and no null
      // check follows. If the root is not a LinearLayout, this cast throws ClassCastException.
      LinearLayout root = (LinearLayout) rootView;

      id = ResourceIds.rv_targets;
      RecyclerView rvTargets = ViewBindings.findChildViewById(rootView, id);
      if (rvTargets == null) {
        break missingId;
      }

      return new DialogShareSheetBinding((LinearLayout) rootView, ivLine, root, rvTargets);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
