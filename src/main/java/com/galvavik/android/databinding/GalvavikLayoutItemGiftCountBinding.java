/*
 * Binds a layout whose root is a constraint layout holding one custom child view, and exposes that
 * child as a field beside the root returned by getRoot. Both inflate overloads end in bind. bind
 * finds the child by id and throws a NullPointerException naming the id if it is absent. It casts
 * the root only after the lookup succeeds, so a wrong root type surfaces as a ClassCastException
 * only when the child exists.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.views.XConstraintLayout;
import com.galvavik.android.views.XGradiendView;

public final class GalvavikLayoutItemGiftCountBinding implements ViewBinding {
  @NonNull
  private final XConstraintLayout rootView;

  @NonNull
  public final XGradiendView tvNum;

  private GalvavikLayoutItemGiftCountBinding(@NonNull XConstraintLayout rootView,
      @NonNull XGradiendView tvNum) {
    this.rootView = rootView;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public XConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikLayoutItemGiftCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutItemGiftCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.galvavik_layout_item_gift_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLayoutItemGiftCountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    missingId: {
      id = ResourceIds.tv_num;
      XGradiendView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The cast to the root type happens here, after the child is found; getRoot relies on it to
      // return the concrete layout type without further checks.
      return new GalvavikLayoutItemGiftCountBinding((XConstraintLayout) rootView, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
