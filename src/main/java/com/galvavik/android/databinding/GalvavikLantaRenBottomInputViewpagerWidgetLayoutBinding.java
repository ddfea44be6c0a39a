/*
 * Holds a reference to the one required child of a FrameLayout-rooted layout: a LibxViewPager
 * found by ResourceIds.id_input_widget_vp. Both inflate overloads end in bind. The layout is
 * always inflated without attaching, added to the parent by addView only when asked, and then
 * passed to bind. bind looks up the child and builds the holder, or throws a NullPointerException
 * naming the missing resource.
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
import com.widget.viewpager.LibxViewPager;

public final class GalvavikLantaRenBottomInputViewpagerWidgetLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LibxViewPager idInputWidgetVp;

  private GalvavikLantaRenBottomInputViewpagerWidgetLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LibxViewPager idInputWidgetVp) {
    this.rootView = rootView;
    this.idInputWidgetVp = idInputWidgetVp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikLantaRenBottomInputViewpagerWidgetLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLantaRenBottomInputViewpagerWidgetLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the returned View is the layout's own
    // root; a non-null parent still supplies its layout params.
    View root = inflater.inflate(ResourceIds2.voice_room_bottom_input_viewpager_widget_layout, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLantaRenBottomInputViewpagerWidgetLayoutBinding bind(@NonNull View rootView) {
    // id holds the resource id of the lookup in progress, so the code after the labeled block can
    // report the one that failed.
    int id;
    missingId: {
      id = ResourceIds.id_input_widget_vp;
      LibxViewPager idInputWidgetVp = ViewBindings.findChildViewById(rootView, id);
      if (idInputWidgetVp == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type raises ClassCastException at this
      // cast.
      return new GalvavikLantaRenBottomInputViewpagerWidgetLayoutBinding((FrameLayout) rootView,
          idInputWidgetVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
