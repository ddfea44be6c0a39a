/*
 * Binds galvavik_dialog_room_pk_tips into typed fields for a confirm view, a scroll container, a
 * title and three description views. The private root field backs getRoot(), and the public
 * rootView field holds the very same ConstraintLayout, so callers can reach the root either way.
 * inflate always goes through bind, which checks six child ids in order and throws for the first
 * absent one.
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
import com.galvavik.android.views.XLibxTextView;

import libx.android.design.core.featuring.LibxScrollView;
import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikDialogRoomPkTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final XLibxTextView idButtonConfirm;

  @NonNull
  public final LibxScrollView llContent;

  /**
   * Same object as root, set from the cast in bind; it is not a separate view found by id.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LibxTextView tvDes1;

  @NonNull
  public final LibxTextView tvDes2;

  @NonNull
  public final LibxTextView tvDes3;

  @NonNull
  public final LibxTextView tvTitle;

  private GalvavikDialogRoomPkTipsBinding(@NonNull ConstraintLayout root,
      @NonNull XLibxTextView idButtonConfirm, @NonNull LibxScrollView llContent,
      @NonNull ConstraintLayout rootView, @NonNull LibxTextView tvDes1,
      @NonNull LibxTextView tvDes2, @NonNull LibxTextView tvDes3, @NonNull LibxTextView tvTitle) {
    this.root = root;
    this.idButtonConfirm = idButtonConfirm;
    this.llContent = llContent;
    this.rootView = rootView;
    this.tvDes1 = tvDes1;
    this.tvDes2 = tvDes2;
    this.tvDes3 = tvDes3;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GalvavikDialogRoomPkTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogRoomPkTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView below does so when asked and then needs a
    // non-null parent.
    View root = inflater.inflate(ResourceIds2.galvavik_dialog_room_pk_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogRoomPkTipsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Each lookup sets id first, so the failing id is the one reported. For example, when only
      // tv_des2 is absent, id ends at ResourceIds.tv_des2 after tv_des1 was found.
      id = ResourceIds.id_button_confirm;
      XLibxTextView idButtonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (idButtonConfirm == null) {
        break missingId;
      }

      id = ResourceIds.ll_content;
      LibxScrollView llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // This cast sits between the lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only once id_button_confirm and ll_content are both found. Otherwise
      // the missing-view error comes first.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = ResourceIds.tv_des1;
      LibxTextView tvDes1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDes1 == null) {
        break missingId;
      }

      id = ResourceIds.tv_des2;
      LibxTextView tvDes2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDes2 == null) {
        break missingId;
      }

      id = ResourceIds.tv_des3;
      LibxTextView tvDes3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDes3 == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      LibxTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast twice, once for getRoot() and once stored as rootView_, and both casts
      // yield the same reference.
      return new GalvavikDialogRoomPkTipsBinding((ConstraintLayout) rootView, idButtonConfirm,
          llContent, rootView_, tvDes1, tvDes2, tvDes3, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
