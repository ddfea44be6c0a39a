/*
 * Binds a FrameLayout-rooted layout with one required ChildRecyclerView under rv_profile. inflate
 * inflates the layout and passes the root to bind, which returns a binding that holds both views
 * or throws a NullPointerException naming rv_profile when it is absent.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.main.me.ui.me.ChildRecyclerView;

public final class GalvavikMeGloryFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ChildRecyclerView rvProfile;

  private GalvavikMeGloryFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ChildRecyclerView rvProfile) {
    this.rootView = rootView;
    this.rvProfile = rvProfile;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikMeGloryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikMeGloryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does it afterwards, and that needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(ResourceIds2.galvavik_me_glory_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikMeGloryFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.rv_profile;
      ChildRecyclerView rvProfile = ViewBindings.findChildViewById(rootView, id);
      if (rvProfile == null) {
        break missingId;
      }

      // Unlike the other bindings here, the root is cast to FrameLayout, so this bind throws
      // ClassCastException when the layout root is of another type.
      return new GalvavikMeGloryFragmentBinding((FrameLayout) rootView, rvProfile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
