/*
 * Holds a titled list row built from ResourceIds2.galvavik_item_privacy_category. inflate builds
 * the tree and passes its root to bind. bind looks up the RecyclerView under
 * ResourceIds.recycler_view_child and then the LibxTextView under ResourceIds.tv_title. Both are
 * kept in public final fields, so a returned instance always has both views non-null.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikItemPrivacyCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewChild;

  @NonNull
  public final LibxTextView tvTitle;

  private GalvavikItemPrivacyCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewChild, @NonNull LibxTextView tvTitle) {
    this.rootView = rootView;
    this.recyclerViewChild = recyclerViewChild;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemPrivacyCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemPrivacyCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView yields the same tree as attaching directly,
    // while layout params still come from parent when it is non-null.
    View root = inflater.inflate(ResourceIds2.galvavik_item_privacy_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemPrivacyCategoryBinding bind(@NonNull View rootView) {
    // Leaving this block means the child view with the current id is missing.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed. For
    // example, if the RecyclerView is found but tv_title is not, the message names tv_title.
    missingId: {
      id = ResourceIds.recycler_view_child;
      // The generic result is cast on assignment, so a view of another class under this id throws
      // ClassCastException rather than breaking out.
      RecyclerView recyclerViewChild = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewChild == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      LibxTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new GalvavikItemPrivacyCategoryBinding((LinearLayout) rootView, recyclerViewChild,
          tvTitle);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
