/*
 * Binds an inflated layout with a LinearLayout root to two required views, a SectionIndexView and
 * a ListView. inflate inflates the layout resource and passes its root to bind. bind finds both
 * views by id and builds the instance, or throws naming the first id it could not find.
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

public final class GalvavikActivitySetCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under id_phone_area_index_view. This class holds it apart from the ListView and does not
   * connect the two.
   */
  @NonNull
  public final SectionIndexView idPhoneAreaIndexView;

  @NonNull
  public final ListView idPhoneAreaLv;

  private GalvavikActivitySetCountryBinding(@NonNull LinearLayout rootView,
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
  public static GalvavikActivitySetCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikActivitySetCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root itself, not the parent, is returned and handed
    // to bind.
    View root = inflater.inflate(ResourceIds2.galvavik_activity_set_country, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikActivitySetCountryBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by its resource name.
    int id;
    missingId: {
      // Checked first, so if both ids are missing, the index view's id is the one reported.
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

      // Both views were found. The cast requires the layout root to be a LinearLayout.
      return new GalvavikActivitySetCountryBinding((LinearLayout) rootView, idPhoneAreaIndexView,
          idPhoneAreaLv);
    }
    // id still holds the lookup that failed; getResourceName turns it into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
