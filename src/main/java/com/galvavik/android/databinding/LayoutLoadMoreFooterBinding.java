/*
 * Turns the view tree of ResourceIds2.layout_load_more_footer into a FrameLayout root holding one
 * ProgressView and two MicoTextView children, each kept in a final field. The inflate overloads
 * create the layout and pass its root to bind. bind checks the loading, more and nomore ids in
 * that order and throws a NullPointerException naming the first one that is absent. This class
 * does not decide which of the three views is visible; it only hands out references to them.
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
import com.widget.ui.textview.MicoTextView;

import com.widget.ui.view.ProgressView;

public final class LayoutLoadMoreFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressView idLoadmoreFooterLoading;

  @NonNull
  public final MicoTextView idLoadmoreFooterMore;

  @NonNull
  public final MicoTextView idLoadmoreFooterNomore;

  private LayoutLoadMoreFooterBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressView idLoadmoreFooterLoading, @NonNull MicoTextView idLoadmoreFooterMore,
      @NonNull MicoTextView idLoadmoreFooterNomore) {
    this.rootView = rootView;
    this.idLoadmoreFooterLoading = idLoadmoreFooterLoading;
    this.idLoadmoreFooterMore = idLoadmoreFooterMore;
    this.idLoadmoreFooterNomore = idLoadmoreFooterNomore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadMoreFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left detached and gets no LayoutParams from a parent. The caller attaches
    // getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadMoreFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so that the LayoutParams still come from parent. attachToParent
    // set to true with a null parent makes addView throw.
    View root = inflater.inflate(ResourceIds2.layout_load_more_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadMoreFooterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The order of these three lookups decides which name appears in the exception. For example,
      // if both more and nomore are missing, id_loadmore_footer_more is reported.
      id = ResourceIds.id_loadmore_footer_loading;
      ProgressView idLoadmoreFooterLoading = ViewBindings.findChildViewById(rootView, id);
      if (idLoadmoreFooterLoading == null) {
        break missingId;
      }

      id = ResourceIds.id_loadmore_footer_more;
      MicoTextView idLoadmoreFooterMore = ViewBindings.findChildViewById(rootView, id);
      if (idLoadmoreFooterMore == null) {
        break missingId;
      }

      id = ResourceIds.id_loadmore_footer_nomore;
      MicoTextView idLoadmoreFooterNomore = ViewBindings.findChildViewById(rootView, id);
      if (idLoadmoreFooterNomore == null) {
        break missingId;
      }

      // The cast to FrameLayout happens last, so a missing child is reported before a wrong root
      // type.
      return new LayoutLoadMoreFooterBinding((FrameLayout) rootView, idLoadmoreFooterLoading,
          idLoadmoreFooterMore, idLoadmoreFooterNomore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
