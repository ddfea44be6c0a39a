/*
 * Binds the galvavik_activity_gift layout, a FrameLayout root holding one required FrameLayout
 * child found by id_fragment_content_fl. inflate creates the view detached, optionally adds it to
 * a parent, and calls bind. bind throws a NullPointerException naming the resource if the child is
 * missing.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;

public final class GalvavikActivityGiftBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout idFragmentContentFl;

  private GalvavikActivityGiftBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout idFragmentContentFl) {
    this.rootView = rootView;
    this.idFragmentContentFl = idFragmentContentFl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikActivityGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikActivityGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root. Adding it to parent is
    // done by hand and needs parent to be non-null.
    View root = inflater.inflate(LayoutIds.galvavik_activity_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikActivityGiftBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup the block has one exit: a missing child breaks out with id set to
    // id_fragment_content_fl, which is then named in the message.
    missingId: {
      id = ResourceIds.id_fragment_content_fl;
      FrameLayout idFragmentContentFl = ViewBindings.findChildViewById(rootView, id);
      if (idFragmentContentFl == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new GalvavikActivityGiftBinding((FrameLayout) rootView, idFragmentContentFl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
