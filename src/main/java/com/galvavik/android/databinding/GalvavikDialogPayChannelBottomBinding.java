/*
 * Gives typed access to a layout whose LinearLayout root holds a single required RecyclerView.
 * inflate produces the root and hands it to bind, which looks up that one id. bind then either
 * builds the binding or throws a NullPointerException with the id's resource name.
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

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;

/**
 * Binding for galvavik_dialog_pay_channel_bottom. Its root must be a LinearLayout that contains a
 * view with the mRecyclerView id.
 */
public final class GalvavikDialogPayChannelBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mRecyclerView;

  private GalvavikDialogPayChannelBottomBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mRecyclerView) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikDialogPayChannelBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogPayChannelBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params while the addView below
    // does the attaching. A true flag with a null parent fails on that call.
    View root = inflater.inflate(LayoutIds.galvavik_dialog_pay_channel_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogPayChannelBottomBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one is reported by name.
    int id;
    // With one lookup the block has a single exit to the throw, so id can only hold
    // ResourceIds.mRecyclerView when the message is built.
    missingId: {
      id = ResourceIds.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root is any other layout type.
      return new GalvavikDialogPayChannelBottomBinding((LinearLayout) rootView, mRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
