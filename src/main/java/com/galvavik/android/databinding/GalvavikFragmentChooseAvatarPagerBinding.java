/*
 * Binds the choose-avatar pager layout: a FrameLayout root with one required
 * LibxSwipeRefreshLayout child. inflate produces the view tree and hands it to bind. bind either
 * returns the holder or throws when the child id is absent.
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

import com.base.widget.swiperefresh.LibxSwipeRefreshLayout;
import com.galvavik.android.R;

/**
 * Binding for galvavik_fragment_choose_avatar_pager: a FrameLayout root with one required child.
 */
public final class GalvavikFragmentChooseAvatarPagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LibxSwipeRefreshLayout mRecyclerView;

  private GalvavikFragmentChooseAvatarPagerBinding(@NonNull FrameLayout rootView,
      @NonNull LibxSwipeRefreshLayout mRecyclerView) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikFragmentChooseAvatarPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikFragmentChooseAvatarPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the inflated root, not the parent, for bind.
    // Attaching happens below only on request.
    View root = inflater.inflate(R.layout.galvavik_fragment_choose_avatar_pager, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikFragmentChooseAvatarPagerBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report its resource name.
    int id;
    // If the lookup fails, id still equals R.id.m_recyclerView, so the exception after this block
    // names that entry.
    missingId: {
      id = R.id.m_recyclerView;
      LibxSwipeRefreshLayout mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after the child is found. A root of another type
      // gives ClassCastException here.
      return new GalvavikFragmentChooseAvatarPagerBinding((FrameLayout) rootView, mRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
