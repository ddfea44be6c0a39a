/*
 * Wraps the views of an inflated layout whose root is a SmartRefreshLayout so callers can reach
 * the refresh header and the nested recycler view as typed fields. Either inflate overload builds
 * the view tree and hands it to bind. bind finds each child by resource ID and throws a
 * NullPointerException naming the first ID it cannot find; otherwise it builds the binding. The
 * root is stored twice, as rootView and as swipeRefreshLayout, and both point at the same object.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.main.me.ui.me.ParentRecyclerView;

public final class GalvavikFragmentMainLantaRenListFollowBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final MaterialHeader mMaterialHeader;

  @NonNull
  public final ParentRecyclerView mRecyclerView;

  /**
   * Not looked up as a child: bind casts the root itself into this field, so this field and
   * getRoot return the same instance.
   */
  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  private GalvavikFragmentMainLantaRenListFollowBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull MaterialHeader mMaterialHeader, @NonNull ParentRecyclerView mRecyclerView,
      @NonNull SmartRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.mMaterialHeader = mMaterialHeader;
    this.mRecyclerView = mRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikFragmentMainLantaRenListFollowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikFragmentMainLantaRenListFollowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater only uses parent for layout params and
    // returns the inflated root. Attaching is done separately below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.galvavik_fragment_main_voice_room_list_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikFragmentMainLantaRenListFollowBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      id = ResourceIds.mMaterialHeader;
      MaterialHeader mMaterialHeader = ViewBindings.findChildViewById(rootView, id);
      if (mMaterialHeader == null) {
        break missingId;
      }

      id = ResourceIds.mRecyclerView;
      ParentRecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root of any other type fails here with a
      // ClassCastException instead of the missing-ID error.
      SmartRefreshLayout swipeRefreshLayout = (SmartRefreshLayout) rootView;

      return new GalvavikFragmentMainLantaRenListFollowBinding((SmartRefreshLayout) rootView,
          mMaterialHeader, mRecyclerView, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
