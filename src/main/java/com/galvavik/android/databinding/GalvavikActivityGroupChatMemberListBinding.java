/*
 * Wraps the view tree of the layout at ResourceIds2.galvavik_activity_group_chat_member_list, with
 * a ConstraintLayout root, in final fields that point to seven children, among them a
 * SmartRefreshLayout with its MaterialHeader, a RecyclerView and a FragmentContainerView. Both
 * inflate overloads end in bind, which looks up each ID in turn and throws on the first one
 * absent, so a returned binding has every field set.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XImageView;

import libx.android.design.core.multiple.MultiStatusLayout;
import libx.android.design.toolbar.LibxToolbar;

public final class GalvavikActivityGroupChatMemberListBinding implements ViewBinding {
  /**
   * Must be a ConstraintLayout, because bind casts the root it receives only after all seven
   * children are found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final LibxToolbar idFixedToolbar;

  @NonNull
  public final XImageView ivSearch;

  @NonNull
  public final MaterialHeader mMaterialHeader;

  @NonNull
  public final MultiStatusLayout multiStatusLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  /**
   * Private, so instances come only from bind; the argument order must match the call at the end
   * of bind.
   */
  private GalvavikActivityGroupChatMemberListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainerView, @NonNull LibxToolbar idFixedToolbar,
      @NonNull XImageView ivSearch, @NonNull MaterialHeader mMaterialHeader,
      @NonNull MultiStatusLayout multiStatusLayout, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
    this.idFixedToolbar = idFixedToolbar;
    this.ivSearch = ivSearch;
    this.mMaterialHeader = mMaterialHeader;
    this.multiStatusLayout = multiStatusLayout;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikActivityGroupChatMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout attributes produce no LayoutParams and the
    // caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikActivityGroupChatMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout root is returned, while parent still shapes
    // its LayoutParams. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(ResourceIds2.galvavik_activity_group_chat_member_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikActivityGroupChatMemberListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any break leaves this block with id set to the ID that failed, skipping the return and
    // reaching the throw. The casts below throw ClassCastException instead when an ID exists on a
    // view of another type.
    missingId: {
      id = ResourceIds.fragmentContainerView;
      FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = ResourceIds.id_fixed_toolbar;
      LibxToolbar idFixedToolbar = (LibxToolbar) ViewBindings.findChildViewById(rootView, id);
      if (idFixedToolbar == null) {
        break missingId;
      }

      id = ResourceIds.ivSearch;
      XImageView ivSearch = (XImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = ResourceIds.mMaterialHeader;
      MaterialHeader mMaterialHeader = (MaterialHeader) ViewBindings.findChildViewById(rootView, id);
      if (mMaterialHeader == null) {
        break missingId;
      }

      id = ResourceIds.multiStatusLayout;
      MultiStatusLayout multiStatusLayout = (MultiStatusLayout) ViewBindings.findChildViewById(rootView, id);
      if (multiStatusLayout == null) {
        break missingId;
      }

      id = ResourceIds.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.swipeRefreshLayout;
      SmartRefreshLayout swipeRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new GalvavikActivityGroupChatMemberListBinding((ConstraintLayout) rootView,
          fragmentContainerView, idFixedToolbar, ivSearch, mMaterialHeader, multiStatusLayout,
          recyclerView, swipeRefreshLayout);
    }
    // Reached only through a break; the numeric id is turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
