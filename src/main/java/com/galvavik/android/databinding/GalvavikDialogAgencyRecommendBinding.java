/*
 * Exposes typed references for a dialog with a title, a cancel text, a button text and an embedded
 * item layout that is itself wrapped in a GalvavikItemAgencyListBinding. Inflation goes through
 * inflate, which hands the root to bind. bind resolves each child by id in turn and either returns
 * the finished holder or throws, naming the first id it could not find.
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

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikDialogAgencyRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GalvavikItemAgencyListBinding layoutRecommend;

  @NonNull
  public final LibxTextView tvButton;

  @NonNull
  public final LibxTextView tvCancel;

  @NonNull
  public final LibxTextView tvTitle;

  private GalvavikDialogAgencyRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull GalvavikItemAgencyListBinding layoutRecommend, @NonNull LibxTextView tvButton,
      @NonNull LibxTextView tvCancel, @NonNull LibxTextView tvTitle) {
    this.rootView = rootView;
    this.layoutRecommend = layoutRecommend;
    this.tvButton = tvButton;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikDialogAgencyRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogAgencyRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params that suit that
    // parent; attachment, if requested, happens next and needs a non-null parent.
    View root = inflater.inflate(ResourceIds2.galvavik_dialog_agency_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogAgencyRecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.layout_recommend;
      View layoutRecommend = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecommend == null) {
        break missingId;
      }
      // The included view is bound here, before the remaining lookups, so this nested bind call
      // runs even if a later child in this layout turns out to be missing.
      GalvavikItemAgencyListBinding binding_layoutRecommend = GalvavikItemAgencyListBinding.bind(layoutRecommend);

      id = ResourceIds.tv_button;
      LibxTextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = ResourceIds.tv_cancel;
      LibxTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      LibxTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new GalvavikDialogAgencyRecommendBinding((ConstraintLayout) rootView,
          binding_layoutRecommend, tvButton, tvCancel, tvTitle);
    }
    // Example: if tv_cancel is absent, id still holds ResourceIds.tv_cancel, and the message ends
    // with that id's full resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
