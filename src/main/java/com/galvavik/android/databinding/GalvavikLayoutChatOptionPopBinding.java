/*
 * Binds the chat option popup layout: a LibxLinearLayout root containing an image view and a
 * recycler view, both required. inflate creates the tree detached from the parent, adds it to the
 * parent only when asked, and passes it to bind. bind checks ivTri before recyclerView and throws
 * on the first one that is absent.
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

import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.core.featuring.LibxLinearLayout;
import libx.android.design.recyclerview.LibxRecyclerView;

public final class GalvavikLayoutChatOptionPopBinding implements ViewBinding {
  @NonNull
  private final LibxLinearLayout rootView;

  @NonNull
  public final LibxImageView ivTri;

  @NonNull
  public final LibxRecyclerView recyclerView;

  private GalvavikLayoutChatOptionPopBinding(@NonNull LibxLinearLayout rootView,
      @NonNull LibxImageView ivTri, @NonNull LibxRecyclerView recyclerView) {
    this.rootView = rootView;
    this.ivTri = ivTri;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LibxLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikLayoutChatOptionPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutChatOptionPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. When attachToParent is true it must be non-null,
    // because it receives the view below.
    View root = inflater.inflate(ResourceIds2.galvavik_layout_chat_option_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLayoutChatOptionPopBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in declaration order. If both children are absent, the exception names
    // iv_tri, because the break happens before id moves on to recycler_view.
    missingId: {
      id = ResourceIds.iv_tri;
      LibxImageView ivTri = ViewBindings.findChildViewById(rootView, id);
      if (ivTri == null) {
        break missingId;
      }

      id = ResourceIds.recycler_view;
      LibxRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new GalvavikLayoutChatOptionPopBinding((LibxLinearLayout) rootView, ivTri,
          recyclerView);
    }
    // Turns the numeric ID still held in id into its resource name, so the message says which
    // child view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
