/*
 * Binds the view tree of one dialog layout with a LibxLinearLayout root and four children: an
 * XTextView, a RecyclerView and two LibxTextViews. Both inflate methods end in bind, so a tree
 * built elsewhere can be bound the same way. bind returns a complete instance or throws a
 * NullPointerException naming the first child id it could not find. Instances hold only these view
 * references and add no state or behaviour of their own.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XTextView;

import libx.android.design.core.featuring.LibxLinearLayout;
import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikDialogWealthLevelUpBinding implements ViewBinding {
  @NonNull
  private final LibxLinearLayout rootView;

  @NonNull
  public final XTextView btnAction;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LibxTextView tvDesc;

  @NonNull
  public final LibxTextView tvTitle;

  private GalvavikDialogWealthLevelUpBinding(@NonNull LibxLinearLayout rootView,
      @NonNull XTextView btnAction, @NonNull RecyclerView recyclerView,
      @NonNull LibxTextView tvDesc, @NonNull LibxTextView tvTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.recyclerView = recyclerView;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LibxLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikDialogWealthLevelUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so the caller must add getRoot()
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogWealthLevelUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it build the root's layout parameters while attaching
    // stays under attachToParent. parent must be non-null if that flag is true.
    View root = inflater.inflate(ResourceIds2.galvavik_dialog_wealth_level_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogWealthLevelUpBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks run btn_action, recycler_view, tv_desc, tv_title. For example, if only tv_desc is
    // missing, the first two succeed and id is tv_desc when the block is left.
    missingId: {
      id = ResourceIds.btn_action;
      XTextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = ResourceIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.tv_desc;
      LibxTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      LibxTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast comes only after every child is found, and it throws ClassCastException if
      // the root is not a LibxLinearLayout.
      return new GalvavikDialogWealthLevelUpBinding((LibxLinearLayout) rootView, btnAction,
          recyclerView, tvDesc, tvTitle);
    }
    // Only reached through a break, so id holds the failing lookup's id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
