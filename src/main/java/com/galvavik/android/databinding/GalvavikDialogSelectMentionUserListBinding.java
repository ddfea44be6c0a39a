/*
 * Gives typed access to the views of layout galvavik_dialog_select_mention_user_list: a search
 * field with two icons, a title and count, a multi-select text, a selection-count bar, a status
 * layout and a RecyclerView. inflate creates the view tree and passes it to bind. bind casts the
 * root first, then resolves eleven children in field order inside a labeled block. Any lookup that
 * returns null leaves the block with id still set to that view's id, and the shared tail turns
 * that id into the exception message.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XEditText;
import com.galvavik.android.views.XImageView;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.design.core.multiple.MultiStatusLayout;

/**
 * Binding for galvavik_dialog_select_mention_user_list. It exposes eleven required child views,
 * plus the root itself under two names: rootView and idMainFragmentMe.
 */
public final class GalvavikDialogSelectMentionUserListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout as rootView, because bind passes the cast root for both
   * constructor arguments.
   */
  @NonNull
  public final ConstraintLayout idMainFragmentMe;

  @NonNull
  public final XImageView ivClear;

  @NonNull
  public final XImageView ivSearch;

  @NonNull
  public final ImageView lineTop;

  @NonNull
  public final MultiStatusLayout multiStatusLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout selectNumLayout;

  @NonNull
  public final LibxTextView tvMultiSelect;

  @NonNull
  public final TextView tvSelectNumInfo;

  @NonNull
  public final LibxTextView tvTitle;

  @NonNull
  public final LibxTextView tvTitleNum;

  @NonNull
  public final XEditText txtSearch;

  /**
   * Private and called only from bind, after every lookup has returned non-null, so each field is
   * set to a found view.
   */
  private GalvavikDialogSelectMentionUserListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout idMainFragmentMe, @NonNull XImageView ivClear,
      @NonNull XImageView ivSearch, @NonNull ImageView lineTop,
      @NonNull MultiStatusLayout multiStatusLayout, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout selectNumLayout, @NonNull LibxTextView tvMultiSelect,
      @NonNull TextView tvSelectNumInfo, @NonNull LibxTextView tvTitle,
      @NonNull LibxTextView tvTitleNum, @NonNull XEditText txtSearch) {
    this.rootView = rootView;
    this.idMainFragmentMe = idMainFragmentMe;
    this.ivClear = ivClear;
    this.ivSearch = ivSearch;
    this.lineTop = lineTop;
    this.multiStatusLayout = multiStatusLayout;
    this.recyclerView = recyclerView;
    this.selectNumLayout = selectNumLayout;
    this.tvMultiSelect = tvMultiSelect;
    this.tvSelectNumInfo = tvSelectNumInfo;
    this.tvTitle = tvTitle;
    this.tvTitleNum = tvTitleNum;
    this.txtSearch = txtSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikDialogSelectMentionUserListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false and then calls addView, so the returned root is the layout
   * itself rather than parent, while parent still provides layout params. When attachToParent is
   * true, parent must not be null.
   */
  @NonNull
  public static GalvavikDialogSelectMentionUserListBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.galvavik_dialog_select_mention_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Here the root cast happens before any lookup, so a root that is not a ConstraintLayout fails
   * with ClassCastException even if every child exists.
   */
  @NonNull
  public static GalvavikDialogSelectMentionUserListBinding bind(@NonNull View rootView) {
    // The root layout itself is also exposed as idMainFragmentMe.
    ConstraintLayout idMainFragmentMe = (ConstraintLayout) rootView;

    // Holds the id of the lookup currently being tried; each break leaves it pointing at the
    // missing view.
    int id;
    missingId: {
      // Lookups follow field order. For instance, if iv_clear and iv_search are found but line_top
      // is not, the block exits at the third check and the message names line_top.
      id = ResourceIds.iv_clear;
      // findChildViewById searches below the root and never matches the root itself, so each of
      // these ids must belong to a descendant.
      XImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = ResourceIds.iv_search;
      XImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = ResourceIds.line_top;
      ImageView lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = ResourceIds.multi_status_layout;
      MultiStatusLayout multiStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (multiStatusLayout == null) {
        break missingId;
      }

      id = ResourceIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.select_num_layout;
      FrameLayout selectNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectNumLayout == null) {
        break missingId;
      }

      id = ResourceIds.tv_multi_select;
      LibxTextView tvMultiSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiSelect == null) {
        break missingId;
      }

      id = ResourceIds.tv_select_num_info;
      TextView tvSelectNumInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNumInfo == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      LibxTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ResourceIds.tv_title_num;
      LibxTextView tvTitleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNum == null) {
        break missingId;
      }

      id = ResourceIds.txt_search;
      XEditText txtSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null.
      return new GalvavikDialogSelectMentionUserListBinding(idMainFragmentMe,
          idMainFragmentMe, ivClear, ivSearch, lineTop, multiStatusLayout, recyclerView,
          selectNumLayout, tvMultiSelect, tvSelectNumInfo, tvTitle, tvTitleNum, txtSearch);
    }
    // getResourceName gives the full package:type/name form. For example, when the search field is
    // missing, the message ends in id/txt_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
