/*
 * Turns the view tree of ResourceIds2.layout_load_network_error into a LinearLayout root and one
 * FailedImageView child. bind casts the root first, then looks up id_load_refresh, and it throws a
 * NullPointerException naming that id when the view is absent.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.widget.md.view.main.FailedImageView;

public final class LayoutLoadNetworkErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView. bind assigns the cast root here rather than looking it up, because a
   * lookup only searches the views below the root.
   */
  @NonNull
  public final LinearLayout idLlNetworkError;

  @NonNull
  public final FailedImageView idLoadRefresh;

  private LayoutLoadNetworkErrorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idLlNetworkError, @NonNull FailedImageView idLoadRefresh) {
    this.rootView = rootView;
    this.idLlNetworkError = idLlNetworkError;
    this.idLoadRefresh = idLoadRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadNetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadNetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams. It must be non-null when attachToParent is true, or
    // addView throws.
    View root = inflater.inflate(ResourceIds2.layout_load_network_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadNetworkErrorBinding bind(@NonNull View rootView) {
    // Unlike the other files' binds, this cast runs before any lookup. So a root that is not a
    // LinearLayout throws ClassCastException even when id_load_refresh is present.
    LinearLayout idLlNetworkError = (LinearLayout) rootView;

    // Leaves the block with the id of the missing child view.
    int id;
    missingId: {
      id = ResourceIds.id_load_refresh;
      FailedImageView idLoadRefresh = ViewBindings.findChildViewById(rootView, id);
      if (idLoadRefresh == null) {
        break missingId;
      }

      // Passes the root twice: once as rootView for getRoot, and once as idLlNetworkError.
      return new LayoutLoadNetworkErrorBinding((LinearLayout) rootView, idLlNetworkError,
          idLoadRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
