/*
 * Binds a layout rooted in a LibxLinearLayout that holds one required RecyclerView. It also
 * exposes the root a second time through the root field. The inflate overloads build the view and
 * call bind, which looks up the RecyclerView, reuses the root for the second reference, and throws
 * a NullPointerException if the RecyclerView's ID is absent.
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
import com.galvavik.android.ResourceLayouts;

import libx.android.design.core.featuring.LibxLinearLayout;

public final class GalvavikDialogTopicBinding implements ViewBinding {
  @NonNull
  private final LibxLinearLayout rootView;

  @NonNull
  public final RecyclerView idRvTopic;

  /**
   * Same object as the private rootView: bind assigns the cast root to both, so root and getRoot
   * return one view.
   */
  @NonNull
  public final LibxLinearLayout root;

  /**
   * Private; bind passes the root twice, once for rootView and once for root.
   */
  private GalvavikDialogTopicBinding(@NonNull LibxLinearLayout rootView,
      @NonNull RecyclerView idRvTopic, @NonNull LibxLinearLayout root) {
    this.rootView = rootView;
    this.idRvTopic = idRvTopic;
    this.root = root;
  }

  @Override
  @NonNull
  public LibxLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikDialogTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach returns a detached root without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters to the inflater; attaching is done below and
    // needs a non-null parent.
    View root = inflater.inflate(ResourceLayouts.galvavik_dialog_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogTopicBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = ResourceIds.id_rv_topic;
      RecyclerView idRvTopic = ViewBindings.findChildViewById(rootView, id);
      if (idRvTopic == null) {
        break missingId;
      }

      // Assigned from the root view instead of a descendant lookup, so it needs no null check and
      // cannot be the missing ID.
      LibxLinearLayout root = (LibxLinearLayout) rootView;

      return new GalvavikDialogTopicBinding((LibxLinearLayout) rootView, idRvTopic, root);
    }
    // Only id_rv_topic can reach here, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
