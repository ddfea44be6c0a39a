/*
 * Binds a layout whose root element is itself a RecyclerView, so there are no child lookups and no
 * view can be missing. inflate inflates the layout and optionally attaches it before bind wraps
 * the root; bind only checks for null and casts.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galvavik.android.ResourceIds2;

public final class GalvavikFragmentBeautyPanalBeautyBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView mRecyclerView;

  private GalvavikFragmentBeautyPanalBeautyBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView mRecyclerView) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikFragmentBeautyPanalBeautyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikFragmentBeautyPanalBeautyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.galvavik_fragment_beauty_panal_beauty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikFragmentBeautyPanalBeautyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same view object fills both rootView and mRecyclerView, so getRoot() and mRecyclerView
    // refer to one RecyclerView. A root of any other type fails this cast with ClassCastException.
    RecyclerView mRecyclerView = (RecyclerView) rootView;

    return new GalvavikFragmentBeautyPanalBeautyBinding((RecyclerView) rootView, mRecyclerView);
  }
}
