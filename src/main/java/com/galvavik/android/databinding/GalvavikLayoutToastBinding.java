/*
 * Binds galvavik_layout_toast: inflate loads the layout unattached, optionally adds it to a
 * parent, and passes the root to bind. bind finds the message TextView and wraps it with the
 * ConstraintLayout root, or throws naming the missing id.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;

/**
 * Binding for galvavik_layout_toast. message is the only child looked up and is never null once
 * bind returns.
 */
public final class GalvavikLayoutToastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView message;

  private GalvavikLayoutToastBinding(@NonNull ConstraintLayout rootView, @NonNull TextView message) {
    this.rootView = rootView;
    this.message = message;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikLayoutToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent because the attach flag is false; attaching by
    // hand below needs parent to be non-null.
    View root = inflater.inflate(LayoutIds.galvavik_layout_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLayoutToastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, id can only hold ResourceIds.message when the error path runs.
      id = ResourceIds.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The root is cast only after message is found.
      return new GalvavikLayoutToastBinding((ConstraintLayout) rootView, message);
    }
    // Example: a root whose children have no message id breaks out at once, and the exception text
    // ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
