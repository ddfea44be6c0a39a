/*
 * Inflates galvavik_view_video_match_pager_view and binds four children of its ConstraintLayout
 * root: banView, btn, mRecyclerView and tipsView. bind looks them up in that order and stops at
 * the first absent one. The exception therefore names the earliest missing id, and later ids are
 * never searched. An instance from any factory method holds all four views.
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

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceLayouts;
import com.galvavik.android.payvideo.views.VideoPayMatchTouchBanView;

public final class GalvavikViewRallaLiaPagerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VideoPayMatchTouchBanView banView;

  /**
   * Typed as plain View, so bind accepts any view class under this id without a cast.
   */
  @NonNull
  public final View btn;

  @NonNull
  public final ViewPager2 mRecyclerView;

  @NonNull
  public final View tipsView;

  private GalvavikViewRallaLiaPagerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull VideoPayMatchTouchBanView banView, @NonNull View btn,
      @NonNull ViewPager2 mRecyclerView, @NonNull View tipsView) {
    this.rootView = rootView;
    this.banView = banView;
    this.btn = btn;
    this.mRecyclerView = mRecyclerView;
    this.tipsView = tipsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikViewRallaLiaPagerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikViewRallaLiaPagerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when attachToParent is true. addView below then attaches
    // it, which needs a non-null parent.
    View root = inflater.inflate(ResourceLayouts.galvavik_view_video_match_pager_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikViewRallaLiaPagerViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = ResourceIds.banView;
      VideoPayMatchTouchBanView banView = (VideoPayMatchTouchBanView) ViewBindings.findChildViewById(rootView, id);
      if (banView == null) {
        break missingId;
      }

      id = ResourceIds.btn;
      // No cast here: btn and tipsView are kept as View, so only their presence is checked.
      // banView and mRecyclerView must also match their declared classes.
      View btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = ResourceIds.mRecyclerView;
      ViewPager2 mRecyclerView = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = ResourceIds.tipsView;
      View tipsView = ViewBindings.findChildViewById(rootView, id);
      if (tipsView == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null views, which is what lets every
      // field be marked NonNull.
      return new GalvavikViewRallaLiaPagerViewBinding((ConstraintLayout) rootView, banView, btn,
          mRecyclerView, tipsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
