/*
 * Inflates an item layout whose root is a LibxFrameLayout and binds it twice, as rootView and
 * contentView, along with five required descendants that include a RecyclerView. inflate forwards
 * the new root to bind. bind casts the root first, then looks up iv_icon, recycler_view, tv_check,
 * tv_feed_content and tv_title in order. It either constructs the binding or throws a
 * NullPointerException naming the first missing id.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.widget.ui.view.GradientTextView;

import libx.android.design.core.featuring.LibxFrameLayout;
import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikItemSingleChatContentFeedBinding implements ViewBinding {
  @NonNull
  private final LibxFrameLayout rootView;

  /**
   * Holds the root view itself, cast in bind. No separate child is looked up for it.
   */
  @NonNull
  public final LibxFrameLayout contentView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Only the RecyclerView is exposed here; bind sets neither an adapter nor a layout manager, so
   * the caller has to provide both.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final GradientTextView tvCheck;

  @NonNull
  public final LibxTextView tvFeedContent;

  @NonNull
  public final LibxTextView tvTitle;

  private GalvavikItemSingleChatContentFeedBinding(@NonNull LibxFrameLayout rootView,
      @NonNull LibxFrameLayout contentView, @NonNull ImageView ivIcon,
      @NonNull RecyclerView recyclerView, @NonNull GradientTextView tvCheck,
      @NonNull LibxTextView tvFeedContent, @NonNull LibxTextView tvTitle) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.ivIcon = ivIcon;
    this.recyclerView = recyclerView;
    this.tvCheck = tvCheck;
    this.tvFeedContent = tvFeedContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LibxFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemSingleChatContentFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root is not in any view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemSingleChatContentFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.galvavik_item_single_chat_content_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemSingleChatContentFeedBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a failed lookup reports its resource name.
    int id;
    missingId: {
      // The cast comes before the lookups, so a root of another type throws ClassCastException and
      // never reaches the missing-id message.
      LibxFrameLayout contentView = (LibxFrameLayout) rootView;

      id = ResourceIds.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ResourceIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.tv_check;
      GradientTextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = ResourceIds.tv_feed_content;
      LibxTextView tvFeedContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedContent == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      LibxTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The same root object is passed twice, once as the private rootView and once as
      // contentView.
      return new GalvavikItemSingleChatContentFeedBinding((LibxFrameLayout) rootView, contentView,
          ivIcon, recyclerView, tvCheck, tvFeedContent, tvTitle);
    }
    // Example: if tv_check is missing, the break leaves id at ResourceIds.tv_check, and
    // tv_feed_content and tv_title are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
