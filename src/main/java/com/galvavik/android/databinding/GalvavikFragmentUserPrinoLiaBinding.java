/*
 * Binds a layout whose FrameLayout root holds a single required MeLibxSwipeRefreshLayout child,
 * exposed as mRecyclerView. inflate builds the view tree and delegates to bind, which finds that
 * child by id and throws if it is absent, so a returned instance always holds a non-null child.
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
import com.galvavik.android.main.me.ui.me.MeLibxSwipeRefreshLayout;

public final class GalvavikFragmentUserPrinoLiaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MeLibxSwipeRefreshLayout mRecyclerView;

  private GalvavikFragmentUserPrinoLiaBinding(@NonNull FrameLayout rootView,
      @NonNull MeLibxSwipeRefreshLayout mRecyclerView) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikFragmentUserPrinoLiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikFragmentUserPrinoLiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; when attachToParent is true it must be
    // non-null, since addView is called on it directly.
    View root = inflater.inflate(ResourceIds2.galvavik_fragment_user_gift_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikFragmentUserPrinoLiaBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below.
    int id;
    // The label exists only so that break can skip the return; id keeps the id that was being
    // looked up, so the exception names the missing view.
    missingId: {
      id = ResourceIds.user_gift_wall_recycler_view;
      MeLibxSwipeRefreshLayout mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      // If rootView is not a FrameLayout, this cast throws ClassCastException.
      return new GalvavikFragmentUserPrinoLiaBinding((FrameLayout) rootView, mRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
