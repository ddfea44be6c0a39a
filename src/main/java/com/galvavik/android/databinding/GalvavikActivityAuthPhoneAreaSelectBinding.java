/*
 * Binds the galvavik_activity_auth_phone_area_select layout, whose root is a LinearLayout, to a
 * SectionIndexView and a ListView found by id. inflate creates the views from the layout resource
 * and always delegates to bind. bind either returns a binding that holds both views and the root,
 * or throws naming the first missing view.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.widget.ui.view.SectionIndexView;

public final class GalvavikActivityAuthPhoneAreaSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SectionIndexView idPhoneAreaIndexView;

  @NonNull
  public final ListView idPhoneAreaLv;

  private GalvavikActivityAuthPhoneAreaSelectBinding(@NonNull LinearLayout rootView,
      @NonNull SectionIndexView idPhoneAreaIndexView, @NonNull ListView idPhoneAreaLv) {
    this.rootView = rootView;
    this.idPhoneAreaIndexView = idPhoneAreaIndexView;
    this.idPhoneAreaLv = idPhoneAreaLv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikActivityAuthPhoneAreaSelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached from any parent; getRoot() must be added to a hierarchy by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikActivityAuthPhoneAreaSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the layout root rather than the parent,
    // which bind requires.
    View root = inflater.inflate(ResourceIds2.galvavik_activity_auth_phone_area_select, parent, false);
    if (attachToParent) {
      // A null parent here throws, so attachToParent true needs a real container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikActivityAuthPhoneAreaSelectBinding bind(@NonNull View rootView) {
    int id;
    // Two lookups in order: the index view, then the list. The id of whichever fails first is left
    // in id when the block is exited.
    missingId: {
      id = ResourceIds.id_phone_area_index_view;
      SectionIndexView idPhoneAreaIndexView = ViewBindings.findChildViewById(rootView, id);
      if (idPhoneAreaIndexView == null) {
        break missingId;
      }

      id = ResourceIds.id_phone_area_lv;
      ListView idPhoneAreaLv = ViewBindings.findChildViewById(rootView, id);
      if (idPhoneAreaLv == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view is not a LinearLayout.
      return new GalvavikActivityAuthPhoneAreaSelectBinding((LinearLayout) rootView,
          idPhoneAreaIndexView, idPhoneAreaLv);
    }
    // Example: with the index view present but id_phone_area_lv absent, the message ends with that
    // list view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
