/*
 * Binds a bottom-dialog option row: a ConstraintLayout root with an option label, a description
 * and a divider view. inflate creates the row and passes it to bind, which resolves the three
 * children in order, returns a populated holder, or throws for the first missing id.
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

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XTextView;

public final class GalvavikItemBottomDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XTextView tvOption;

  @NonNull
  public final XTextView tvOptionDesc;

  /**
   * Typed as plain View, so any view class with id view_line satisfies the lookup without a cast
   * failure.
   */
  @NonNull
  public final View viewLine;

  private GalvavikItemBottomDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull XTextView tvOption, @NonNull XTextView tvOptionDesc, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvOption = tvOption;
    this.tvOptionDesc = tvOptionDesc;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the row the container's layout params;
    // addView below attaches it only on request.
    View root = inflater.inflate(ResourceIds2.galvavik_item_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemBottomDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Three lookups in order. If tv_option_desc is missing, id holds tv_option_desc when the block
    // is left and view_line is never looked up.
    missingId: {
      id = ResourceIds.tv_option;
      XTextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      id = ResourceIds.tv_option_desc;
      XTextView tvOptionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionDesc == null) {
        break missingId;
      }

      id = ResourceIds.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root cast comes after the children are found, so a non-ConstraintLayout root fails
      // here with ClassCastException.
      return new GalvavikItemBottomDialogBinding((ConstraintLayout) rootView, tvOption,
          tvOptionDesc, viewLine);
    }
    // Builds the message from the resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
