/*
 * Looks up one required child, found by ResourceIds.id_blank_click_view, and keeps the root as
 * given. inflate inflates without attaching, adds the root to the parent only on request, and
 * calls bind, which either builds the holder or throws a NullPointerException naming the missing
 * resource.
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
import com.galvavik.android.room.inputpanel.widget.LantaRenInputLayout;

/**
 * Binding for the input-panel dialog layout, whose root is a LantaRenInputLayout.
 */
public final class GalvavikLantaRenDialogInputpanelBinding implements ViewBinding {
  @NonNull
  private final LantaRenInputLayout rootView_;

  @NonNull
  public final View idBlankClickView;

  /**
   * Same object as rootView_ and as getRoot(); bind casts the one root view into both fields.
   */
  @NonNull
  public final LantaRenInputLayout rootView;

  private GalvavikLantaRenDialogInputpanelBinding(@NonNull LantaRenInputLayout rootView_,
      @NonNull View idBlankClickView, @NonNull LantaRenInputLayout rootView) {
    this.rootView_ = rootView_;
    this.idBlankClickView = idBlankClickView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LantaRenInputLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static GalvavikLantaRenDialogInputpanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLantaRenDialogInputpanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.voice_room_dialog_inputpanel, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLantaRenDialogInputpanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only this child is looked up. findChildViewById searches below the root and would not
      // return the root itself, so the root comes from the argument.
      id = ResourceIds.id_blank_click_view;
      View idBlankClickView = ViewBindings.findChildViewById(rootView, id);
      if (idBlankClickView == null) {
        break missingId;
      }

      LantaRenInputLayout rootView_ = (LantaRenInputLayout) rootView;

      // The first and third arguments are the same root cast to LantaRenInputLayout; a root of
      // another type fails with ClassCastException.
      return new GalvavikLantaRenDialogInputpanelBinding((LantaRenInputLayout) rootView,
          idBlankClickView, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
