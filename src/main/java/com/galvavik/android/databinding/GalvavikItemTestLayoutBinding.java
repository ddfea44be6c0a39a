/*
 * Binds a small layout with a LinearLayout root and a single required MicoTextView. Both inflate
 * overloads end in bind, which throws if the text view is absent and otherwise wraps root and
 * child in one binding.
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
import com.widget.ui.textview.MicoTextView;

public final class GalvavikItemTestLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MicoTextView idItemTestTv;

  private GalvavikItemTestLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MicoTextView idItemTestTv) {
    this.rootView = rootView;
    this.idItemTestTv = idItemTestTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemTestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemTestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take LayoutParams from the parent's
    // type. The explicit addView below adds it only when attachToParent is true.
    View root = inflater.inflate(ResourceIds2.galvavik_item_test_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemTestLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With one lookup, id can only hold ResourceIds.id_item_test_tv if the block is left by the
    // break.
    missingId: {
      id = ResourceIds.id_item_test_tv;
      MicoTextView idItemTestTv = ViewBindings.findChildViewById(rootView, id);
      if (idItemTestTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the inflated layout is not a
      // LinearLayout.
      return new GalvavikItemTestLayoutBinding((LinearLayout) rootView, idItemTestTv);
    }
    // The message carries the full package:type/entry resource name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
