/*
 * Inflates the layout ResourceIds2.galvavikDialogBottomOption and wraps its LibxLinearLayout root
 * plus two child views, a LibxFixturesRecyclerView and an XTextView, in one object. Both inflate
 * overloads end in bind. bind looks up each child by id in a fixed order, and either builds the
 * binding or throws, naming the first id it could not find. The fields are set once in the private
 * constructor, so a binding exists only when every view was found.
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
import com.galvavik.android.views.XTextView;

import libx.android.design.core.featuring.LibxLinearLayout;
import libx.android.design.recyclerview.LibxFixturesRecyclerView;

public final class GalvavikDialogBottomOptionBinding implements ViewBinding {
  @NonNull
  private final LibxLinearLayout rootView;

  @NonNull
  public final LibxFixturesRecyclerView mRecyclerView;

  @NonNull
  public final XTextView tvCancel;

  private GalvavikDialogBottomOptionBinding(@NonNull LibxLinearLayout rootView,
      @NonNull LibxFixturesRecyclerView mRecyclerView, @NonNull XTextView tvCancel) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LibxLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikDialogBottomOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogBottomOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to inflate only so that its layout params apply to the root. Attaching
    // is done by hand afterwards, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(ResourceIds2.galvavikDialogBottomOption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogBottomOptionBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = ResourceIds.mRecyclerView;
      LibxFixturesRecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = ResourceIds.tvCancel;
      XTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new GalvavikDialogBottomOptionBinding((LibxLinearLayout) rootView, mRecyclerView,
          tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
