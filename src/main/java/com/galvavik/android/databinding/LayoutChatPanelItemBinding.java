/*
 * Binds the chat panel item layout: an XFrameLayout root with two plain View children, id_new_red
 * and id_new_type_red. inflate builds the view tree and passes it to bind, which finds both
 * children and only then creates the binding. Because both fields are typed as View, any view
 * class under those IDs satisfies the lookups, and only a missing ID or a non-XFrameLayout root
 * makes bind fail.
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
import com.galvavik.android.views.XFrameLayout;

public final class LayoutChatPanelItemBinding implements ViewBinding {
  @NonNull
  private final XFrameLayout rootView;

  @NonNull
  public final View idNewRed;

  @NonNull
  public final View idNewTypeRed;

  /**
   * Private; reached only from bind after both children are found.
   */
  private LayoutChatPanelItemBinding(@NonNull XFrameLayout rootView, @NonNull View idNewRed,
      @NonNull View idNewTypeRed) {
    this.rootView = rootView;
    this.idNewRed = idNewRed;
    this.idNewTypeRed = idNewTypeRed;
  }

  @Override
  @NonNull
  public XFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatPanelItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatPanelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, since attachToRoot is false. If attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(ResourceIds2.layout_chat_panel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatPanelItemBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the ID reported in the exception.
    int id;
    // id_new_red is checked first. If both IDs are absent, id_new_red is named in the exception,
    // because the break fires before id is reassigned.
    missingId: {
      id = ResourceIds.id_new_red;
      View idNewRed = ViewBindings.findChildViewById(rootView, id);
      if (idNewRed == null) {
        break missingId;
      }

      id = ResourceIds.id_new_type_red;
      View idNewTypeRed = ViewBindings.findChildViewById(rootView, id);
      if (idNewTypeRed == null) {
        break missingId;
      }

      // The root must be an XFrameLayout, or this cast throws ClassCastException.
      return new LayoutChatPanelItemBinding((XFrameLayout) rootView, idNewRed, idNewTypeRed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
