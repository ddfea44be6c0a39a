/*
 * Binds a layout with an XFrameLayout root and five required descendants, among them a
 * FeedCommentView, a TitleButton and a LibxSwipeRefreshLayout. The static inflate methods build
 * the tree from ResourceIds2.activityMomentDetail and pass it to bind. bind resolves each id in
 * declaration order and either returns a binding with every field set or throws naming the first
 * absent one.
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
import com.base.widget.view.TitleButton;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.main.feed.ui.widget.FeedCommentView;
import com.galvavik.android.views.XFrameLayout;

public final class GalvavikActivityMomentDetailBinding implements ViewBinding {
  @NonNull
  private final XFrameLayout rootView;

  @NonNull
  public final FrameLayout flComment;

  @NonNull
  public final FrameLayout flEffect;

  @NonNull
  public final FeedCommentView idFeedComment;

  @NonNull
  public final TitleButton idFeedShare;

  @NonNull
  public final LibxSwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private; bind is the only caller, and it passes views it has already checked for null.
   */
  private GalvavikActivityMomentDetailBinding(@NonNull XFrameLayout rootView,
      @NonNull FrameLayout flComment, @NonNull FrameLayout flEffect,
      @NonNull FeedCommentView idFeedComment, @NonNull TitleButton idFeedShare,
      @NonNull LibxSwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.flComment = flComment;
    this.flEffect = flEffect;
    this.idFeedComment = idFeedComment;
    this.idFeedShare = idFeedShare;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public XFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikActivityMomentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikActivityMomentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root for bind; attachment, if
    // requested, happens next with addView and needs a non-null parent.
    View root = inflater.inflate(ResourceIds2.activityMomentDetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikActivityMomentDetailBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = ResourceIds.flComment;
      FrameLayout flComment = ViewBindings.findChildViewById(rootView, id);
      if (flComment == null) {
        break missingId;
      }

      id = ResourceIds.flEffect;
      FrameLayout flEffect = ViewBindings.findChildViewById(rootView, id);
      if (flEffect == null) {
        break missingId;
      }

      id = ResourceIds.idFeedComment;
      FeedCommentView idFeedComment = ViewBindings.findChildViewById(rootView, id);
      if (idFeedComment == null) {
        break missingId;
      }

      id = ResourceIds.idFeedShare;
      TitleButton idFeedShare = ViewBindings.findChildViewById(rootView, id);
      if (idFeedShare == null) {
        break missingId;
      }

      // The last check; if flComment, flEffect, idFeedComment and idFeedShare were all found but
      // this one is not, the exception names swipeRefreshLayout's resource.
      id = ResourceIds.swipeRefreshLayout;
      LibxSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Casting the root to XFrameLayout throws ClassCastException if the layout root is another
      // type, even when all children exist.
      return new GalvavikActivityMomentDetailBinding((XFrameLayout) rootView, flComment, flEffect,
          idFeedComment, idFeedShare, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
