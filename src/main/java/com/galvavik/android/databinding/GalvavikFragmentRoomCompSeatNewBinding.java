/*
 * Wraps a layout whose root is a RecyclerView, exposing that one view as both the binding root and
 * rvSeats. Both inflate overloads end in bind, which casts the view and builds the instance.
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

public final class GalvavikFragmentRoomCompSeatNewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvSeats;

  private GalvavikFragmentRoomCompSeatNewBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvSeats) {
    this.rootView = rootView;
    this.rvSeats = rvSeats;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikFragmentRoomCompSeatNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikFragmentRoomCompSeatNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false the call returns the layout root rather than parent, so the
    // attaching is done by hand afterwards and needs a non-null parent.
    View root = inflater.inflate(ResourceIds2.galvavik_fragment_room_comp_seat_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikFragmentRoomCompSeatNewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view, so rvSeats and rootView end up as the same object, and a root of
    // another class fails here with ClassCastException.
    RecyclerView rvSeats = (RecyclerView) rootView;

    return new GalvavikFragmentRoomCompSeatNewBinding((RecyclerView) rootView, rvSeats);
  }
}
