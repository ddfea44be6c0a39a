/*
 * Binds the tab item layout's root and its three children, two plain views and one text view, to
 * final fields. Both inflate overloads end in bind, which looks up the children in field order. It
 * throws a NullPointerException naming the first id that is absent. It builds the binding only
 * when all three are present, and casts the root to its frame layout type at that last step.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.views.XTextView;

import libx.android.design.core.featuring.LibxFrameLayout;

public final class GalvavikLayoutItemGiftTabBinding implements ViewBinding {
  @NonNull
  private final LibxFrameLayout rootView;

  /**
   * idNewRed and idRed are typed only as View, so bind accepts any view class under those ids and
   * their lookup never fails on type.
   */
  @NonNull
  public final View idNewRed;

  @NonNull
  public final View idRed;

  @NonNull
  public final XTextView tvName;

  private GalvavikLayoutItemGiftTabBinding(@NonNull LibxFrameLayout rootView,
      @NonNull View idNewRed, @NonNull View idRed, @NonNull XTextView tvName) {
    this.rootView = rootView;
    this.idNewRed = idNewRed;
    this.idRed = idRed;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LibxFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikLayoutItemGiftTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutItemGiftTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only, and adding to it happens next, so bind always
    // receives the inflated root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.galvavik_layout_item_gift_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLayoutItemGiftTabBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    missingId: {
      id = ResourceIds.id_new_red;
      View idNewRed = ViewBindings.findChildViewById(rootView, id);
      if (idNewRed == null) {
        break missingId;
      }

      id = ResourceIds.id_red;
      View idRed = ViewBindings.findChildViewById(rootView, id);
      if (idRed == null) {
        break missingId;
      }

      id = ResourceIds.tv_name;
      XTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new GalvavikLayoutItemGiftTabBinding((LibxFrameLayout) rootView, idNewRed, idRed,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
