/*
 * Collects the ConstraintLayout root of galvavik_view_page_only_down with its banView and a
 * ViewPager2 held in mRecyclerView. Either inflate overload passes control to bind, which finds
 * ban_view, then m_recycler_view, and only then creates the instance. A half-filled binding is
 * therefore never returned.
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
import androidx.viewpager2.widget.ViewPager2;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.payvideo.views.VideoPayMatchTouchBanView;

/**
 * Binding for galvavik_view_page_only_down. Both banView and mRecyclerView are required.
 */
public final class GalvavikViewPageOnlyDownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VideoPayMatchTouchBanView banView;

  /**
   * Holds a ViewPager2. bind assigns it from m_recycler_view through findChildViewById's generic
   * return, so a view of another class there fails the cast with ClassCastException.
   */
  @NonNull
  public final ViewPager2 mRecyclerView;

  private GalvavikViewPageOnlyDownBinding(@NonNull ConstraintLayout rootView,
      @NonNull VideoPayMatchTouchBanView banView, @NonNull ViewPager2 mRecyclerView) {
    this.rootView = rootView;
    this.banView = banView;
    this.mRecyclerView = mRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikViewPageOnlyDownBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the returned root is detached and its layout
    // attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikViewPageOnlyDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.galvavik_view_page_only_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikViewPageOnlyDownBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so the failure path below reports the id that came
    // back null.
    int id;
    missingId: {
      id = ResourceIds.ban_view;
      VideoPayMatchTouchBanView banView = ViewBindings.findChildViewById(rootView, id);
      if (banView == null) {
        break missingId;
      }

      id = ResourceIds.m_recycler_view;
      ViewPager2 mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      return new GalvavikViewPageOnlyDownBinding((ConstraintLayout) rootView, banView,
          mRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
