/*
 * Binds galvavik_view_gender, whose root is an XLinearLayout holding a gender XImageView and an
 * age XTextView. bind looks up the image, takes idRoot by casting the root, then looks up the
 * text, and builds the binding only if both lookups succeed. The inflate overloads inflate the
 * layout and pass its root to bind.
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
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.XLinearLayout;
import com.galvavik.android.views.XTextView;

/**
 * Binding for galvavik_view_gender. idRoot and rootView are the same object.
 */
public final class GalvavikViewGenderBinding implements ViewBinding {
  @NonNull
  private final XLinearLayout rootView;

  @NonNull
  public final XImageView idIvGalvavikGender;

  /**
   * Refers to the root itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final XLinearLayout idRoot;

  @NonNull
  public final XTextView idTvGalvavikAge;

  private GalvavikViewGenderBinding(@NonNull XLinearLayout rootView,
      @NonNull XImageView idIvGalvavikGender, @NonNull XLinearLayout idRoot,
      @NonNull XTextView idTvGalvavikAge) {
    this.rootView = rootView;
    this.idIvGalvavikGender = idIvGalvavikGender;
    this.idRoot = idRoot;
    this.idTvGalvavikAge = idTvGalvavikAge;
  }

  @NonNull
  @Override
  public XLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikViewGenderBinding bind(@NonNull View rootView) {
    // Assigned only before the two lookups, so a failure can name only idIvGalvavikGender or
    // idTvGalvavikAge.
    int id;
    missingId: {
      id = ResourceIds.idIvGalvavikGender;
      // findChildViewById searches descendants, and a match of another class throws
      // ClassCastException at this assignment.
      XImageView idIvGalvavikGender = ViewBindings.findChildViewById(rootView, id);
      if (idIvGalvavikGender == null) {
        break missingId;
      }

      // A cast instead of a lookup, since the root's own id is not among its descendants; if the
      // gender lookup already failed, this cast never runs.
      XLinearLayout idRoot = (XLinearLayout) rootView;

      id = ResourceIds.idTvGalvavikAge;
      XTextView idTvGalvavikAge = ViewBindings.findChildViewById(rootView, id);
      if (idTvGalvavikAge == null) {
        break missingId;
      }

      return new GalvavikViewGenderBinding((XLinearLayout) rootView, idIvGalvavikGender, idRoot,
          idTvGalvavikAge);
    }
    // Example: with the image present and the age text missing, id is ResourceIds.idTvGalvavikAge
    // and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GalvavikViewGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikViewGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, parent only shapes the root's LayoutParams; a true flag with
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(ResourceIds2.galvavik_view_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
