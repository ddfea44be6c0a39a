/*
 * Binds a search layout: two XImageView icons, a LibxFixturesRecyclerView, an XTextView and an
 * XEditText under a LibxConstraintLayout root. inflate builds the view tree from
 * ResourceIds2.chat_fragment_group_member_search, optionally adds it to a parent, and passes it to
 * bind. bind resolves the five child ids from ResourceIds in a fixed order. The binding is built
 * only when all five are present, so its public fields are never null; otherwise a
 * NullPointerException names the first missing id.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XEditText;
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.XTextView;

import libx.android.design.core.featuring.LibxConstraintLayout;
import libx.android.design.recyclerview.LibxFixturesRecyclerView;

public final class ChatFragmentGroupMemberSearchBinding implements ViewBinding {
  /**
   * Typed as LibxConstraintLayout, so the cast in bind throws ClassCastException if the layout's
   * root is any other class.
   */
  @NonNull
  private final LibxConstraintLayout rootView;

  @NonNull
  public final XImageView ivClear;

  @NonNull
  public final XImageView ivSearch;

  @NonNull
  public final LibxFixturesRecyclerView recyclerView;

  @NonNull
  public final XTextView tvCancel;

  @NonNull
  public final XEditText txtSearch;

  private ChatFragmentGroupMemberSearchBinding(@NonNull LibxConstraintLayout rootView,
      @NonNull XImageView ivClear, @NonNull XImageView ivSearch,
      @NonNull LibxFixturesRecyclerView recyclerView, @NonNull XTextView tvCancel,
      @NonNull XEditText txtSearch) {
    this.rootView = rootView;
    this.ivClear = ivClear;
    this.ivSearch = ivSearch;
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
    this.txtSearch = txtSearch;
  }

  @Override
  @NonNull
  public LibxConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no parent-derived layout params and nothing is attached;
   * the caller adds the view where it needs it.
   */
  @NonNull
  public static ChatFragmentGroupMemberSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFragmentGroupMemberSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.chat_fragment_group_member_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFragmentGroupMemberSearchBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = ResourceIds.iv_clear;
      XImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = ResourceIds.iv_search;
      XImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // If iv_clear and iv_search are found but recycler_view is not, the block exits here with id
      // still set to ResourceIds.recycler_view, and tv_cancel and txt_search are never looked up.
      id = ResourceIds.recycler_view;
      LibxFixturesRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.tv_cancel;
      XTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ResourceIds.txt_search;
      XEditText txtSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) {
        break missingId;
      }

      return new ChatFragmentGroupMemberSearchBinding((LibxConstraintLayout) rootView, ivClear,
          ivSearch, recyclerView, tvCancel, txtSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
