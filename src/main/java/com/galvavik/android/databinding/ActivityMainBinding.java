/*
 * Wraps the main screen layout: a RelativeLayout holding a fragment container, a PAG image view, a
 * frame container and an included navigation bar. bind resolves each child by id in order. For the
 * included bar it wraps the found view in its own LayoutMainNavigationbarBinding, so callers reach
 * the bar's children through that nested binding. Creation goes through inflate or bind, and a
 * missing child stops bind with an exception naming its id.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.main.ui.widget.MainFragmentContainer;

import org.libpag.PAGImageView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MainFragmentContainer idFragmentContainer;

  /**
   * Nested binding for the included navigation bar rather than the raw view.
   */
  @NonNull
  public final LayoutMainNavigationbarBinding includeNavigationBar;

  @NonNull
  public final PAGImageView ivLikeView;

  @NonNull
  public final FrameLayout preWbContainer;

  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull MainFragmentContainer idFragmentContainer,
      @NonNull LayoutMainNavigationbarBinding includeNavigationBar,
      @NonNull PAGImageView ivLikeView, @NonNull FrameLayout preWbContainer) {
    this.rootView = rootView;
    this.idFragmentContainer = idFragmentContainer;
    this.includeNavigationBar = includeNavigationBar;
    this.ivLikeView = ivLikeView;
    this.preWbContainer = preWbContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activityMain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // If the fragment container is found but the include is not, id holds
    // ResourceIds.includeNavigationBar at the break, and neither the nested binding nor the later
    // views are created.
    missingId: {
      id = ResourceIds.idFragmentContainer;
      MainFragmentContainer idFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (idFragmentContainer == null) {
        break missingId;
      }

      id = ResourceIds.includeNavigationBar;
      // Found as a plain View because it is handed to the nested binding rather than used
      // directly.
      View includeNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (includeNavigationBar == null) {
        break missingId;
      }
      // Runs only after the include was found; any exception from the nested bind propagates
      // straight out of this method, so its message comes from that binding rather than from the
      // check below.
      LayoutMainNavigationbarBinding binding_includeNavigationBar = LayoutMainNavigationbarBinding.bind(includeNavigationBar);

      id = ResourceIds.ivLikeView;
      PAGImageView ivLikeView = ViewBindings.findChildViewById(rootView, id);
      if (ivLikeView == null) {
        break missingId;
      }

      id = ResourceIds.preWbContainer;
      FrameLayout preWbContainer = ViewBindings.findChildViewById(rootView, id);
      if (preWbContainer == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivityMainBinding((RelativeLayout) rootView, idFragmentContainer,
          binding_includeNavigationBar, ivLikeView, preWbContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
