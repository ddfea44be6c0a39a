/*
 * Gives typed access to three views inside the galvavik_fragment_perfect_info_sign layout, whose
 * root is a LinearLayout. Inflation and binding are separate steps. inflate creates the view tree
 * and then delegates to bind, which can also be applied to a tree that was inflated elsewhere.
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

import com.base.widget.view.LibxEditText;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikFragmentPerfectInfoSignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LibxEditText idEt;

  @NonNull
  public final LibxTextView idEtNum;

  @NonNull
  public final LibxTextView idSummaryTitleTv;

  /**
   * Reached only from bind, once all three views have been found.
   */
  private GalvavikFragmentPerfectInfoSignBinding(@NonNull LinearLayout rootView,
      @NonNull LibxEditText idEt, @NonNull LibxTextView idEtNum,
      @NonNull LibxTextView idSummaryTitleTv) {
    this.rootView = rootView;
    this.idEt = idEt;
    this.idEtNum = idEtNum;
    this.idSummaryTitleTv = idSummaryTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikFragmentPerfectInfoSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikFragmentPerfectInfoSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. If attachToParent is true and parent is null,
    // addView below is called on null, so callers must pass a parent whenever they ask for
    // attachment.
    View root = inflater.inflate(ResourceIds2.galvavik_fragment_perfect_info_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikFragmentPerfectInfoSignBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      // Lookups run in the order id_et, id_et_num, id_summary_title_tv. A layout missing the last
      // two would report id_et_num.
      id = ResourceIds.id_et;
      LibxEditText idEt = ViewBindings.findChildViewById(rootView, id);
      if (idEt == null) {
        break missingId;
      }

      id = ResourceIds.id_et_num;
      LibxTextView idEtNum = ViewBindings.findChildViewById(rootView, id);
      if (idEtNum == null) {
        break missingId;
      }

      id = ResourceIds.id_summary_title_tv;
      LibxTextView idSummaryTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (idSummaryTitleTv == null) {
        break missingId;
      }

      return new GalvavikFragmentPerfectInfoSignBinding((LinearLayout) rootView, idEt, idEtNum,
          idSummaryTitleTv);
    }
    // Runs only after a break. The NullPointerException carries the resource name instead of the
    // bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
